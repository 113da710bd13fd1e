/*
 * Presents a mandatory update: the user can only start the download, and stopping it exits the
 * app. Construction runs setNetFile, keeps the ActLauch context, and stores the version before
 * mcreate reads it. mcreate hides the stop control until a download starts and then swaps it in
 * for the start control. Progress callbacks post setp, which advances the bar and installs the APK
 * once the download state reads 4, and back key presses are consumed.
 */
package com.draderel.guider.dialog;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.dialogs.MDialog;
import com.mdx.mobile.http.file.DownloadFile;
import com.mdx.mobile.http.file.FileDwonRead;
import com.mdx.mobile.http.file.NetFile;
import com.mdx.mobile.utils.AbAppUtil;
import com.draderel.guider.R;
import com.draderel.guider.act.ActLauch;
import com.alvinor.wifi.version.protobuf.AppVersion;

public class DialogForceUpdate extends MDialog {
	
	private ProgressBar mProgress;
	private View mPress;
	private View mProgressBar;
	private TextView update_now,update_stop;
	private DownloadFile down;
	private NetFile net;
	private TextView text_maininfo,text_detailinfo;
	private View mshowText;
	private int type;
	private Handler handle = new Handler();
	private ActLauch activity;
	private String maininfo="";
	private setProcess setp = new setProcess();
    private AppVersion.Msg_App_Version app_Version;

	public DialogForceUpdate(Activity context, int type) {
		super(context, R.style.Dialog);
		init(context, null, type);
	}

	public DialogForceUpdate(Activity context, AppVersion.Msg_App_Version up) {
		super(context, R.style.Dialog);
		// A passed-in version always sets type 1, while the other constructor takes the type from
		// the caller.
		init(context, up, 1);
	}

	@Override
	public void create() {

	}

	private void init(Activity context, AppVersion.Msg_App_Version up, int type) {
		setNetFile(up);
		if (context instanceof ActLauch) {
			activity = (ActLauch) context;
		}
		this.type = type;
		// This is stored before mcreate, which reads it to fill the version texts.
		this.app_Version=up;
		mcreate();
	}

	private void setNetFile(AppVersion.Msg_App_Version up) {
		down = new DownloadFile(getContext(), false, 1);
		if (up != null) {
			FileDwonRead.ProgressListener progressListener = new FileDwonRead.ProgressListener() {

				private static final long serialVersionUID = 1L;

				@Override
				public void onProgress(long process, long max, int state) {
					handle.post(setp);
				}
			};

			net = new NetFile(up.getName(), up.getUpdateUrl(),
					up.getAppid(), "com.draderel.carwash", up.getVersion(),"",
					progressListener);
		}
	}

	public void mcreate() {
		setContentView(R.layout.force_update_dialog);
		text_maininfo = (TextView) findViewById(R.id.force_update_maininfo);
		text_detailinfo = (TextView) findViewById(R.id.force_update_detail_info);
		update_now = (TextView) findViewById(R.id.force_id_update_now);
		update_stop = (TextView) findViewById(R.id.force_id_update_cancel);
		// Stop is hidden at first so that the only visible choice is to update; it appears once
		// the download is running.
		update_stop.setVisibility(View.GONE);
		mPress = findViewById(R.id.updatepress);
		mProgress = (ProgressBar) findViewById(R.id.progress);
		// Built with only a type, the dialog has no version to describe and keeps the layout's text.
		if (app_Version != null) {
			text_detailinfo.setText("更新内容：\n" + app_Version.getInfo());
			text_maininfo.setText("最新版本为" + app_Version.getName() + ",是否立即更新？");
		}
		update_now.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					mPress.setVisibility(View.VISIBLE);
					// Starting swaps the two controls, so the only way out afterwards is stopping,
					// which also exits the app.
					update_now.setVisibility(View.GONE);
					update_stop.setVisibility(View.VISIBLE);
					down.download(net);
				} else {
					Toast.makeText(getContext(), "当前SD卡不可用", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		update_stop.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				cancel();
				dismiss();
				if (net != null) {
					net.stop();
				}
				// Stopping ends the app through ActLauch.exitApp after the download is halted.
				activity.exitApp();
			}
		});
	}

	public class setProcess implements Runnable 
	{
		@Override
		public void run() 
		{
			mProgress.setMax(100);
			// The 1.0 factor forces floating division, e.g. 750 of 1000 bytes gives 0.75 * 100 =
			// 75; a zero length yields Infinity or NaN, which the int cast turns into
			// Integer.MAX_VALUE or 0.
			mProgress.setProgress((int) (net.getFile().getNlength() * 1.0
					/ net.getFile().getLength() * 100));
			// Only state 4 installs the APK from net's path and closes the dialog.
			if (net.getFile().getDownstate() == 4) {
				AbAppUtil.install(getContext(), net.getApk().getPath());
				cancel();
				dismiss();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// the back key is swallowed so the update can't be skipped
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
