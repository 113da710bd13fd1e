/*
 * Tests binding and unbinding a payment account behind an image captcha. `code` waits for a
 * captcha image and then reads the matching code from the server, keyed by the app and device ids.
 * The test covers the on-screen checks in order (empty account, passwords that differ, missing
 * code), a bind and an unbind that succeed, and the server's errors for a wrong code and a wrong
 * account.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.draderel.guider.act.ActBindingAlipay;
import com.draderel.guider.act.ActPersonInfo;
import com.draderel.guider.act.ActUnBindingAlipay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

public class PayAccountTest extends AppTestBase {

	/**
	 * The drawable now shown in the captcha image view.
	 */
	private static Drawable shown(Activity a) {
		return ((ImageView) a.findViewById(R.id.img_code)).getDrawable();
	}

	/**
	 * The code of the captcha that the screen shows. The image loader fetches the image twice (size, then pixels)
	 * and each fetch makes a new code, so the code is read once the image that the second fetch brought shows.
	 */
	private String code(final Activity a, final Drawable before) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown(a) instanceof BitmapDrawable && shown(a) != before;
			}
		});
		// The code is looked up by the app id joined with the device id.
		return server.captcha(F.APKID + F.DEVICEID);
	}

	@Test
	public void bindFromProfileWithShownCaptcha() throws Exception {
		signIn("G4");
		// Kept as a controller so the profile screen can be paused and resumed later to refresh
		// its bound label.
		ActivityController<ActPersonInfo> info = Robolectric.buildActivity(ActPersonInfo.class).setup();
		click(info.get(), R.id.rl_bindingalipay);
		Activity a = next();
		assertEquals(ActBindingAlipay.class, a.getClass());
		code(a, null);
		click(a, R.id.btn_refresh);
		// Passing the image shown before the refresh makes the wait last until the new image has
		// arrived.
		code(a, shown(a));
		click(a, R.id.btn_bind);
		// Each click hits the next on-screen check in order: no account, then passwords that
		// differ, then no code. These toasts come from the screen itself and can be read at once.
		assertEquals("请输入支付宝账户", toast());
		type(a, R.id.edit_alipay, "chen@example.com");
		type(a, R.id.edit_password, "222222");
		type(a, R.id.edit_password_re, "222223");
		click(a, R.id.btn_bind);
		assertEquals("密码不一致", toast());
		type(a, R.id.edit_password_re, "222222");
		click(a, R.id.btn_bind);
		assertEquals("请输入验证码", toast());
		type(a, R.id.edit_code, code(a, null));
		click(a, R.id.btn_bind);
		final Activity b = a;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return b.isFinishing();
			}
		});
		assertEquals("绑定成功", toast());
		assertEquals("chen@example.com", server.guides.get("G4").info.getPayAccount());
		assertEquals("222222", server.guides.get("G4").payPwd);
		// A pause and resume makes the profile screen read the bound state again.
		info.pause().resume();
		assertEquals("已绑定", ((TextView) info.get().findViewById(R.id.tv_bindalipay)).getText().toString());
	}

	@Test
	public void unbindWithShownCaptchaOpensBinding() throws Exception {
		signIn("G1");
		final Activity a = start(ActUnBindingAlipay.class);
		type(a, R.id.edit_alipay, "wangxm@example.com");
		type(a, R.id.edit_code, code(a, null));
		click(a, R.id.btn_unbind);
		assertEquals(ActBindingAlipay.class, next().getClass());
		assertEquals("解除绑定成功", toast());
		assertTrue(a.isFinishing());
		// Unbinding clears the account on the server and opens the binding screen.
		assertEquals("", server.guides.get("G1").info.getPayAccount());
	}

	@Test
	public void wrongCaptchaOrAccountShowServerMessage() throws Exception {
		signIn("G4");
		Activity a = start(ActBindingAlipay.class);
		type(a, R.id.edit_alipay, "chen@example.com");
		type(a, R.id.edit_password, "222222");
		type(a, R.id.edit_password_re, "222222");
		// Picks a code that cannot match the real one: "1111" if the real code is "0000", and
		// "0000" otherwise.
		type(a, R.id.edit_code, code(a, null).equals("0000") ? "1111" : "0000");
		click(a, R.id.btn_bind);
		waitToast("验证码错误");
		assertEquals("", server.guides.get("G4").info.getPayAccount());
		signIn("G1");
		a = start(ActUnBindingAlipay.class);
		type(a, R.id.edit_alipay, "other@example.com");
		type(a, R.id.edit_code, code(a, null));
		click(a, R.id.btn_unbind);
		waitToast("支付宝账户不正确");
		// The wrong account in the unbind form leaves the stored account as it was.
		assertEquals("wangxm@example.com", server.guides.get("G1").info.getPayAccount());
	}
}
