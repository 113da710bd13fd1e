/*
 * Tests login at launch and on the login screen. `stored` writes a login record with a chosen
 * password before launch. The launch tests then check which screen opens and which toast shows,
 * for a matching password, a refused password and no server. The other two tests cover a form
 * login that stores the guide, and input that is rejected.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.jpush.android.api.JPushInterface;

import com.alvinor.wifi.probuffer.guide.MBGuide;
import com.draderel.guider.act.ActLauch;

import org.junit.Test;

public class LoginTest extends AccountTestBase {

	private void stored(String id, String pwd) {
		// The account comes from the id's second character: "G1" gives "13800000001". The password
		// decides whether the stored login still works.
		F.setLogin(app, MBGuide.MsgGuideInfo.newBuilder().setId(id).setAccount("1380000000" + id.charAt(1)).setPassword(pwd));
		// Clears the current user id so that the launch starts with no signed-in guide in memory.
		F.USER_ID = "";
	}

	@Test
	public void launchChecksStoredLogin() throws Exception {
		stored("G1", "123456");
		start(ActLauch.class);
		assertEquals("AgFrame", started());
		assertEquals("王小明", F.name);
		assertEquals(server.guides.get("G1").info.getVerify(), F.VERIFY);
	}

	@Test
	public void launchWithRefusedLoginGoesToLogin() throws Exception {
		stored("G1", "000000");
		start(ActLauch.class);
		assertEquals("ActLogin", started());
		assertEquals("登录已失效，请重新登录", toast());
	}

	@Test
	public void launchOfflineStaysWithToast() throws Exception {
		server.stop();
		start(ActLauch.class);
		waitToast("连接错误,请检查网络!");
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void loginStoresGuide() throws Exception {
		// Reset to null so the next assertion shows the login set the push alias.
		JPushInterface.alias = null;
		login("13800000001", "123456");
		assertEquals("ActOffice", started());
		assertEquals("G1", F.USER_ID);
		assertEquals("G1", JPushInterface.alias);
		// Clearing the value and calling `getLoginData` shows that the scenic spots come back from
		// the stored login record.
		F.scenicSpots = null;
		F.getLoginData(app);
		assertEquals("西湖,灵隐寺", F.scenicSpots);
		assertEquals("13800000001", F.ACCOUNT);
	}

	@Test
	public void loginChecksInputAndPassword() throws Exception {
		// A ten-digit number and a five-character password are both rejected before any request,
		// so their toasts can be read at once. Only the wrong six-digit password reaches the
		// server, so that case needs `waitToast`.
		login("1380000000", "123456");
		assertEquals("手机号格式不正确", toast());
		login("13800000001", "12345");
		assertEquals("输入密码有误，请重新输入", toast());
		login("13800000001", "654321");
		waitToast("手机号或密码错误");
		assertEquals("", F.USER_ID);
	}
}
