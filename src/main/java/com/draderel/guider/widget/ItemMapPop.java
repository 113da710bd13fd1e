/*
 * Pop-up card for a map point. The constructors inflate item_map_pop into this layout and cache an
 * image view and four text views, with this view set as the click listener of the mlay container.
 * setItemValue then writes values from a Position into those views.
 */
package com.draderel.guider.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.guider.R;
import com.draderel.guider.data.Position;

public class ItemMapPop extends LinearLayout implements View.OnClickListener {
	private MImageView mimg;
	private TextView mtitle;
	private TextView maddress;
	private TextView mtele;
	private TextView mcoupon;
	private LinearLayout mlay;

	public ItemMapPop(Context context) {
		super(context);
		initView();
	}

	public ItemMapPop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.item_map_pop, this);
		mimg = (MImageView) v.findViewById(R.item_map.businessimg);
		mtitle = (TextView) v.findViewById(R.item_map.title);
		maddress = (TextView) v.findViewById(R.item_map.address);
		mtele = (TextView) v.findViewById(R.item_map.telephone);
		mcoupon = (TextView) v.findViewById(R.item_map.youhui);
		mlay=(LinearLayout) v.findViewById(R.item_map.mlay);
		mlay.setOnClickListener(this);
	}

	/**
	 * Every value is read from shopinfo, so a null Position throws NullPointerException. The three
	 * lower text lines put fixed Chinese labels (address, telephone, exclusive offer) before the
	 * value.
	 */
	public void setItemValue(Position shopinfo) {

		 mimg.setObj(shopinfo.getAddress());
		 mtitle.setText(shopinfo.getAddress());
		 maddress.setText("地址: " + shopinfo.getAddress());
		 mtele.setText("电话: " + shopinfo.getAddress());
		 mcoupon.setText("专享优惠: " + shopinfo.getAddress());
	}

	@Override
	public void onClick(View v) {
	}
}
