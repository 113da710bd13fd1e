/*
 * Changes the login password. On submit, the three fields are read into members. checkpassword
 * requires all three to be non-empty, and only then does dataLoad(0) send MBGuideModifyPwd with
 * the old password, the new one and its confirmation. A reply with no error shows a toast and
 * closes the screen; any other reply is left unhandled here.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

public class ActChangePasswordA extends MActivity implements OnClickListener{

	@ViewInject(R.id.view_head)
	private HeaderLayout  header;

	@ViewInject(R.id.edit_password)
	private EditText edit_password;
	
	@ViewInject(R.id.btn_submit)
	private Button btn_submit;

	@ViewInject(R.id.edit_password_now)
	private EditText edit_password_now;

	@ViewInject(R.id.edit_password_check)
	private EditText edit_password_check;
	/**
	 * Package-private and set only in onClick; dataLoad sends whatever they held at the last
	 * submit.
	 */
	String oldPwd,newPwd,newPwd2;


	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_password_a);
		initView();
	}
	
	private void initView(){
		
		ViewUtils.inject(this);
		
		header.setTitle(this, "修改密码");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		
		btn_submit.setOnClickListener(this);
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_submit:
			try {
				oldPwd = edit_password_now.getText().toString();
				newPwd = edit_password.getText().toString();
				newPwd2 = edit_password_check.getText().toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// checkpassword reads all three, so they must be assigned before it runs.
			if(checkpassword()){
				// Checking that the new password and its confirmation match is left to the
				// request, which sends both as newPwd and newPwd2.
				dataLoad(0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int... typs) {
		switch (typs[0]) {
		case 0:
			loadData(new Updateone("MBGuideModifyPwd",
					new String[][] { { "oldPwd", oldPwd },
					{ "newPwd", newPwd },
					{ "newPwd2", newPwd2 }}));
			break;
		default:
			break;
			
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			// The method name is checked as well as the error code, so only this request's success
			// closes the screen.
			if (son.getMetod().equals("MBGuideModifyPwd")) {
				Toast.makeText(this, "密码修改成功！", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	public boolean checkpassword(){
		boolean result = false;
		// A field that was never read would be null, and length() would throw here, so onClick
		// must assign all three first.
		if(oldPwd.length()>0 && newPwd.length()>0 && newPwd2.length()>0){
			result =true;
		}else{
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			// Focus moves to the new-password field whichever of the three was empty.
			edit_password.requestFocus();
		}
		return result;
	}
	
	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	
}
