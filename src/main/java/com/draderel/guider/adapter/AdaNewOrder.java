/*
 * Binds order records to ListViewNewOrder rows and passes taps on each row's order button to a
 * caller-supplied Callback. The adapter itself is the button listener, and it tags the button with
 * its row position.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.guider.widget.ListViewNewOrder;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

import java.util.List;

public class AdaNewOrder extends MAdapter implements View.OnClickListener {

	ListViewNewOrder listViewNewOrder;

	List<MBOrderInfo.MsgOrderInfo> list;

	Context mContext;

	private Callback mCallback;

	public AdaNewOrder(Context context, List<MBOrderInfo.MsgOrderInfo> dataOrders, Callback mCallback) {
		super(context, dataOrders);
		list = dataOrders;
		mContext = context;
		this.mCallback = mCallback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			listViewNewOrder = new ListViewNewOrder(mContext);

			convertView = listViewNewOrder;

		}

		ListViewNewOrder item = (ListViewNewOrder) convertView;

		item.setValue(list.get(position));

		item.btn_order.setOnClickListener(this);
		// Re-tagged on every bind, so a recycled row reports its current position rather than the
		// one it was built for.
		item.btn_order.setTag(position);
		return convertView;
	}

	@Override
	public void onClick(View v) {

		// The callback gets the button, whose Integer tag is the row position; a null mCallback
		// makes any tap throw NullPointerException.
		mCallback.click(v);
	}

	public interface Callback {
		void click(View view);
	}

}
