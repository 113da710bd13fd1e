/*
 * Shows the act_office layout with only its header titled "擅长景点". ViewUtils.inject must run before
 * the header is used, so initView injects first.
 */
package com.draderel.guider.act;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

public class ActCheckPassWord extends MActivity {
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
