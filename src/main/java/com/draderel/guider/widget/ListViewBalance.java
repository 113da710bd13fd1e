/*
 * Inflates its row layout into itself and fills the three texts from one bill message in setValue.
 */
package com.draderel.guider.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.guider.R;
import com.alvinor.wifi.probuffer.guide.MBGuideBill;

/**
 * One row of the bill list: what it was for, the amount and when.
 */
public class ListViewBalance extends LinearLayout {
	TextView tv_billinfo, tv_billmoney, tv_billtime;

	public ListViewBalance(Context context) {
		super(context);
		initView();
	}

	public ListViewBalance(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// With this as the root, the layout's views become children of this LinearLayout, so the
		// lookups below find them.
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.listview_balance, this);
		tv_billinfo = (TextView) v.findViewById(R.id.tv_billinfo);
		tv_billmoney = (TextView) v.findViewById(R.id.tv_billmoney);
		tv_billtime = (TextView) v.findViewById(R.id.tv_billtime);
	}

	/**
	 * Call only after construction, since the text views are bound in initView.
	 */
	public void setValue(MBGuideBill.MsgGuideBillInfo bill) {
		tv_billinfo.setText(bill.getInfo());
		tv_billmoney.setText(bill.getMoney());
		tv_billtime.setText(bill.getCreateTime());
	}
}
