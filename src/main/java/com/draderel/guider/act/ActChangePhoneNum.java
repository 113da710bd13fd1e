/*
 * Lets a guide change the account phone number with two server calls. The first asks for a captcha
 * sent to the typed number. The second sends the number and captcha inside a guide-info builder.
 * disposeMessage routes each reply by method name: a captcha reply starts a 60-second TimeCount on
 * the button, and an update reply saves the returned builder through F.setLogin and closes the
 * screen.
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

/** 修改手机号码.. */
public class ActChangePhoneNum extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.view_head) private HeaderLayout header;
	@ViewInject(R.id.btn_captcha) private Button btn_captcha;
	@ViewInject(R.id.btn_submit) private Button btn_submit;
	@ViewInject(R.id.edit_phone) private EditText edit_phone;
	@ViewInject(R.id.edit_captcha) private EditText edit_captcha;
	private TimeCount timeCount;
	/**
	 * Created empty in create and filled with the account and captcha only after a submit passes
	 * getCheckData. After a successful update it is replaced by the builder the server returns.
	 */
	private MBGuide.MsgGuideInfo.Builder builder;
	private String phone;
	private String captcha;
	/**
	 * Written only by the phone watcher. getCheckData reads it before submitting, and
	 * TimeCount.onFinish reads it before enabling the button again.
	 */
	private boolean isRightPhone = false;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_phone_num);
		initView();
		// The builder must exist before a submit click, because onClick writes into it without a
		// null check.
		builder = MBGuide.MsgGuideInfo.newBuilder();
	}

	@Override
	protected void onDestroy() {
		// A countdown still running would go on updating this closed screen.
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "修改手机号码");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		btn_captcha.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		edit_phone.addTextChangedListener(phoneTypeWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_captcha:
			phone = edit_phone.getText().toString();
			// phone is read here because dataLoad case 0 sends this field. getCheckData, which
			// refreshes it on submit, is not called on this path.
			dataLoad(new int[] { 0 });
			break;
		case R.id.btn_submit:
			// getCheckData also refreshes phone and captcha from the fields, so the builder gets
			// the values shown at the moment of the click.
			if (getCheckData()) {
				builder.setAccount(phone);
				builder.setCaptcha(captcha);
				dataLoad(new int[] { 1 });
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int[] types) {
		// types[0] picks the request: 0 asks MBSMSGetCaptcha for a captcha with type "3", and 1
		// sends the builder to MBGuideUpdate with type "2". Any other value sends nothing.
		switch (types[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone("MBSMSGetCaptcha", new String[][] { { "phone", phone }, { "type", "3" } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone("MBGuideUpdate", new String[][] { { "type", "2" } }, builder) });
			break;
		default:
			break;
		}

	}

	@Override
	public void showError(MException me) {
		// Code 98 gets a fixed network message; any other error shows the exception's own message.
		showToast(me.getCode() == 98 ? "连接错误,请检查网络!" : me.getMessage());
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Replies with a non-zero error code are dropped here without a message.
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideUpdate")) {
				// The builder the server sends back replaces the field, so the stored login data
				// matches what the server accepted.
				MBGuide.MsgGuideInfo.Builder builder = (MBGuide.MsgGuideInfo.Builder) son.build;
				F.setLogin(this, builder);
				this.builder = builder;
				finish();
				Toast.makeText(this, "手机号修改成功！", Toast.LENGTH_SHORT).show();
			} else if (son.getMetod().equals("MBSMSGetCaptcha")) {
				Toast.makeText(this, "验证码已发送，请稍等", Toast.LENGTH_SHORT).show();
				// 60000 ms total at 1000 ms ticks, so the label counts down in whole seconds. A
				// countdown from an earlier request is stopped so that only one runs.
				if (timeCount != null) {
					timeCount.cancel();
				}
				timeCount = new TimeCount(60000, 1000);
				timeCount.start();
			}
		}
	}

	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	public boolean getCheckData() {
		boolean check_register = false;
		phone = edit_phone.getText().toString();
		captcha = edit_captcha.getText().toString();
		// The checks run in order: phone length first, then a non-empty captcha. The first failure
		// shows a toast, moves focus to that field and leaves the result false.
		if (!isRightPhone) {
			check_register = false;
			Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
			edit_phone.requestFocus();
		} else if (TextUtils.isEmpty(captcha)) {
			check_register = false;
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			edit_captcha.requestFocus();
		} else {
			check_register = true;
		}
		return check_register;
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

	private void showToast(String show) {
		Toast.makeText(this, show, Toast.LENGTH_SHORT).show();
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
			// When an edit leaves more than eleven characters, the character before the cursor is
			// deleted and the text is set back into the field.
			if (temp.length() > 11) {
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				edit_phone.setText(s);
				edit_phone.setSelection(tempSelection);
			}

			// Eleven or more characters count as a valid number; length is the only check, and no
			// digits are tested.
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
	 * Counts down the resend wait on the captcha button. Each tick disables the button and shows
	 * the seconds left. On finish the button is enabled again only if the phone field still holds
	 * a full number.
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
			// Integer division gives whole seconds; for example, 59400 ms left shows 59.
			btn_captcha.setText("获取中" + millisUntilFinished / 1000);
		}
	}
}
