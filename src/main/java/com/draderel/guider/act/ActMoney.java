/*
 * Screen that inflates the act_office layout, injects its header and sets the header title. It has
 * no other behaviour.
 */
package com.draderel.guider.act;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

public class ActMoney extends MActivity {

	@ViewInject(R.id.header)
	private HeaderLayout header;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_office);
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "擅长景点");
		
		
	}

	
	

}
