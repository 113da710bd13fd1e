// Stand-in for the mdx framework's DownloadFile: downloads a NetFile into the app's files on its own thread.
package com.mdx.mobile.http.file;

import android.content.Context;

import java.io.File;

public class DownloadFile {

	private File dir;

	public DownloadFile(Context context, boolean flag, int type) {
		dir = context.getExternalFilesDir("download");
		if (dir == null) {
			dir = new File(context.getFilesDir(), "download");
		}
	}

	public void download(NetFile net) {
		dir.mkdirs();
		net.getFile().setTarget(new File(dir, net.getFileName()));
		Thread t = new Thread(net.getFile(), "mdx-download");
		t.setDaemon(true);
		t.start();
	}
}
