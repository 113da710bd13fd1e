/*
 * First registration screen: it collects a phone number, a password and an SMS captcha and sends
 * them through the MActivity loadData call. The phone watcher caps the field at 11 characters.
 * Once 11 are typed, it sets isRightPhone and enables the captcha button. onClick sends type 0 to
 * dataLoad to request a captcha, or type 1 to register, but only after getCheckData has set
 * check_register. disposeMessage handles both replies: a captcha reply starts a 60-second
 * countdown that keeps the captcha button disabled, and a registration reply is handed to
 * F.setLogin before ActRegisterB opens.
 */
package com.draderel.guider.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
 *	注册 step1
 */
public class ActRegisterA extends MActivity implements View.OnClickListener{
	
	@ViewInject(R.id.view_head)
	private HeaderLayout hlayout;
	@ViewInject(R.id.edit_phone)
	private EditText edit_phone;
	@ViewInject(R.id.edit_password)
	private EditText edit_password;
	@ViewInject(R.id.edit_captcha)
	private EditText edit_captcha;
	@ViewInject(R.id.btn_captcha)
	private Button btn_captcha;
	@ViewInject(R.id.btn_submit)
	private Button btn_submit;
	
	/**
	 * Result of the last getCheckData call, which sets it in every branch; onClick reads it right
	 * after that call, so a submit never acts on an older result.
	 */
	private boolean check_register=false;
	/**
	 * True while the phone field holds at least 11 characters; the watcher keeps it, validation
	 * reads it, and the countdown's end uses it to decide whether the captcha button comes back.
	 */
	private boolean isRightPhone=false;
	
	/**
	 * phone, password and captcha are copied from the fields before each request, because dataLoad
	 * builds its parameters from these fields and not from the views.
	 */
	private String phone;
	private String password;
	private String captcha;
	
	@Override
	public void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_register_a);
		ViewUtils.inject(this);
		hlayout.setTitle(this, "注册");
		hlayout.ll_retrun.setVisibility(View.VISIBLE);
		hlayout.ll_retrun.setOnClickListener(this);
		
		btn_submit.setOnClickListener(this);
		btn_captcha.setOnClickListener(this);
		edit_phone.addTextChangedListener(phoneTypeWatcher);
		// The captcha button starts disabled and stays so until the watcher sees a full-length
		// number.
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
		case R.id.btn_submit:
			getCheckData();
			if (check_register) {
				dataLoad(new int[]{1});
			}
			
			break;
		case R.id.btn_captcha:
			// Only the phone is refreshed here, since request type 0 sends no other field; the
			// button takes taps only after the watcher has accepted an 11-character number.
			phone=edit_phone.getText().toString();
			dataLoad(new int[]{0});
			
			break;
		case R.id.ll_retrun:
			finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * 限制输入11位
	 */
	TextWatcher phoneTypeWatcher=new TextWatcher() {
		
		private CharSequence temp;
		private int editStart;
		private int editEnd;
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			temp=s;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			editStart=edit_phone.getSelectionStart();
			editEnd=edit_phone.getSelectionEnd();
			// temp is the field's own text, the same object as s, so these length checks see the
			// text after this edit.
			if (temp.length() > 11) {
				// Deletes the character just before the cursor, which is the one just typed, then
				// writes the text back and restores the cursor.
				s.delete(editStart-1, editEnd);
				int tempSelection=editStart;
				edit_phone.setText(s);
				edit_phone.setSelection(tempSelection);
			}
			// At 11 characters or more the number counts as complete; any shorter text disables
			// the captcha button again.
			if (temp.length()>=11) {
				isRightPhone=true;
				setcapclick(true);
			}else {
				isRightPhone=false;
				setcapclick(false);
			}
		}
	};
	
	/**
	 * 得到输入到内容
	 */
	public void getCheckData() {
		phone=edit_phone.getText().toString();
		password=edit_password.getText().toString();
		captcha=edit_captcha.getText().toString();
		// Checks run in a fixed order and stop at the first failure, which shows a toast and moves
		// focus to that field; only an accepted number, a non-empty captcha and a password of at
		// least 6 characters set check_register to true.
		if (!isRightPhone) {
			Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
			check_register=false;
			edit_phone.requestFocus();
		}else if (TextUtils.isEmpty(captcha)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			check_register = false;
			edit_captcha.requestFocus();
		}
		else if(TextUtils.isEmpty(password)){
			check_register=false;
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			edit_password.requestFocus();
		}else if (password.length()<6) {
			Toast.makeText(this, "密码长度太短", Toast.LENGTH_SHORT).show();
			check_register=false;
			edit_password.requestFocus();
		}else {
			check_register = true;
		} 
	}
	/**
	 * 设置获取验证码按钮是否可点击
	 * @param canclick
	 */
	@SuppressLint("NewApi")
	private void setcapclick(boolean canclick) {
		// Background and clickability change together, so the button looks disabled exactly when
		// taps are ignored.
		if (canclick) {
			btn_captcha.setBackgroundResource(R.drawable.bg_code);
		}else{
			btn_captcha.setBackgroundResource(R.drawable.bg_code_n);
		}
		btn_captcha.setClickable(canclick);
	}
	@Override
	public void dataLoad(int[] types) {
		// types[0] picks the request: 0 asks for an SMS captcha for phone with type "1", and 1
		// submits the registration; each uses the method name that disposeMessage later matches
		// on.
		switch (types[0]) {
		case 0:
			loadData(new Updateone[]{new Updateone("MBSMSGetCaptcha",new String[][]{
					{"phone",phone},{"type","1"}
			})});
			break;
			
		case 1:
			loadData(new Updateone[]{new Updateone("MBGuideRegister",new String[][]{
					{"phone",phone},{"password",password},{"captcha",captcha}
			})});
			break;
		default:
			break;
		}
		
	}

	@Override
	public void showError(MException me) {
		Toast.makeText(this, me.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Only replies with error code 0 are handled; any other code is dropped here without
		// action.
		if (son.getError()==0) {
			// Any successful reply that is not the registration is treated as the captcha request,
			// since these are the only two requests this screen sends.
			if (son.getMetod().equals("MBGuideRegister")) {
				// The reply's build object is cast to the guide-info builder and passed to
				// F.setLogin; this screen then finishes, so Back from ActRegisterB does not return
				// here.
				F.setLogin(ActRegisterA.this,(MBGuide.MsgGuideInfo.Builder)son.build);
				Intent intent=new Intent(ActRegisterA.this,ActRegisterB.class);
				startActivity(intent);
				finish();
			}else {
				Toast.makeText(ActRegisterA.this, "正在获取验证码", Toast.LENGTH_SHORT).show();
				// The countdown lasts 60 s and ticks every second. A countdown from an earlier
				// request is stopped so that only one runs.
				if (timeCount != null) {
					timeCount.cancel();
				}
				timeCount= new TimeCount(60000, 1000);
				timeCount.start();
			}
		}
	}
	/**
	 *  倒计时工具类
	 */
	TimeCount timeCount;
	/**
	 * Drives the captcha button while it waits: each tick shows the seconds left and keeps the
	 * button disabled, and the end restores the label and re-enables the button only if the number
	 * is still valid.
	 */
	class TimeCount extends CountDownTimer{

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {//计时完毕时触发
			btn_captcha.setText("获取");
			if (isRightPhone) {
				setcapclick(true);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			setcapclick(false);
			// millisUntilFinished / 1000 truncates, so with 59600 ms left the label shows 59.
			btn_captcha.setText("获取中"+millisUntilFinished/1000);
		}
		
	}
}
