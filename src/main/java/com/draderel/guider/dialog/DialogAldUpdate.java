/*
 * Shows an update dialog that either offers an already known new version at once or first asks the
 * server whether one exists, then downloads and installs the APK. Each constructor fills in the
 * download target through setNetFile and builds the views in mcreate. With type 1, mcreate sends a
 * query whose reply arrives in disposeMessage, which either reports that there is no update or
 * rebuilds the download target. Submitting starts the download, each progress callback posts setp
 * to the handler, and setp moves the bar and installs the APK once the file's download state reads
 * 4.
 */
package com.draderel.guider.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.MDialog;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.file.DownloadFile;
import com.mdx.mobile.http.file.FileDwonRead;
import com.mdx.mobile.http.file.NetFile;
import com.mdx.mobile.utils.AbAppUtil;
import com.wjwl.ald.data.SoftUpdate;
import com.draderel.guider.F;
import com.draderel.guider.R;

public class DialogAldUpdate extends MDialog {

	private ProgressBar mProgress;
	private View mPress;
	private View mProgressBar;
	private Button submit;
	private DownloadFile down;
	private NetFile net;
	private TextView text;
	private View mshowText;
	private Button cancel;
	private int type; // 0是后台检测版本更新，1是提示用户自行更新
	/**
	 * Field initializers run right after super(), before init, so the listener built in setNetFile
	 * always finds this handler; posts run on the looper of the thread that constructed the
	 * dialog.
	 */
	private Handler handle = new Handler();
	private String url = "";
	private setProcess setp = new setProcess();

	public DialogAldUpdate(Activity context, int type) {
		super(context, R.style.Dialog);
		init(context, null, type);
	}

	public DialogAldUpdate(Activity context, SoftUpdate.Msg_SoftUpdate.Msg_update up) {
		super(context, R.style.Dialog);
		init(context, up, 0);
	}

	@Override
	@SuppressLint("Override")
	public void create() {
	}

	private void init(Activity context,SoftUpdate.Msg_SoftUpdate.Msg_update up, int type) {
		setNetFile(up);
		this.type = type;
		mcreate();
	}

	/**
	 * Every call replaces down with a fresh DownloadFile, but net is replaced only when up is
	 * non-null, so a null update keeps any earlier target; the URL is Frame.INITCONFIG.uUrl with
	 * the update's download address appended.
	 */
	private void setNetFile(SoftUpdate.Msg_SoftUpdate.Msg_update up) {
		down = new DownloadFile(getContext(), false, 1);
		if (up != null) {
			url=Frame.INITCONFIG.uUrl + up.getDownloadadd();
			net = new NetFile(up.getAppname(),url , up.getAppid(),
					up.getPkgname(), up.getAppversion(), up.getIocadd(),
					new FileDwonRead.ProgressListener() {

						private static final long serialVersionUID = 1L;

						@Override
						public void onProgress(long process, long max, int state) {
							// The callback's arguments are ignored; it only reposts the shared
							// setp, which reads progress from net's own file state.
							handle.post(setp);
						}
					});
		}
	}

	public void mcreate() {
		setContentView(R.layout.dialog_update);
		submit = (Button) findViewById(R.update.bt_submit);
		text = (TextView) findViewById(R.update.text);
		cancel = (Button) findViewById(R.update.bt_cancel);
		mProgressBar = findViewById(R.update.progressBar);
		mPress = findViewById(R.update.updatepress);
		mProgress = (ProgressBar) findViewById(R.update.progress);
		mshowText = findViewById(R.update.showText);
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The download starts only while external storage is mounted; otherwise the views
				// stay unchanged and a toast is shown.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					mshowText.setVisibility(View.GONE);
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
				// Only a type 0 dialog calls F.close after cancelling; a type 1 check just closes
				// the dialog.
				if(type==0)
					F.close();
			}
		});
		if (type == 1) {
			DataLoad(null);
		} else {
			text.setText("有新版本,是否更新!");
		}
	}
	
	
	
	public void DataLoad(int[] arrays) {
		
		// disposeMessage matches on the method id L100022 and casts container.build to this
		// builder's type, so the two must change together.
		Updateone up = new Updateone("L100022", new String[][] {
				{ "pkgname", "'com.draderel.mobile.lgedu'" },
				{ "appversion", ""+F.version } }, 0,
				SoftUpdate.Msg_SoftUpdate.Msg_update.newBuilder());
		loadData(up);
	}

	@Override
	public void showLoad() {
		mProgressBar.setVisibility(View.VISIBLE);
		text.setText("正在检测版本,请稍候!");
		submit.setVisibility(View.INVISIBLE);
	}

	@Override
	public void closeLoad() {
		mProgressBar.setVisibility(View.GONE);

	}

	@Override
	public void disposeMessage(Son container) {
		// Replies for any other method id are ignored.
		if (container.mgetmethod.equals("L100022")) {
			SoftUpdate.Msg_SoftUpdate.Builder ub = (SoftUpdate.Msg_SoftUpdate.Builder) container.build;
			// Error code 0 is treated as already up to date, and cancel is rebound to only close
			// the dialog, with no net.stop or F.close.
			if (ub.getErrorcode() == 0) {
				text.setText("已经是最新版本!");
				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						cancel();
						dismiss();
					}
				});
			} else {
				text.setText("有新版本,是否更新!");
				submit.setVisibility(View.VISIBLE);
				// Only the first update entry becomes the new download target.
				SoftUpdate.Msg_SoftUpdate.Msg_update up=ub.getUpdate(0);
				setNetFile(up);
			}
		}
	}

	public class setProcess implements Runnable {

		@Override
		public void run() {
			mProgress.setMax(100);
			// Multiplying by 1.0 forces floating division, e.g. 512000 of 1024000 bytes gives 0.5
			// * 100 = 50; a zero length gives Infinity or NaN, which the int cast turns into
			// Integer.MAX_VALUE or 0.
			mProgress.setProgress((int) (net.getFile().getNlength() * 1.0
					/ net.getFile().getLength() * 100));
			if (net.getFile().getDownstate() == 4) {
				AbAppUtil.install(getContext(), net.getApk().getPath());
				cancel();
				dismiss();
			}
		}

	}

}
