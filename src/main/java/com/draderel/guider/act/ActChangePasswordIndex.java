/*
 * A menu screen that sends the user to one of two password-change screens: the account-password
 * row opens ActChangePasswordA and the withdrawal-password row opens ActChangePasswordB, while the
 * header's back button closes the menu.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

public class ActChangePasswordIndex extends MActivity implements OnClickListener{

	@ViewInject(R.id.view_head)
	private HeaderLayout  header;

	@ViewInject(R.id.rl_accountpassword)
	private RelativeLayout rl_accountpassword;
	
	@ViewInject(R.id.rl_getmoneypassword)
	private RelativeLayout rl_getmoneypassword;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_password_index);
		initView();
	}
	
	private void initView(){
		
		// Must come after setContentView so the header and both rows are found before listeners
		// are attached.
		ViewUtils.inject(this);
		
		header.setTitle(this, "修改密码");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		
		rl_accountpassword.setOnClickListener(this);
		rl_getmoneypassword.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.rl_accountpassword:
			goActivity(ActChangePasswordA.class);
			break;
		case R.id.rl_getmoneypassword:
			goActivity(ActChangePasswordB.class);
			break;
		default:
			break;
		}
	}

	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	
}
