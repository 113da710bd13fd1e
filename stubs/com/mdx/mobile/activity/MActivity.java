// Stand-in for the mdx framework's MActivity: a screen that loads protobuf replies from the server.
package com.mdx.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.imple.Loading;
import com.mdx.mobile.http.HttpLoader;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;

public abstract class MActivity extends Activity implements HttpLoader.Receiver {

	/** Show Frame.LoadingClass while a reply is awaited. */
	public boolean LoadShow = true;
	private Loading loading;
	private int loads;

	/** Hands each message to disposeMsg on the main thread. */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			disposeMsg(msg.what, msg.obj);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.HANDLES.add(this);
		create(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		Frame.HANDLES.remove(this);
		if (loading != null) {
			loading.dismiss();
		}
		super.onDestroy();
	}

	protected abstract void create(Bundle savedInstanceState);

	public void dataLoad(int[] types) {
	}

	public void loadData(Updateone... ups) {
		HttpLoader.load(this, ups);
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
	}

	@Override
	public void showError(MException me) {
		Toast.makeText(this, me.getMessage(), Toast.LENGTH_SHORT).show();
	}

	public void disposeMsg(int type, Object obj) {
	}

	@Override
	public void showLoad() {
		if (loads++ > 0 || !LoadShow || Frame.LoadingClass == null || isFinishing()) {
			return;
		}
		try {
			if (loading == null) {
				// a child of an ActivityGroup has no window token of its own
				Context context = getParent() != null ? getParent() : this;
				loading = Frame.LoadingClass.getConstructor(Context.class).newInstance(context);
			}
			loading.show();
		} catch (Exception e) {
			Log.w("mdx", "loading", e);
		}
	}

	@Override
	public void closeLoad() {
		if (--loads == 0 && loading != null) {
			loading.dismiss();
		}
	}
}
