/*
 * Resets a guide's password by phone with two requests. The first fetches an SMS captcha with type
 * "2". The second sends the phone, new password and captcha to MBGuideResetPwd. The captcha button
 * starts disabled, and the phone watcher enables it once eleven characters are present. A
 * successful reset closes the screen, and a captcha reply starts a 60-second countdown on the
 * button.
 */
package com.draderel.guider.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

/** 重置密码. */
public class ActForgetPassword extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.view_head) private HeaderLayout hlayout;
	@ViewInject(R.id.btn_submit) private Button btn_submit;
	@ViewInject(R.id.rightbutton) private LinearLayout ll_rightbutton;
	@ViewInject(R.id.btn_captcha) private Button btn_captcha;
	@ViewInject(R.id.view_head) private HeaderLayout view_head;
	@ViewInject(R.id.edit_phone) private EditText edit_phone;
	@ViewInject(R.id.edit_password) private EditText edit_password;
	@ViewInject(R.id.edit_captcha) private EditText edit_captcha;
	private TimeCount timeCount;

	/**
	 * Holds the result of the last getCheckData call. onClick reads it right after making that
	 * call, so the call must come first.
	 */
	private boolean check_register = false;
	private String phone;
	private String password;
	private String captcha;
	/**
	 * Written only by the phone watcher and read by getCheckData and TimeCount.onFinish.
	 */
	private boolean isRightPhone = false;

	@Override
	public void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_forget_password);
		ViewUtils.inject(this);
		hlayout.setTitle(this, "重置密码");
		hlayout.ll_retrun.setVisibility(View.VISIBLE);
		hlayout.ll_retrun.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		btn_captcha.setOnClickListener(this);
		edit_phone.addTextChangedListener(phoneTypeWatcher);
		// The button starts disabled until the watcher sees a full-length number.
		setcapclick(false);

	}

	@Override
	protected void onDestroy() {
		// A countdown still running would go on updating this closed screen.
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_captcha:
			phone = edit_phone.getText().toString();
			// phone is refreshed here because the captcha request sends this field, and
			// getCheckData is not called on this path.
			dataLoad(new int[] { 0 });  //验证码
			break;
		case R.id.btn_submit:
			getCheckData();
			if (check_register) {
				dataLoad(new int[] { 1 });  //重置密码
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The checks run in order: phone length, then captcha, then password. The first failure shows
	 * a toast and moves focus to its field. The fields read here are the values case 1 of dataLoad
	 * sends.
	 */
	public void getCheckData() {
		phone = edit_phone.getText().toString();
		password = edit_password.getText().toString();
		captcha = edit_captcha.getText().toString();
		if (!isRightPhone) {
			check_register = false;
			Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
			edit_phone.requestFocus();
		} else if (TextUtils.isEmpty(captcha)) {
			check_register = false;
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			edit_captcha.requestFocus();
		} else if (TextUtils.isEmpty(password)) {
			check_register = false;
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			edit_password.requestFocus();
		} else {
			check_register = true;
		}
	}

	@SuppressLint("NewApi")
	private void setcapclick(boolean canclick) {
		if (canclick) {
			btn_captcha.setBackgroundResource(R.drawable.bg_code);
		} else {
			btn_captcha.setBackgroundResource(R.drawable.bg_code_n);
		}
		btn_captcha.setClickable(canclick);
	}

	@Override
	public void dataLoad(int[] types) {
		switch (types[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone("MBSMSGetCaptcha", new String[][] { { "phone", phone }, { "type", "2" } }) });
			break;
		case 1:
			// The reset sends the values captured by the getCheckData call just made in onClick.
			loadData(new Updateone[] { new Updateone("MBGuideResetPwd", new String[][] { { "phone", phone }, { "newPwd", password }, { "captcha", captcha } }) });
			break;
		default:
			break;
		}
	}
	@Override
	public void showError(MException me) {
		// Code 110 shows the server's message and 98 a network message; every other code goes to
		// the base class.
		if (me.getCode() == 110) {
			Toast.makeText(ActForgetPassword.this,me.getMessage(), Toast.LENGTH_SHORT).show();
		}else if (me.getCode() == 98) {
			Toast.makeText(ActForgetPassword.this,"连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		} else {
			super.showError(me);
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideResetPwd")) {
				finish();
				Toast.makeText(this, "修改成功，请登录", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "正在获取验证码", Toast.LENGTH_SHORT).show();
				// 60000 ms total at 1000 ms ticks. A countdown from an earlier request is stopped
				// so that only one runs.
				if (timeCount != null) {
					timeCount.cancel();
				}
				timeCount = new TimeCount(60000, 1000);
				timeCount.start();
			}
		}
	}

	TextWatcher phoneTypeWatcher = new TextWatcher() {
		private CharSequence temp;
		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			temp = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = edit_phone.getSelectionStart();
			editEnd = edit_phone.getSelectionEnd();
			if (temp.length() > 11) {
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				edit_phone.setText(s);
				edit_phone.setSelection(tempSelection);
			}

			// Eleven or more characters count as a valid number; only the length is checked.
			if (temp.length() >= 11) {
				isRightPhone = true;
				setcapclick(true);
			} else {
				isRightPhone = false;
				setcapclick(false);
			}
		}
	};

	/**
	 * Counts down the resend wait on the captcha button and enables the button again on finish
	 * only if the number is still full length.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			btn_captcha.setText("获取");
			if (isRightPhone) {
				setcapclick(true);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			setcapclick(false);
			// For example, 30000 ms left shows 30.
			btn_captcha.setText("获取中" + millisUntilFinished / 1000);
		}
	}

}
