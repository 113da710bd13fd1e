/*
 * Final step of a withdrawal: asks for the payment password, checks its length, and sends it as an
 * MBAddGuideMoneyback request together with the account and amount held in F. A successful reply
 * stores the returned balance in F.money and replaces this screen with ActGetMoneySuccsee, which
 * reads the same F fields.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuideMoneyback;

/**
 * 确认提现
 * */

public class ActGetMoneyB extends MActivity implements View.OnClickListener{

	@ViewInject(R.id.btn_ok)
	private Button btn_ok;
	@ViewInject(R.id.edit_password)
	private EditText edit_password;
	
	@ViewInject(R.id.view_head)
	private HeaderLayout header;
	
	/**
	 * Captured in onClick before dataLoad runs, because dataLoad reads this field rather than the
	 * edit box.
	 */
	private String password;
	
	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_get_money_b);
		initView();
	}
	
	private void initView(){
		ViewUtils.inject(this);
		header.setTitle(this, "确认密码");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_ok:
		    password = edit_password.getText().toString();
			// Only 1 to 20 characters pass: an empty box and a 21-character entry are both
			// refused, and no request is sent.
			if(password.length()<=0){
				showToast("请输入密码");
				edit_password.requestFocus();
				return;
			}
			if(password.length()>20){
				showToast("输入密码有误，请重新输入");
				edit_password.requestFocus();
				return;
			}
			dataLoad(new int[]{0});
			break;
		case R.id.ll_retrun:
			finish();
			break;
		}
	}

	@Override
	public void dataLoad(int[] types) {
		switch(types[0]){
		case 0:
			loadData(new Updateone[]{
					new Updateone("MBAddGuideMoneyback", new String[][]{
							{"payAccount", F.payAccount},
							{"money",F.getmoney},
							{"payPwd",password}
							})});
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply with a nonzero error or another method name leaves this screen open and
		// unchanged.
		if (son.getError() == 0 && son.getMetod().equals("MBAddGuideMoneyback")) {
			MBGuideMoneyback.MsgGuideMoneybackInfo.Builder info = (MBGuideMoneyback.MsgGuideMoneybackInfo.Builder) son.getBuild(); 
			F.money = info.getMoney();
			goActivity(ActGetMoneySuccsee.class);
			// Finishing after starting the success screen keeps Back from returning to the
			// password form.
			finish();
		}
	}
	
	<T> void goActivity(Class<T> c){
		Intent i = new Intent(this, c);
		startActivity(i);
	}
	
	private void showToast(String show){
		Toast.makeText(this, show,Toast.LENGTH_SHORT).show();
	}
}
