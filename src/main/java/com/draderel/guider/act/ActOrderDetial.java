/*
 * Shows one order's details and lets the user start serving it. The order number arrives as the
 * intent extra "id", both on creation and when a running instance is reused through onNewIntent,
 * and each arrival sends the MBOrderDetailById request (dataLoad type 0). Responses reach
 * disposeMessage, which dispatches on the method name: details go to setValue, whose status switch
 * decides which of the two service buttons is visible. The start button sends MBServeOrder (type
 * 1); on success the buttons swap, and on failure showError reloads the details so the buttons
 * again match the server's status.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

public class ActOrderDetial extends MActivity implements View.OnClickListener{
	@ViewInject(R.id.view_head) private HeaderLayout header;
	@ViewInject(R.id.ll_register_b) private LinearLayout ll_register_b;
	@ViewInject(R.id.img_head) private ImageView img_head;
	private TextView tv_name,tv_orderid,tv_orderstatus;
	private TextView tv_travellocation,tv_service_time,tv_order_time,tv_language,tv_personnum,tv_price,tv_day;
	@ViewInject(R.id.btn_start_service) private Button btn_start_service;
	@ViewInject(R.id.btn_is_service) private Button btn_is_service;
	/**
	 * Holds the order's guide account, filled in setValue and used for the call button; it stays
	 * null until a detail response has been rendered.
	 */
	private Button btn_phone;
	private String phone;
	/**
	 * The order number sent as orderNo in both requests; it is replaced on each new intent.
	 */
	private String id;
	// The type of the last dataLoad, so showError repeats no failed detail request.
	private int type;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		// The layout must be set before initView, because view injection and findViewById look up
		// views inside it.
		setContentView(R.layout.act_orderdetial);
		initView();
		id = this.getIntent().getStringExtra("id");
		LoadShow = false;
		// new int[1] holds a single 0, which selects the MBOrderDetailById request.
		dataLoad(new int[1]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		F.ActivityTag = 2;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused instance gets the new order number here; without the reload that follows, it
		// would keep showing the previous order.
		id = intent.getStringExtra("id");
		dataLoad(new int[1]);
	}
	private void initView(){
		// Fills the @ViewInject fields; it must run before header and the buttons are touched
		// below, or they are still null.
		ViewUtils.inject(this);
		header.setTitle(this, "订单详情");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		
		// Both service buttons start hidden; setValue reveals the one that fits the order status
		// once details arrive.
		btn_start_service.setVisibility(View.GONE);
		btn_start_service.setOnClickListener(this);
		btn_is_service.setVisibility(View.GONE);
		btn_is_service.setOnClickListener(this);
		
		tv_name=(TextView)findViewById(R.id.tv_name);
		tv_orderid=(TextView)findViewById(R.id.tv_orderid);
		tv_orderstatus=(TextView)findViewById(R.id.tv_orderstatus);
		tv_travellocation=(TextView)findViewById(R.id.tv_travellocation);
		tv_service_time=(TextView)findViewById(R.id.tv_service_time);
		tv_language=(TextView)findViewById(R.id.tv_language);
		tv_day=(TextView)findViewById(R.id.tv_day);
		tv_personnum=(TextView)findViewById(R.id.tv_personnum);
		tv_order_time=(TextView)findViewById(R.id.tv_order_time);
		tv_price=(TextView)findViewById(R.id.tv_price);
		btn_phone=(Button)findViewById(R.id.btn_phone);
		btn_phone.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_start_service:
			dataLoad(new int[]{1});
			break;
		case R.id.btn_phone:
			// ACTION_CALL dials straight away instead of opening the dialer, and it needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));  
            startActivity(intent);
			break;
		}
	}

	@Override
	public void dataLoad(int[] typs) {
		// Recorded before the switch so showError knows which request failed; an unknown type is
		// recorded but sends nothing.
		type = typs[0];
		switch(typs[0]){
		case 0:
			loadData(new Updateone[]{
					new Updateone("MBOrderDetailById", new String[][]{{"orderNo",id}}),
				}) ;
			break;
		case 1:
			loadData(new Updateone[]{
					new Updateone("MBServeOrder", new String[][]{{"orderNo",id}}),
				}) ;
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.getError()==0){
			if(son.getMetod().equals("MBOrderDetailById")){
				// The cast assumes the detail response carries a MsgOrderInfo builder; any other
				// type throws a ClassCastException out of this method.
				MBOrderInfo.MsgOrderInfo.Builder order =  (MBOrderInfo.MsgOrderInfo.Builder) son.getBuild();
				setValue(order);
			}else if(son.getMetod().equals("MBServeOrder")){
				// Gives the same button layout that setValue shows for status 2, without fetching
				// the order again.
				btn_start_service.setVisibility(View.GONE);
				btn_is_service.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void showError(MException me) {
		super.showError(me);
		// A failed MBServeOrder (type 1) is followed by a fresh detail request (type 0); a failed
		// detail request is not repeated.
		if(type==1){
			dataLoad(new int[1]);
		}
	}
	public void setValue(MBOrderInfo.MsgOrderInfo.Builder order){
		tv_name.setText(order.getUserName());
		tv_orderid.setText("订单号："+order.getId());
		// Concatenating with an empty string hands setText a String, so a numeric value is not
		// taken as a string resource id.
		tv_day.setText("" + order.getGuideDays());
		tv_travellocation.setText(order.getGuideAddress());
		tv_service_time.setText(order.getGuideDate());
		tv_language.setText(order.getGuideType());
		tv_personnum.setText(""+order.getGuideNumber());
		tv_order_time.setText(order.getOrderId());
		tv_price.setText("￥"+order.getPrice());
		phone=order.getGuideAccount();
		// The head image shows the same placeholder while loading and on failure; RGB_565 stores
		// two bytes per pixel instead of four.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.bg_head_b)
		.showImageOnFail(R.drawable.bg_head_b)
		.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		ImageLoader.getInstance().displayImage(F.getFullUrl(order.getUserHeadImg()), img_head, options);
		
	// Statuses other than 1, 2, 3, 4 and 8 change nothing, so the label, the colors and the
	// buttons keep whatever state they had before.
	switch(order.getStatus()){
	case 1:
		tv_orderstatus.setText("待服务");
		// setTextViewColor also colors tv_price, so the price color has to be set after it to stay
		// 0xFFF63724.
		setTextViewColor(0xFF505050);
		tv_price.setTextColor(0xFFF63724);
		btn_start_service.setVisibility(View.VISIBLE);
		break;
	case 2:
		tv_orderstatus.setText("待服务");
		setTextViewColor(0xFF505050);
		tv_price.setTextColor(0xFFF63724);
		btn_is_service.setVisibility(View.VISIBLE);
		break;
	case 3:
		tv_orderstatus.setText("已完成");
		setTextViewColor(0xFF505050);
		tv_price.setTextColor(0xFFF63724);
		btn_start_service.setVisibility(View.GONE);
		btn_is_service.setVisibility(View.GONE);
		break;
	case 4:
		tv_orderstatus.setText("已完成");
		setTextViewColor(0xFF505050);
		tv_price.setTextColor(0xFFF63724);
		btn_start_service.setVisibility(View.GONE);
		btn_is_service.setVisibility(View.GONE);
		break;
	case 8:
		tv_orderstatus.setText("已关闭");
		btn_start_service.setVisibility(View.GONE);
		btn_is_service.setVisibility(View.GONE);
		// Closed orders apply the light color last, so the price is greyed along with the other
		// fields.
		setTextViewColor(0xFFBDBDBD);
		break;
	}

	}
	/**
	 * Applies one ARGB color to all nine detail text views, including status and price; the name
	 * view is left unchanged.
	 */
	private void setTextViewColor(int color){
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
