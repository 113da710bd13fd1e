// Stand-in for the mdx framework's NetFile: an apk on the net and its download state.
package com.mdx.mobile.http.file;

import java.io.File;

public class NetFile {

	private String pkgname;
	private int version;
	private FileDwonRead file;

	public NetFile(String name, String url, String appid, String pkgname, int version, String icon,
			FileDwonRead.ProgressListener listener) {
		this.pkgname = pkgname;
		this.version = version;
		this.file = new FileDwonRead(url, listener);
	}

	String getFileName() {
		return pkgname + "-" + version + ".apk";
	}

	public FileDwonRead getFile() {
		return file;
	}

	/** The downloaded apk. */
	public File getApk() {
		return file.getTarget();
	}

	public void stop() {
		file.stop();
	}
}
