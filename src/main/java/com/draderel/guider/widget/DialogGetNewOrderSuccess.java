/*
 * Shows one order's details, taken from the shared list F.msgOrderInfos at the index given to the
 * constructor. The constructors only store the context and that index. onCreate inflates the
 * layout, looks up each view and fills the text fields. The index is read only in onCreate, so it
 * must still be a valid position in F.msgOrderInfos when the dialog is first shown.
 */
package com.draderel.guider.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.draderel.guider.F;
import com.draderel.guider.R;

/**
 * 弹窗有新单子了
 * 
 */
public class DialogGetNewOrderSuccess extends Dialog {
	Context mContext;
	TextView tv_name;// 姓名
	TextView tv_orderid;// 订单号
	TextView tv_orderstatus;// 订单状态
	TextView tv_travellocation;// 旅游地点
	TextView tv_language;// 语言能力
	TextView tv_day;// 天数
	TextView tv_personnum;// 人数
	TextView tv_service_time;// 服务天数
	TextView tv_order_time;// 下单时间
	TextView tv_price;//价格
	Button btn_phone;// 联系电话

	/**
	 * Index into F.msgOrderInfos, read only in onCreate when the dialog is first shown.
	 */
	int mPosition = 0;

	/**
	 * The theme argument is passed to Dialog as a style resource for the window.
	 */
	public DialogGetNewOrderSuccess(Context context, int theme, int position) {
		super(context, theme);
		this.mContext = context;
		this.mPosition = position;
	}

	public DialogGetNewOrderSuccess(Context context, int position) {
		super(context);
		this.mContext = context;
		this.mPosition = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find nothing to look
		// up.
		setContentView(R.layout.dialog_get_order_success);

		tv_name = (TextView) this.findViewById(R.id.tv_name);
		tv_orderid = (TextView) this.findViewById(R.id.tv_orderid);
		tv_orderstatus = (TextView) this.findViewById(R.id.tv_orderstatus);
		tv_travellocation = (TextView) this.findViewById(R.id.tv_travellocation);
		tv_service_time = (TextView) this.findViewById(R.id.tv_service_time);
		tv_language = (TextView) this.findViewById(R.id.tv_language);
		tv_day = (TextView) this.findViewById(R.id.tv_day);
		tv_personnum = (TextView) this.findViewById(R.id.tv_personnum);
		tv_order_time = (TextView) this.findViewById(R.id.tv_order_time);
		tv_price = (TextView) this.findViewById(R.id.tv_price);
		btn_phone = (Button) this.findViewById(R.id.btn_phone);

		// Each line fetches the same entry again by mPosition, so all fields describe one order.
		tv_name.setText(F.msgOrderInfos.get(mPosition).getName());// 姓名
		tv_orderid.setText("订单号：" + F.msgOrderInfos.get(mPosition).getId());// 订单号
		tv_travellocation.setText(F.msgOrderInfos.get(mPosition).getGuideAddress());// 旅游地点
		tv_language.setText(F.msgOrderInfos.get(mPosition).getGuideType());// 语言能力
		// Appending "" makes the value a String, so setText shows it as text; a bare int would
		// select the setText(int) overload, which looks up a string resource.
		tv_day.setText(F.msgOrderInfos.get(mPosition).getGuideDays() + "");// 天数
		tv_personnum.setText(F.msgOrderInfos.get(mPosition).getGuideNumber() + "");// 人数
		tv_service_time.setText(F.msgOrderInfos.get(mPosition).getGuideDate());// 服务天数
		tv_order_time.setText(F.msgOrderInfos.get(mPosition).getOrderId());// 下单时间
		tv_price.setText("￥" + F.msgOrderInfos.get(mPosition).getPrice());// 价格
	}
}
