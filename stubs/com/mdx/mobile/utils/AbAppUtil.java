// Stand-in for the mdx framework's AbAppUtil: installed version and apk install.
package com.mdx.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class AbAppUtil {

	public static class App {
		private int version;

		App(int version) {
			this.version = version;
		}

		public int getVersion() {
			return version;
		}
	}

	@SuppressWarnings("deprecation")
	public static App getApp(Context context, String packageName) throws PackageManager.NameNotFoundException {
		return new App(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
	}

	public static void install(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
