/*
 * Compound view that inflates an order row layout into itself, caches its text views and fills
 * them from one order message. setValue writes every field, then sets a status label and text
 * colors from the status code; both constructors call initView first, so the cached views are
 * ready.
 */
package com.draderel.guider.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.guider.R;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

public class ListViewOrder extends LinearLayout {
	Context mcontext;
	TextView tv_orderid;
	TextView tv_orderstatus;
	TextView tv_travellocation;
	TextView tv_service_time;
	TextView tv_language;
	TextView tv_day;
	TextView tv_personnum;
	TextView tv_order_time;
	TextView tv_price;

	public ListViewOrder(Context context) {
		super(context);
		mcontext = context;
		initView();
	}

	public ListViewOrder(Context context, AttributeSet attrs) {
		super(context, attrs);
		mcontext = context;
		initView();
	}

	private void initView() {
		// Attaches the inflated children to this view, so the lookups below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.listview_order, this);
		tv_orderid = (TextView) findViewById(R.id.tv_orderid);
		tv_orderstatus = (TextView) findViewById(R.id.tv_orderstatus);
		tv_travellocation = (TextView) findViewById(R.id.tv_travellocation);
		tv_service_time = (TextView) findViewById(R.id.tv_service_time);
		tv_language = (TextView) findViewById(R.id.tv_language);
		tv_day = (TextView) findViewById(R.id.tv_day);
		tv_personnum = (TextView) findViewById(R.id.tv_personnum);
		tv_order_time = (TextView) findViewById(R.id.tv_order_time);
		tv_price = (TextView) findViewById(R.id.tv_price);

	};

	public void setValue(MBOrderInfo.MsgOrderInfo guideOrderInfo) {
		tv_orderid.setText("订单号：" + guideOrderInfo.getId());
		// Numbers are joined with an empty string so setText gets text; an int would be read as a
		// string resource id.
		tv_day.setText(guideOrderInfo.getGuideDays() + "");
		tv_travellocation.setText(guideOrderInfo.getGuideAddress());
		tv_service_time.setText(guideOrderInfo.getGuideDate());
		tv_language.setText(guideOrderInfo.getGuideType());
		tv_personnum.setText(guideOrderInfo.getGuideNumber() + "");
		tv_order_time.setText(guideOrderInfo.getOrderId());
		tv_price.setText("￥" + guideOrderInfo.getPrice());
		// Statuses 1 and 2 share a label, as do 3 and 4; 0 or any unlisted code leaves the label
		// and colors as they were.
		switch (guideOrderInfo.getStatus()) {
		case 0:
			break;
		case 1:
			tv_orderstatus.setText("待服务");
			// setTextViewColor also recolors the price, so the price color must come after it.
			setTextViewColor(0xff505050);
			tv_price.setTextColor(0xfff63724);
			break;
		case 2:
			tv_orderstatus.setText("待服务");
			setTextViewColor(0xff505050);
			tv_price.setTextColor(0xfff63724);
			break;
		case 3:
			tv_orderstatus.setText("已完成");
			setTextViewColor(0xff505050);
			tv_price.setTextColor(0xfff63724);
			break;
		case 4:
			tv_orderstatus.setText("已完成");
			setTextViewColor(0xff505050);
			tv_price.setTextColor(0xfff63724);

			break;

		case 8:
			tv_orderstatus.setText("已关闭");
			// The price is not set afterwards, so it keeps this same color.
			setTextViewColor(0xffbdbdbd);
			break;

		}
	}private void setTextViewColor(int color){
		tv_travellocation.setTextColor(color);
		tv_service_time.setTextColor(color);
		tv_orderstatus.setTextColor(color);
		tv_order_time.setTextColor(color);
		tv_personnum.setTextColor(color);
		tv_language.setTextColor(color);
		tv_orderid.setTextColor(color);
		tv_price.setTextColor(color);
		tv_day.setTextColor(color);
		
	}
}
