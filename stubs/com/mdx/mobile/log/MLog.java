// Stand-in for the mdx framework's MLog: debug logging.
package com.mdx.mobile.log;

import android.util.Log;

public class MLog {

	public static void D(String msg) {
		Log.d("mdx", String.valueOf(msg));
	}
}
