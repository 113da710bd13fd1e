/*
 * Final registration screen with no input of its own. The OK button and the header's return area
 * both just finish it. The underlined resubmit link finishes it and starts ActRegisterA, so
 * registration begins again from the first step.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

/**
 *	注册 step3
 */
public class ActRegisterC extends MActivity implements View.OnClickListener{
	
	@ViewInject(R.id.view_head)
	private HeaderLayout hlayout;
	@ViewInject(R.id.edit_regusername)
	private EditText edit_regusername;
	@ViewInject(R.id.tv_resubmit)
	private TextView tv_resubmit;
	@ViewInject(R.id.btn_ok)
	private Button btn_ok;
	
	@Override
	public void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_register_c);
		ViewUtils.inject(this);
		hlayout.setTitle(this, "注册");
		hlayout.ll_retrun.setVisibility(View.VISIBLE);
		hlayout.ll_retrun.setOnClickListener(this);
		
		// Html.fromHtml turns the u tag into an underline span, so the text reads like a link.
		tv_resubmit.setText(Html.fromHtml("<u>重新上传资料</u>"));
		tv_resubmit.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			finish();//结束Activity&从栈中移除该Activity  
			break;
		case R.id.tv_resubmit:
			finish();//结束Activity&从栈中移除该Activity  
			// finish only schedules the close, so starting the next activity right after it still
			// works from this context.
			startActivity(new Intent(this,ActRegisterA.class));
			break;
		case R.id.ll_retrun:
			finish();
			break;
		default:
			break;
		}
	}

}
