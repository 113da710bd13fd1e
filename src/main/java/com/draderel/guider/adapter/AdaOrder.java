/*
 * Binds order records to ListViewOrder rows, building a row only when none is recycled and
 * refilling it from the record at its position.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.guider.widget.ListViewOrder;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

import java.util.List;

public class AdaOrder extends MAdapter {

	ListViewOrder listViewOrder;

	List<MBOrderInfo.MsgOrderInfo> list;

	public AdaOrder(Context context, List<MBOrderInfo.MsgOrderInfo> dataOrders) {
		super(context, dataOrders);
		list = dataOrders;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its existing view and only gets the new record through setValue.
		if (convertView == null) {

			listViewOrder = new ListViewOrder(getContext());

			convertView = listViewOrder;

		}

		ListViewOrder item = (ListViewOrder) convertView;

		item.setValue(list.get(position));

		return convertView;
	}

}
