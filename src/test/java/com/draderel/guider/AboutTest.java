/*
 * These Robolectric tests drive the about screen against the seeded test server. The first test
 * follows the help, share and call rows to the URL loaded, the text shared and the intents
 * started. The second test checks that cancel leaves no trace and that a failing share shows its
 * code in a toast.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.draderel.guider.act.ActAbout;
import com.draderel.guider.act.ActHelp;
import com.draderel.guider.act.ActShare;
import com.mdx.mobile.Frame;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

public class AboutTest extends AppTestBase {

	@Test
	public void helpShareAndCall() throws Exception {
		// signIn needs a guide with this id in the server seed.
		signIn("G1");
		ActAbout a = start(ActAbout.class);
		click(a, R.id.rl_help);
		ActHelp help = (ActHelp) next();
		String url = shadowOf((android.webkit.WebView) help.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals(Frame.INITCONFIG.getUri() + "/mweb.helpCenter.do?appid=10&type=1", url);
		// The URL is fetched from the test server, which shows that the help page it names is
		// served.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("帮助中心"));
		}
		click(a, R.id.rl_recommend);
		PopupWindow pop = shadowOf(app).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		pop.getContentView().findViewById(R.id.btn_share_weixin).performClick();
		// The popup closes on the tap, and a toast shows as the share starts.
		assertTrue(!pop.isShowing() && ShadowToast.showedToast("开始分享"));
		assertEquals("分享成功", toast());
		// The share goes out as a chooser wrapping an ACTION_SEND intent that carries the text and
		// the subject.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Both actions are joined so one assert checks them together.
		assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, chooser.getAction() + send.getAction());
		assertEquals("使用E导游！有让旅游更简单 http://www.tourapp.example/download.do", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("用E导游啦！", send.getStringExtra(Intent.EXTRA_SUBJECT));
		click(a, R.id.rl_call);
		Intent call = shadowOf(app).getNextStartedActivity();
		// The call row starts a call intent with a tel: URI.
		assertEquals(Intent.ACTION_CALL + "tel:400-000-0000", call.getAction() + call.getData());
	}

	@Test
	public void cancelSharesNothingAndAFailedShareShowsItsCode() throws Exception {
		start(ActShare.class);
		ActAbout a = start(ActAbout.class);
		click(a, R.id.rl_recommend);
		PopupWindow pop = shadowOf(app).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.btn_cancel).performClick();
		// Cancel posts nothing: no toast and no started activity.
		assertTrue(!pop.isShowing() && toast() == null && shadowOf(app).getNextStartedActivity() == null);
		// From here on Robolectric checks each started activity against the installed ones. The
		// SMS share below is expected to fail, with the code from the toast.
		shadowOf(app).checkActivities(true);
		click(a, R.id.rl_recommend);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_share_sms).performClick();
		assertEquals("分享失败[40000] ", toast());
	}
}
