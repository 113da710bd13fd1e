/*
 * Prepares the process at start-up and replaces the default crash handler. onCreate runs in a
 * fixed order: F.init and initDeviceid supply the app and device ids, getLoginData restores the
 * saved user, and only then does F.setAutoPost read them. The push alias comes from the restored
 * user id, and a location listener copies each fix into F. On an uncaught exception the app shows
 * a toast, schedules ActLauch to open a second later and ends the process.
 */
package com.draderel.guider;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.mdx.mobile.Frame;
import com.mdx.mobile.utils.AbDeviceUtil;
import com.draderel.guider.act.ActLauch;
import com.draderel.guider.dialog.DialogLoading;

import java.util.Set;

public class MApplication extends Application implements
		java.lang.Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler mDefaultHandler;
	@Override
	public void onCreate() {
		super.onCreate();
		// The previous handler is saved before this one is installed, so uncaughtException can
		// still hand work on to it.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);

		F.init(getApplicationContext());
		initDeviceid();
		F.getLoginData(this);
		Frame.init(this);
		Frame.LoadingClass = DialogLoading.class;

		Frame.SoTimeOut = 15000;
		Frame.ConnectionTimeOut = 15000;
		F.setAutoPost();
		JPushInterface.setDebugMode(true);
		// Dashes are stripped from the user id before it becomes the push alias; with no saved
		// user the alias is empty.
		JPushInterface.setAlias(getApplicationContext(),
				F.USER_ID.replace("-", ""), mAliasCallback);
		JPushInterface.init(this);
		mLocationClient = new LocationClient(getApplicationContext());
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
	}

	/**
	 * Falls back to AbDeviceUtil when the telephony service gives null or an empty id, so
	 * F.DEVICEID is set before setAutoPost reads it.
	 */
	private void initDeviceid() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        F.DEVICEID = tm.getDeviceId();
        if (F.DEVICEID == null || F.DEVICEID.length() == 0) {
        	F.DEVICEID = AbDeviceUtil.getDeviceid(getApplicationContext());
		}
	}
	

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns false only for a null throwable, so the saved handler is reached
		// only then; any real exception takes the restart path.
		if (!handleException(ex) && mDefaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			// Sleep一会后结束程序
			try {
				// The pause gives the toast thread time to show its message before the process is
				// killed.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				Log.e(TAG, "error : ", e);
			}
			Intent intent = new Intent(MApplication.this.getApplicationContext(), ActLauch.class);
			PendingIntent restartIntent = PendingIntent.getActivity(MApplication.this.getApplicationContext(),
					0, intent,PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager mgr = (AlarmManager) MApplication.this.getSystemService(Context.ALARM_SERVICE);
			// The alarm is set against wall-clock time and fires after System.exit has already
			// ended this process. FLAG_CANCEL_CURRENT replaces any restart intent still pending
			// from an earlier crash.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,restartIntent); // 1秒钟后重启应用
			
			
			System.exit(0);
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		// The toast is shown on a new thread with its own Looper, because the crashing thread may
		// be the main thread and can no longer process messages.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				Toast.makeText(getApplicationContext(), "很抱歉,程序出现异常,即将退出.",
						Toast.LENGTH_SHORT).show();
				Looper.loop();
			}
		}.start();

		return true;
	}

	/**
	 * Only logs the outcome: 0 means success, 6002 a timeout, and any other code an error. Nothing
	 * retries.
	 */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Log.i(TAG, logs);
				break;

			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Log.i(TAG, logs);
				break;

			default:
				logs = "Failed with errorCode = " + code;
				Log.e(TAG, logs);
			}

		}

	};

	/**
	 * A null fix still gets stored in F.location. The exception it causes is caught, leaving lata,
	 * lnga, StrCity and StrProvince at their earlier values.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			F.location = location;
			try {
				F.lata = location.getLatitude();
				F.lnga = location.getLongitude();
				F.StrCity = location.getCity();
				F.StrProvince = location.getProvince();
			} catch (Exception e) {
			}
		}
	}

	public final String TAG = MApplication.class.getSimpleName();
	public LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;
}
