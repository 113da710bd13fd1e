/*
 * List row for an order. The constructors keep the context and inflate listview_order_new into
 * this layout, caching its text views and the order button. setValue then copies guide fields of
 * an MBOrderInfo.MsgOrderInfo message into those views. btn_order is public and gets no listener
 * here.
 */
package com.draderel.guider.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.guider.R;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

public class ListViewNewOrder extends LinearLayout {
	TextView tv_orderid, tv_orderstatus, tv_travellocation, tv_service_time,tv_day,
			tv_language, tv_personnum,tv_order_time,tv_price;
	public Button btn_order;
	Context mcontext;
	Dialog dialog;
	

	public ListViewNewOrder(Context context) {
		super(context);
		mcontext = context;
		initView();
	}

	public ListViewNewOrder(Context context, AttributeSet attrs) {
		super(context, attrs);
		mcontext = context;
		initView();
	}

	private void initView() {
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.listview_order_new, this);
		tv_orderid = (TextView) v.findViewById(R.id.tv_orderid);
		tv_orderstatus = (TextView) v.findViewById(R.id.tv_orderstatus);
		tv_travellocation = (TextView) v.findViewById(R.id.tv_travellocation);
		tv_service_time = (TextView) v.findViewById(R.id.tv_service_time);
		tv_language = (TextView) v.findViewById(R.id.tv_language);
		tv_day = (TextView) v.findViewById(R.id.tv_day);
		tv_personnum = (TextView) v.findViewById(R.id.tv_personnum);
		tv_order_time = (TextView) v.findViewById(R.id.tv_order_time);
		tv_price = (TextView) v.findViewById(R.id.tv_price);
		btn_order = (Button) v.findViewById(R.id.btn_order);

	}
 
	 
	/**
	 * Days and person count are appended to "" because TextView.setText(int) would treat a bare
	 * number as a string resource id. A null order throws NullPointerException on the first
	 * getter.
	 */
	@SuppressLint("NewApi")
	public void setValue(MBOrderInfo.MsgOrderInfo order) {
		  
		  tv_travellocation.setText(order.getGuideAddress());
		  tv_service_time.setText(order.getGuideDate());
		  tv_day.setText(order.getGuideDays()+"");
		 tv_language.setText(order.getGuideType());
		 tv_personnum.setText(order.getGuideNumber()+"");

	}
}
