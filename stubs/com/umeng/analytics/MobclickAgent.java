// Stand-in for the Umeng analytics SDK: keeps its settings and logs in debug mode, sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static boolean debug;
	private static boolean trackActivityDuration = true;

	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	public static void openActivityDurationTrack(boolean track) {
		trackActivityDuration = track;
	}

	public static void updateOnlineConfig(Context context) {
		if (debug) {
			Log.d("MobclickAgent", "online config of " + context.getPackageName() + ", activity duration tracked: "
					+ trackActivityDuration);
		}
	}
}
