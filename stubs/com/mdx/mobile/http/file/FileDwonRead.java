// Stand-in for the mdx framework's FileDwonRead: reads one url into a file, with progress.
package com.mdx.mobile.http.file;

import com.mdx.mobile.Frame;
import com.mdx.mobile.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDwonRead implements Runnable {

	public interface ProgressListener extends Serializable {
		void onProgress(long process, long max, int state);
	}

	/** downstate: 0 waiting, 1 reading, 2 stopped, 3 failed, 4 done. */
	private volatile int downstate;
	private volatile long length;
	private volatile long nlength;
	private volatile boolean stop;
	private String url;
	private File target;
	private ProgressListener listener;

	FileDwonRead(String url, ProgressListener listener) {
		this.url = url;
		this.listener = listener;
	}

	void setTarget(File target) {
		this.target = target;
	}

	File getTarget() {
		return target;
	}

	void stop() {
		stop = true;
	}

	@Override
	public void run() {
		downstate = 1;
		stop = false;
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(Frame.ConnectionTimeOut);
			con.setReadTimeout(Frame.SoTimeOut);
			length = con.getContentLength();
			nlength = 0;
			InputStream in = con.getInputStream();
			OutputStream out = new FileOutputStream(target);
			byte[] buf = new byte[8192];
			for (int n; !stop && (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
				nlength += n;
				listener.onProgress(nlength, length, downstate);
			}
			out.close();
			in.close();
			con.disconnect();
			downstate = stop ? 2 : 4;
		} catch (Exception e) {
			MLog.D("download " + url + ": " + e);
			downstate = 3;
		}
		listener.onProgress(nlength, length, downstate);
	}

	public int getDownstate() {
		return downstate;
	}

	public long getLength() {
		return length;
	}

	public long getNlength() {
		return nlength;
	}
}
