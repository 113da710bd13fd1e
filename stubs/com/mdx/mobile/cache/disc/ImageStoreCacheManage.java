// Stand-in for the mdx framework's ImageStoreCacheManage: where loaded images are kept on disk.
package com.mdx.mobile.cache.disc;

import android.content.Context;

import java.io.File;

public class ImageStoreCacheManage {

	public static File getDPath(Context context) {
		File dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
		return dir;
	}
}
