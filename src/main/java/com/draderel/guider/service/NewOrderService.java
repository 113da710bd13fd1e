package com.draderel.guider.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.mdx.mobile.Frame;
import com.mdx.mobile.http.HttpLoader;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.draderel.guider.F;
import com.draderel.guider.widget.DialogNewOrder;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

import java.util.HashSet;

/**
 * While the guide is working (F.workStatus 1) it asks for the first page of new orders every
 * INTERVAL ms. An order it has not seen before opens DialogNewOrder on the screen in front, when
 * that screen allows it (F.OrderStateTag 1) and no such dialog is already up.
 */
public class NewOrderService extends Service implements HttpLoader.Receiver {

	private static final long INTERVAL = 30 * 1000;

	private Handler handler = new Handler();
	private HashSet<String> seen = new HashSet<String>();
	private boolean running = false;

	private Runnable poll = new Runnable() {
		@Override
		public void run() {
			if (F.workStatus != 1) {
				stopSelf();
				return;
			}
			HttpLoader.load(NewOrderService.this, new Updateone("MBNewOrderList",
					new String[][] { { "pagecount", "6" }, { "page", "1" } }));
			handler.postDelayed(this, INTERVAL);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!running) {
			running = true;
			handler.post(poll);
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		MBOrderInfo.MsgOrderList.Builder builder = (MBOrderInfo.MsgOrderList.Builder) son.getBuild();
		if (builder == null || !running) {
			return;
		}
		boolean unseen = false;
		for (MBOrderInfo.MsgOrderInfo order : builder.getListList()) {
			if (seen.add(order.getId())) {
				unseen = true;
			}
		}
		if (!unseen || F.OrderStateTag != 1 || F.NEWORDERDIALOG) {
			return;
		}
		Activity front = frontActivity();
		if (front != null) {
			F.NEWORDERDIALOG = true;
			new DialogNewOrder(front).show();
		}
	}

	/**
	 * The newest live screen; a screen inside an activity group shows dialogs through the group.
	 */
	private Activity frontActivity() {
		for (int i = Frame.HANDLES.size() - 1; i >= 0; i--) {
			Activity act = Frame.HANDLES.get(i);
			if (!act.isFinishing()) {
				return act.getParent() != null ? act.getParent() : act;
			}
		}
		return null;
	}

	@Override
	public void showError(MException me) {
		// A failed poll is tried again at the next interval.
	}

	@Override
	public void showLoad() {
	}

	@Override
	public void closeLoad() {
	}
}
