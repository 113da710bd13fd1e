/*
 * Login screen that takes a phone number and password. A text watcher cuts the phone field back to
 * 11 characters and sets isRightPhone from its length. login checks the inputs in order and then
 * sends MBGuideLogin. On success it stores the login with F.setLogin, opens ActOffice, sets the
 * JPush alias from the user id without hyphens, and closes itself. The header's right button opens
 * registration, and the forgotten-password text opens ActForgetPassword.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuide;

import java.util.Set;

public class ActLogin extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.view_head)
	private HeaderLayout view_head;
	@ViewInject(R.id.btn_login)
	private Button btn_login;
	@ViewInject(R.id.forgetpassword)
	private TextView forgetpassword;
	/**
	 * Injected from the same id as view_head, so both point at the same header. Only hlayout is
	 * used.
	 */
	@ViewInject(R.id.view_head)
	private HeaderLayout hlayout;
	@ViewInject(R.id.rightbutton)
	private LinearLayout ll_rightbutton;
	@ViewInject(R.id.btn_register)
	private Button btn_register;
	@ViewInject(R.id.edit_phone)
	private EditText edit_phone;
	@ViewInject(R.id.edit_password)
	private EditText edit_password;
	private String phone,password;
	/**
	 * Set only by phoneTypeWatcher.
	 */
	private boolean isRightPhone = false;

	@Override
	public void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_login);
		ViewUtils.inject(this);
		hlayout.setTitle(this, "登录");
		hlayout.setRightTitle("注册");
		hlayout.rightbutton.setOnClickListener(this);
		forgetpassword.setOnClickListener(this);
		btn_login.setOnClickListener(this); 
		edit_phone.addTextChangedListener(phoneTypeWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgetpassword:
			goActivity(ActForgetPassword.class);
			break;
		case R.id.btn_login:
			login();
			break;
		case R.id.rightbutton:
			goActivity(ActRegisterA.class);
			overridePendingTransition(R.anim.register_enter, R.anim.register_exit);
			break;
		default:
			break;
		}
	}

	public void login() {
		phone = edit_phone.getText().toString().trim();
		password = edit_password.getText().toString();
		// Checks run in order: phone length, then empty password, then a password shorter than 6.
		// A five-character password such as "12345" gets 输入密码有误.
		if (!isRightPhone) {
			showToast("手机号格式不正确");
			edit_phone.requestFocus();
		} else if (password.length() <= 0) {
			showToast("请输入密码");
			edit_password.requestFocus();
		} else if (password.length() < 6) {
			showToast("输入密码有误，请重新输入");
			edit_password.requestFocus();
		} else {
			// dataLoad ignores its argument and sends the phone and password fields set just
			// above, so they must be filled before it runs.
			dataLoad(null);
		}
	}

	@Override
	public void dataLoad(int[] typs) {
		

		 loadData(new Updateone[] { new Updateone("MBGuideLogin", new String[][] { { "phone", phone }, { "password", password } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideLogin")) {
				F.setLogin(ActLogin.this, (MBGuide.MsgGuideInfo.Builder) son.build);
				goActivity(ActOffice.class);
				//调整推送
				JPushInterface.setDebugMode(true); 	// 设置开启日志
				// The alias is the user id just stored by F.setLogin with hyphens removed: "ab-cd"
				// gives "abcd".
				JPushInterface.setAlias(getApplicationContext(), F.USER_ID.replace("-", ""), mAliasCallback);
				JPushInterface.init(ActLogin.this);     		// 初始化 JPush
				finish();
			}
		}
	}
    /**
     * Only logs the result of setting the alias. Code 0 means success and 6002 means timeout, and
     * no retry is made for either.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
         
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i("AAA!!!", logs);
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.e("AAA!!!", logs);
                break;
            default:
                logs = "Failed with errorCode = " + code;
                Log.e("AAA!!!", logs);
            }
        }
		
    };
    
<T> void goActivity(Class<T> cls) {
	Intent intent = new Intent(this, cls);
	startActivity(intent);
}
//	判断手机号码，写法TextWatcher：
TextWatcher phoneTypeWatcher = new TextWatcher() {

	private CharSequence temp;
	private int editStart;
	private int editEnd;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 这里无内容无法操作因为这个中响应的是对输入框前的变化 当输入一个是数据的时候 变化是 “” -> "1" 删除时也是对“”这个变化 没有办法做任何操作
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// 监听前的文本
		temp = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		editStart = edit_phone.getSelectionStart();
		editEnd = edit_phone.getSelectionEnd();
		// If the text seen before the change is over 11 characters, deletes from one before the
		// cursor start to the cursor end. It then resets the text and puts the cursor back at its
		// old start.
		if (temp.length() > 11) {
			// 删除多余的字符
			s.delete(editStart - 1, editEnd);
			int tempSelection = editStart;
			// 把之前光标的位置置为原位
			edit_phone.setText(s);
			edit_phone.setSelection(tempSelection);
		}
		// Only length counts toward isRightPhone; the characters are not checked to be digits.
		if (temp.length() >= 11) {
			isRightPhone = true;
		} else {
			isRightPhone = false;
		}
	}
};

private void showToast(String show) {
	Toast.makeText(this, show, Toast.LENGTH_SHORT).show();
}
}
