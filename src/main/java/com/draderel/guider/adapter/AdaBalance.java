/*
 * Binds a list of guide bill records to list rows. Each row is a ListViewBalance that is built
 * only when no recycled view is offered, and it is refilled from the record at its position on
 * every call.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.guider.widget.ListViewBalance;
import com.alvinor.wifi.probuffer.guide.MBGuideBill;

import java.util.List;

public class AdaBalance extends MAdapter {

	/**
	 * Refers only to the most recently built row; getView works on the view it was passed or just
	 * built, not on this field.
	 */
	private ListViewBalance listViewBalance;
	private List<MBGuideBill.MsgGuideBillInfo> list;

	public AdaBalance(Context context, List<MBGuideBill.MsgGuideBillInfo> balanceList) {
		super(context, balanceList);
		this.list = balanceList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			listViewBalance = new ListViewBalance(getContext());
			convertView = listViewBalance;
		}
		ListViewBalance item = (ListViewBalance) convertView;
		item.setValue(list.get(position));
		return convertView;
	}

}
