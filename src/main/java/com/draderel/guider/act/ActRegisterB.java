/*
 * Second registration screen. It refills the three inputs from F, checks on submit that each one
 * is filled in, then sends them with F.USER_ID as an MBGuideUpdate request. A reply without error
 * is handed to F.setLogin, and then ActRegisterC opens in place of this screen.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuide;

/**
 *	注册 step2：上传资料（姓名、身份证号、导游证号）
 */
public class ActRegisterB extends MActivity implements View.OnClickListener{

	@ViewInject(R.id.view_head)
	private HeaderLayout hlayout;
	@ViewInject(R.id.edit_name)
	private EditText edit_name;
	@ViewInject(R.id.edit_idcard)
	private EditText edit_idcard;
	@ViewInject(R.id.edit_guideno)
	private EditText edit_guideno;
	@ViewInject(R.id.btn_submit)
	private Button btn_submit;

	@Override
	public void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_register_b);
		ViewUtils.inject(this);
		hlayout.setTitle(this, "注册");
		// The back arrow is shown and routed to onClick, where it closes the screen.
		hlayout.ll_retrun.setVisibility(View.VISIBLE);
		hlayout.ll_retrun.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		// A guide sent back here to upload again sees what was sent before.
		edit_name.setText(F.name);
		edit_idcard.setText(F.idCard);
		edit_guideno.setText(F.guideNo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// Fields are checked top to bottom and the first empty one gets the toast and the
			// focus, so one tap shows at most one message. Because of trim, input of only spaces
			// counts as empty.
			if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
				Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
				edit_name.requestFocus();
			} else if (TextUtils.isEmpty(edit_idcard.getText().toString().trim())) {
				Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
				edit_idcard.requestFocus();
			} else if (TextUtils.isEmpty(edit_guideno.getText().toString().trim())) {
				Toast.makeText(this, "请输入导游证号", Toast.LENGTH_SHORT).show();
				edit_guideno.requestFocus();
			} else {
				dataLoad(new int[]{0});
			}
			break;
		case R.id.ll_retrun:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int[] types) {
		MBGuide.MsgGuideInfo.Builder builder = MBGuide.MsgGuideInfo.newBuilder();
		builder.setId(F.USER_ID);
		// Values are trimmed again here, so what is sent is what passed the checks in onClick.
		builder.setName(edit_name.getText().toString().trim());
		builder.setIdCard(edit_idcard.getText().toString().trim());
		builder.setGuideNo(edit_guideno.getText().toString().trim());
		loadData(new Updateone("MBGuideUpdate", new String[][] { { "type", "8" } }, builder));
	}

	@Override
	public void showError(MException me) {
		Toast.makeText(this, me.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply with a non-zero error, or for another method, leaves the form open and
		// unchanged.
		if (son.getError() == 0 && son.getMetod().equals("MBGuideUpdate")) {
			// The reply holds the guide as now stored, with the review status.
			F.setLogin(this, (MBGuide.MsgGuideInfo.Builder) son.build);
			startActivity(new Intent(this, ActRegisterC.class));
			// Finishing means Back from ActRegisterC does not return to this form.
			finish();
		}
	}
}
