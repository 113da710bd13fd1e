// Stand-in for the JPush push SDK's entry point: no push service, it keeps the alias and answers success.
package cn.jpush.android.api;

import java.util.Collections;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
	private static boolean debug;
	/** The alias last set (tests read it). */
	public static String alias;

	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	public static void init(Context context) {
		if (debug) {
			Log.d("JPush", "init, alias " + alias);
		}
	}

	public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
		alias = newAlias;
		if (callback != null) {
			callback.gotResult(0, newAlias, Collections.<String> emptySet());
		}
	}
}
