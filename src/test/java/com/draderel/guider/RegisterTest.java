/*
 * Tests the three-step sign-up, failed registrations and login of guides whose papers are pending
 * or refused. Step A takes the phone, password and SMS code, step B the name, ID number and guide
 * number, and step C offers to resubmit or close.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.draderel.guider.act.ActRegisterA;
import com.draderel.guider.act.ActRegisterB;
import com.draderel.guider.act.ActRegisterC;

import org.junit.Test;

public class RegisterTest extends AccountTestBase {

	@Test
	public void registerThroughThreeSteps() throws Exception {
		ActRegisterA a = start(ActRegisterA.class);
		// The captcha button stays disabled at 10 digits. The 11th digit typed by the next keys
		// call enables it, and the resulting number 13900009999 is the one used for the SMS code
		// below.
		keys(a, R.id.edit_phone, "1390000999");
		assertFalse(a.findViewById(R.id.btn_captcha).isClickable());
		keys(a, R.id.edit_phone, "9");
		assertTrue(a.findViewById(R.id.btn_captcha).isClickable());
		click(a, R.id.btn_captcha);
		waitToast("正在获取验证码");
		type(a, R.id.edit_password, "abc123");
		type(a, R.id.edit_captcha, server.smsCode("13900009999"));
		click(a, R.id.btn_submit);
		Activity b = next();
		assertEquals("abc123", server.guides.get(F.USER_ID).info.getPassword());
		// After step A the new guide's status is 2, and the server has stored the password.
		assertEquals(2, F.status);
		type(b, R.id.edit_name, "孙丽");
		type(b, R.id.edit_idcard, "330102199505050055");
		type(b, R.id.edit_guideno, "D-3301-007777");
		click(b, R.id.btn_submit);
		Activity c = next();
		assertEquals("孙丽", server.guides.get(F.USER_ID).info.getName());
		assertEquals("D-3301-007777", F.guideNo);
		// Resubmit sends the guide back to ActRegisterA, while OK on a fresh ActRegisterC only
		// finishes it.
		click(c, R.id.tv_resubmit);
		assertEquals("ActRegisterA", started());
		click(c = start(ActRegisterC.class), R.id.btn_ok);
		assertTrue(c.isFinishing());
	}

	@Test
	public void registerRules() throws Exception {
		ActRegisterA a = start(ActRegisterA.class);
		// The phone is already registered on the server, so both the captcha request and the
		// submit answer with the same message.
		keys(a, R.id.edit_phone, "13800000001");
		click(a, R.id.btn_captcha);
		waitToast("该手机号已被注册");
		type(a, R.id.edit_password, "abc12");
		type(a, R.id.edit_captcha, "1");
		click(a, R.id.btn_submit);
		// Read at once with toast(), unlike the server replies awaited with waitToast, so a
		// 5-character password is refused before any request is sent.
		assertEquals("密码长度太短", toast());
		type(a, R.id.edit_password, "abc123");
		click(a, R.id.btn_submit);
		waitToast("该手机号已被注册");
		a = start(ActRegisterA.class);
		keys(a, R.id.edit_phone, "13900009999");
		type(a, R.id.edit_password, "abc123");
		// A wrong code for an unregistered number gives the SMS error, and step B refuses a name
		// without an ID number.
		type(a, R.id.edit_captcha, "000000");
		click(a, R.id.btn_submit);
		waitToast("短信验证码错误");
		Activity b = start(ActRegisterB.class);
		type(b, R.id.edit_name, "孙丽");
		click(b, R.id.btn_submit);
		assertEquals("请输入身份证号", toast());
	}

	@Test
	public void guidesUnderReviewOrRefusedAreSentToUpload() throws Exception {
		// Each row holds the phone, the toast expected after login and the name expected to be
		// filled in on the upload form.
		String[][] cases = { { "13800000002", "审核中，请耐心等待。您也可以重新上传资料", "李芳" }, { "13800000003", "审核未通过，请重新上传资料", "赵强" } };
		for (String[] c : cases) {
			login(c[0], "123456");
			next();
			assertEquals(c[1], toast());
			assertEquals(c[2], ((TextView) next().findViewById(R.id.edit_name)).getText().toString());
			assertEquals("ActLogin", started());
		}
	}
}
