/*
 * Shows a screen built from the act_office layout with its header title set; it loads no data and
 * handles no clicks.
 */
package com.draderel.guider.act;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

/**
 * 提现详情
 * */

public class ActGetMoneyDetial extends MActivity {

	@ViewInject(R.id.header) private HeaderLayout header;
	@Override
	protected void create(Bundle arg0) {
		
		// The header field must exist in the act_office layout under R.id.header.
		setContentView(R.layout.act_office);
		
		initView();
		
		
	}

	private void initView() 
	{
		// Injection must run after setContentView, or the annotated header could not be found in
		// the view tree.
		ViewUtils.inject(this);
		header.setTitle(this, "擅长景点");
	}

}
