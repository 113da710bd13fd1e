/*
 * Checks the server for a newer APK of this app, or takes one the caller already has, then
 * downloads and installs it. Construction builds the download target in setNetFile and the views
 * in mcreate. Type 1 sends an L100011 query carrying F.APKID and F.version, and disposeMessage
 * either reports that there is no update or rebuilds the target from the reply. Progress callbacks
 * post setp to the handler, which redraws the bar and, once the download state reads 4, installs
 * the APK, closes the dialog and calls F.close.
 */
package com.draderel.guider.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mdx.mobile.dialogs.MDialog;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.file.DownloadFile;
import com.mdx.mobile.http.file.FileDwonRead;
import com.mdx.mobile.http.file.NetFile;
import com.mdx.mobile.utils.AbAppUtil;
import com.tcz.apkfactory.data.Update;
import com.draderel.guider.F;
import com.draderel.guider.R;

public class DialogPlatformUpdate extends MDialog 
{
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
	private Handler handle = new Handler();
	private String url = "";
	private setProcess setp = new setProcess();

	public DialogPlatformUpdate(Activity context, int type) 
	{
		super(context, R.style.Dialog);
		init(context, null, type);
	}

	public DialogPlatformUpdate(Activity context, Update.Msg_Update up) 
	{
		super(context, R.style.Dialog);
		init(context, up, 0);
	}

	@Override
	@SuppressLint("Override")
	public void create(){}

	private void init(Activity context,Update.Msg_Update up, int type) 
	{
		setNetFile(up);
		this.type = type;
		mcreate();
	}

	private void setNetFile(Update.Msg_Update up) 
	{
		down = new DownloadFile(getContext(), false, 1);
		// A null update leaves net as it was, while down is replaced on every call.
		if (up != null) 
		{
			url = up.getApkdownloadurl();
			// The version string fills both the first and the fourth NetFile arguments, and null
			// is passed where DialogAldUpdate passes getIocadd().
			net = new NetFile(up.getApkversionstr(), url, up.getApkid(),
					up.getApkversionstr(), up.getApkversion(), null,
					new FileDwonRead.ProgressListener() {

						private static final long serialVersionUID = 1L;

						@Override
						public void onProgress(long process, long max, int state) {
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
		submit.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// No storage check comes before this download; submit is made invisible, which
				// also stops it from taking further clicks.
				mshowText.setVisibility(View.GONE);
				mPress.setVisibility(View.VISIBLE);
				submit.setVisibility(View.INVISIBLE);
				down.download(net);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				cancel();
				dismiss();
				if (net != null) {
					net.stop();
				}
				// Only type 0 calls F.close with the context after cancelling.
				if(type==0)
					F.close(getContext());
			}
		});
		if (type == 1) {
			DataLoad(null);
		} else {
			text.setText("有新版本,是否更新!");
		}
	}

	public void DataLoad(int[] arrays) {
		// disposeMessage matches on the id L100011 and casts container.build to this builder's
		// type, so the two must change together.
		Updateone up = new Updateone("L100011",
				new String[][] { { "apkid", F.APKID },
						{ "apkversion",""+F.version } }, 0, Update.Msg_Update.newBuilder());
		loadData(up);
	}

	@Override
	public void showLoad() 
	{
		mProgressBar.setVisibility(View.VISIBLE);
		text.setText("正在检测版本,请稍候!");
		submit.setVisibility(View.INVISIBLE);
	}

	@Override
	public void closeLoad() 
	{
		mProgressBar.setVisibility(View.GONE);

	}

	@Override
	public void disposeMessage(Son container) 
	{
		if (container.mgetmethod.equals("L100011")) 
		{
			Update.Msg_Update.Builder ub = (Update.Msg_Update.Builder) container.build;
			// Error code 0 means that there is no update, so cancel is rebound to only close the
			// dialog, skipping net.stop and F.close.
			if (ub.getErrorcode() == 0) {
				text.setText("已经是最新版本!");
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancel();
						dismiss();
					}
				});
			} else 
			{
				text.setText("有新版本,是否更新!");
				submit.setVisibility(View.VISIBLE);
				// The whole reply is built into a message and used as the download target, so its
				// URL, id and versions all come from the same response.
				setNetFile(ub.build());
			}
		}
	}

	public class setProcess implements Runnable 
	{
		@Override
		public void run() 
		{
			mProgress.setMax(100);
			// The 1.0 factor forces floating division, e.g. 2048 of 8192 bytes gives 0.25 * 100 =
			// 25; a zero length yields Infinity or NaN, which the int cast turns into
			// Integer.MAX_VALUE or 0.
			mProgress.setProgress((int) (net.getFile().getNlength() * 1.0
					/ net.getFile().getLength() * 100));
			if (net.getFile().getDownstate() == 4) 
			{
				AbAppUtil.install(getContext(), net.getApk().getPath());
				cancel();
				dismiss();
				// After the APK is handed to the installer, the app itself is closed through
				// F.close.
				F.close(getContext());
			}
		}
	}
}
