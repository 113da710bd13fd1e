/*
 * Confirms a withdrawal by showing the guide number and the requested amount from the shared F
 * fields, which ActGetMoneyB fills before opening this screen. The OK button and the header's back
 * area both just close it.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

/**
 * 提现成功
 * */

public class ActGetMoneySuccsee extends MActivity implements View.OnClickListener{
	

	@ViewInject(R.id.btn_ok)private Button btn_ok;
	@ViewInject(R.id.tv_guideid)private TextView tv_guideid;
	@ViewInject(R.id.tv_getmoney)private TextView tv_getmoney;
	
	@ViewInject(R.id.view_head)private HeaderLayout header;
	
	@Override
	protected void create(Bundle arg0) {
		
		setContentView(R.layout.act_get_money_success);
		
		initView();
		
		
	}
	
	private void initView()
	{
		ViewUtils.inject(this);
		
		header.setTitle(this, "提现详情");
		header.ll_retrun.setVisibility(View.VISIBLE);
		
		header.ll_retrun.setOnClickListener(this);
		
		btn_ok.setOnClickListener(this);
		
		// Values are read once while the screen is built, so later changes to F do not update
		// these views.
		tv_guideid.setText(F.guideNo);
		tv_getmoney.setText(F.getmoney);

	}
	
	@Override
	public void onClick(View v) 
	{
		
		switch(v.getId())
		{
		// OK and back do the same thing, and no other screen is started from here.
		case R.id.btn_ok :
			
			finish();
			
			break;
			
		case R.id.ll_retrun :
			
			finish();
			
			break;
		}
		
	}
	

	<T> void goActivity(Class<T> c){
		Intent i = new Intent(this, c);
		startActivity(i);
	}

}
