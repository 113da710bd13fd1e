// Stand-in for the mdx framework's AbDeviceUtil: a device id when the phone gives none.
package com.mdx.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class AbDeviceUtil {

	public static String getDeviceid(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id != null && id.length() > 0) {
			return id;
		}
		SharedPreferences share = context.getSharedPreferences("mdx", Context.MODE_PRIVATE);
		id = share.getString("deviceid", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			share.edit().putString("deviceid", id).commit();
		}
		return id;
	}
}
