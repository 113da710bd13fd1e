/*
 * Presents an optional update for a version the caller already knows, shows its name and change
 * notes, and downloads and installs the APK if the user agrees. Construction runs setNetFile,
 * keeps the activity when it is an ActLauch, and stores the version before mcreate reads it.
 * Progress callbacks post setp to the handler, and setp moves the bar and installs the APK once
 * the download state reads 4. Choosing later stops any download and calls moveNext on the
 * activity, and the back key is ignored.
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

public class DialogChooseUpdate extends MDialog {
	
	private ProgressBar mProgress;
	private View mPress;
	private View mProgressBar;
	private TextView submit;
	private DownloadFile down;
	private NetFile net;
	private TextView text_maininfo,text_detailinfo;
	private View mshowText;
	private TextView cancel;
	private int type; // 0是后台检测版本更新，1是提示用户自行更新
	private Handler handle = new Handler();
	private ActLauch activity;
	private String url = "";
	private setProcess setp = new setProcess();
    private AppVersion.Msg_App_Version app_Version;

	public DialogChooseUpdate(Activity context, int type) {
		super(context, R.style.Dialog);
		init(context, null, type);
	}

	public DialogChooseUpdate(Activity context, AppVersion.Msg_App_Version up) {
		super(context, R.style.Dialog);
		init(context, up, 0);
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
		// This must be assigned before mcreate runs, because mcreate fills the texts from it.
		this.app_Version=up;
		mcreate();
	}

	private void setNetFile(AppVersion.Msg_App_Version up) {

		// down is recreated on every call; without a version, net stays null.
		down = new DownloadFile(getContext(), false, 1);
		if (up != null) {

			FileDwonRead.ProgressListener progressListener = new FileDwonRead.ProgressListener() {

				private static final long serialVersionUID = 1L;

				@Override
				public void onProgress(long process, long max, int state) {
					// The progress arguments are ignored; setp reads net's file directly, and
					// posting moves the view work onto the handler's thread.
					handle.post(setp);
				}
			};

			net = new NetFile(up.getName(), up.getUpdateUrl(),
					up.getAppid(), "com.draderel.carwash", up.getVersion(),"",
					progressListener);
		}
	}

	public void mcreate() {
		setContentView(R.layout.choose_update_dialog);
		submit = (TextView) findViewById(R.id.choose_id_update_now);
		cancel = (TextView) findViewById(R.id.choose_id_update_later);
		text_maininfo = (TextView) findViewById(R.id.choose_update_maininfo);
		text_detailinfo = (TextView) findViewById(R.id.choose_update_detail_info);
		// Built with only a type, the dialog has no version to describe and keeps the layout's text.
		if (app_Version != null) {
			text_detailinfo.setText("更新内容：\n" + app_Version.getInfo());
			text_maininfo.setText("最新版本为" + app_Version.getName() + ",是否立即更新？");
		}
		mPress = findViewById(R.id.choose_updatepress);
		mProgress = (ProgressBar) findViewById(R.id.choose_progress);
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The download runs only while external storage is mounted; otherwise only a toast
				// appears and submit stays visible.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					mPress.setVisibility(View.VISIBLE);
					submit.setVisibility(View.INVISIBLE);
					down.download(net);
				} else {
					Toast.makeText(getContext(), "当前SD卡不可用", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
				dismiss();
				if (net != null) {
					net.stop();
				}
				// Declining passes control to ActLauch.moveNext once the dialog is closed.
				activity.moveNext();
			}
		});
	}

	public class setProcess implements Runnable {

		@Override
		public void run() {
			mProgress.setMax(100);
			// Multiplying by 1.0 forces floating division, e.g. 300 of 1200 bytes gives 0.25 * 100
			// = 25; a zero length gives Infinity or NaN, which the int cast turns into
			// Integer.MAX_VALUE or 0.
			mProgress.setProgress((int) (net.getFile().getNlength() * 1.0
					/ net.getFile().getLength() * 100));
			// Download state 4 hands the APK path to the installer and closes the dialog; any
			// other state only redraws the bar.
			if (net.getFile().getDownstate() == 4) {
				AbAppUtil.install(getContext(), net.getApk().getPath());
				cancel();
				dismiss();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// the back key is swallowed so the dialog stays open
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
