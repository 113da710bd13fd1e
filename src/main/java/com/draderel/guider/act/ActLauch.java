/*
 * Launch screen that runs a version check first, then the saved login. A force-update reply (code
 * 1) or optional-update reply (code 4) shows a dialog and stops there; any other reply calls
 * moveNext. moveNext loads the saved login. With no user id it goes straight to AgFrame. Otherwise
 * it starts location updates and, 3 s later, the handler sends analytics and the MBGuideCheck
 * login check. A successful check stores the login and goes to AgFrame. Error code 110 sends the
 * user to ActLogin, and 98 shows a network toast.
 */
package com.draderel.guider.act;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.entity.statistic.StatisticalService;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.mdx.mobile.widget.UILImageView;
import com.umeng.analytics.MobclickAgent;
import com.draderel.guider.F;
import com.draderel.guider.MApplication;
import com.draderel.guider.R;
import com.draderel.guider.dialog.DialogChooseUpdate;
import com.draderel.guider.dialog.DialogForceUpdate;
import com.alvinor.wifi.probuffer.guide.MBGuide;
import com.alvinor.wifi.version.protobuf.AppVersion;

public class ActLauch extends BaseActivity {
	@ViewInject(R.id.img_lauch)
	private UILImageView img_lauch;
	private LocationClient mLocationClient;

	/**
	 * Created on the main thread. Any message it gets, such as the delayed one from moveNext,
	 * starts analytics and the login check.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			MobclickAgent.setDebugMode(true);
			MobclickAgent.openActivityDurationTrack(false);
			MobclickAgent.updateOnlineConfig(ActLauch.this);
			StatisticalService.getInstance(ActLauch.this).addAppStartEvent();
			StatisticalService.getInstance(ActLauch.this).reportStatistical();
			dataLoad(new int[] { 1 });
		}
	};

	/**
	 * 加载页面
	 */
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_lauch);
		LoadShow = false;
		// The first request is the version check.
		dataLoad(new int[] { 0 });
	}

	@Override
	public void dataLoad(int[] typs) {
		switch (typs[0]) {
		case 0:
			// The numeric version is sent as a string through F.version + "".
			loadData(new Updateone[] { new Updateone("MBAppVersoin", new String[][] { { "appid", "ETourAndroid" },
					{ "deviceid", F.DEVICEID }, { "type", "1" }, { "version", F.version + "" }, }, 0, AppVersion.Msg_App_Version.newBuilder()) });
			break;
		case 1:
			MBGuide.MsgGuideInfo.Builder msgGuideInfo = MBGuide.MsgGuideInfo.newBuilder();
			msgGuideInfo.setId(F.USER_ID);
			msgGuideInfo.setAccount(F.ACCOUNT);
			msgGuideInfo.setPassword(F.PASSWORD);
			loadData(new Updateone[] { new Updateone("MBGuideCheck", msgGuideInfo) });
			break;

		}

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.mgetmethod.equals("MBAppVersoin")) {
			AppVersion.Msg_App_Version.Builder build = (AppVersion.Msg_App_Version.Builder) son.build;
			// A missing builder skips the update checks and carries on as if no update were
			// needed.
			if (build == null) {
				moveNext();
				return;
			}
			// Returns without calling moveNext, so the screen waits on the dialog.
			if (build.getErrorCode() == 1) {  //强制更新
				DialogForceUpdate dialogForceUpdate = new DialogForceUpdate(this, build.build());
				dialogForceUpdate.show();
				return;
			}
			if (build.getErrorCode() == 4) {//提示用户更新
				DialogChooseUpdate dialogChooseUpdate = new DialogChooseUpdate(this, build.build());
				dialogChooseUpdate.show();
				return;
			}
			// Any code other than 1 or 4 goes on to the login step.
			moveNext();
		} else if (son.getMetod().equals("MBGuideCheck")) {
			F.setLogin(ActLauch.this, (MBGuide.MsgGuideInfo.Builder) son.build);
			move2Frame();
		}
	}

	@Override
	public void showError(MException me) {
		// A failed check closes this screen and opens login. Code 98 only shows a toast, and the
		// screen stays.
		if (me.getCode() == 110) {// 用户验证错误
			Toast.makeText(ActLauch.this, me.getMessage(), Toast.LENGTH_SHORT).show();
			finish();
			startActivity(new Intent(this, ActLogin.class));
		} else if (me.getCode() == 98) {
			Toast.makeText(ActLauch.this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		} else {
			super.showError(me);
		}
	}

	/**
	 * Returns true when either the GPS provider or the network provider is enabled.
	 */
	public static final boolean isOPen(final Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		// getting GPS status
		boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		// getting network status
		boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return (isGPSEnabled || isNetworkEnabled);
	}

	/**
	 * Sends a broadcast to the system settings widget provider through a PendingIntent. If it is
	 * cancelled, the stack trace is printed and nothing else happens.
	 */
	public static final void openGPS(Context context) {
		Intent GPSIntent = new Intent();
		GPSIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
		GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
		GPSIntent.setData(Uri.parse("custom:3"));
		try {
			PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}

	public void moveNext() {
		F.getLoginData(this);
		// An empty or null user id means no saved login. The app then goes to the main frame
		// without the location start or the login check.
		if (TextUtils.isEmpty(F.USER_ID)) {
			move2Frame();
		} else {
			mLocationClient = ((MApplication) getApplication()).mLocationClient;
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);// 打开gps
			option.setCoorType("bd09ll"); // 设置坐标类型
			// Asks for a location fix every 1000 ms with the address included.
			option.setScanSpan(1000);
			option.setIsNeedAddress(true);
			mLocationClient.setLocOption(option);
			mLocationClient.start();

			// The 3000 ms delay lets the location client start before the handler runs analytics
			// and sends the login check.
			mHandler.sendEmptyMessageDelayed(0, 3000);
		}
	}

	/**
	 * finish after startActivity takes the launch screen off the back stack.
	 */
	private void move2Frame() {
		Intent i = new Intent();
		i.setClass(this, AgFrame.class);
		startActivity(i);
		overridePendingTransition(R.anim.loading_enter, R.anim.register_exit);
		finish();
	}

	public void move2Login() {
		Intent i = new Intent();
		i.setClass(this, ActLogin.class);
		startActivity(i);
		finish();
	}

	/**
	 * Nothing is saved or restored across recreation.
	 */
	@Override
	protected void saveInstanceState(Bundle outState) {

	}

	@Override
	protected void restoreInstanceState(Bundle savedInstanceState) {

	}

	public void exitApp() {
		finish();
	}

}
