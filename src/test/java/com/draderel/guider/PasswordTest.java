/*
 * Tests password and phone changes. A reset by SMS code is followed by logins with the old and the
 * new password. Login and pay passwords are changed through the password index, with rejections
 * both on screen and by the server. A phone change by SMS code is followed by a login with the new
 * number. `codeAndSubmit` covers the SMS steps shared by the reset and the phone change.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draderel.guider.act.ActChangePasswordIndex;
import com.draderel.guider.act.ActChangePhoneNum;
import com.draderel.guider.act.ActCheckPassWord;
import com.draderel.guider.act.ActForgetPassword;

import org.junit.Test;

public class PasswordTest extends AccountTestBase {

	/**
	 * Asks for a code for `phone`, waits until the server holds a code for that number, types it
	 * in and submits. The form's other fields must already be filled.
	 */
	private void codeAndSubmit(Activity a, String phone) throws Exception {
		keys(a, R.id.edit_phone, phone);
		click(a, R.id.btn_captcha);
		waitFor(() -> server.smsCode(phone) != null);
		type(a, R.id.edit_captcha, server.smsCode(phone));
		click(a, R.id.btn_submit);
	}

	@Test
	public void resetPasswordThenLogin() throws Exception {
		ActForgetPassword a = start(ActForgetPassword.class);
		type(a, R.id.edit_password, "abc123");
		codeAndSubmit(a, "13800000004");
		waitToast("修改成功，请登录");
		login("13800000004", "123456");
		waitToast("手机号或密码错误");
		login("13800000004", "abc123");
		assertEquals("ActOffice", started());
	}

	/**
	 * Opens the password index, taps `row` to open the chosen change screen, fills the current
	 * password and the new one twice, and submits. The screen is returned so callers can check
	 * that it closed.
	 */
	private Activity change(int row, String now, String pwd) throws Exception {
		click(start(ActChangePasswordIndex.class), row);
		Activity a = next();
		type(a, R.id.edit_password_now, now);
		type(a, R.id.edit_password, pwd);
		type(a, R.id.edit_password_check, pwd);
		click(a, R.id.btn_submit);
		return a;
	}

	@Test
	public void changeLoginAndPayPassword() throws Exception {
		signIn("G1");
		start(ActCheckPassWord.class);
		change(R.id.rl_accountpassword, "", "abc123");
		// An empty current password is rejected on screen, so the toast is read at once without
		// waiting.
		assertEquals("请输入密码", toast());
		change(R.id.rl_accountpassword, "111111", "abc123");
		waitToast("原密码错误");
		change(R.id.rl_accountpassword, "123456", "abc123");
		waitToast("密码修改成功！");
		assertEquals("abc123", server.guides.get("G1").info.getPassword());
		// The login password does not work as the pay password. The server accepts "654321" for
		// G1's pay password.
		change(R.id.rl_getmoneypassword, "123456", "112233");
		waitToast("原支付密码错误");
		Activity b = change(R.id.rl_getmoneypassword, "654321", "112233");
		waitToast("密码修改成功！");
		assertEquals("112233", server.guides.get("G1").payPwd);
		assertTrue(b.isFinishing());
	}

	@Test
	public void changePhoneThenLogin() throws Exception {
		signIn("G1");
		codeAndSubmit(start(ActChangePhoneNum.class), "13911112222");
		waitToast("手机号修改成功！");
		// The new number is stored in the app's account field before any new login.
		assertEquals("13911112222", F.ACCOUNT);
		login("13911112222", "123456");
		assertEquals("ActOffice", started());
	}
}
