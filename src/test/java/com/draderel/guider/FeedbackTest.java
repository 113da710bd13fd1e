/*
 * Tests the feedback screen. Empty text is turned away at once with a toast and no request. Filled
 * text is sent, the screen closes, and the server keeps one record whose first three fields are
 * guide id, account and text. When the server refuses the guide's verify value, the typed text
 * stays, the screen stays open and nothing is stored.
 */
package com.draderel.guider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.draderel.guider.act.ActReback;

import org.junit.Test;

import java.util.Arrays;

public class FeedbackTest extends AppTestBase {

	@Test
	public void feedbackIsSentAndKept() throws Exception {
		signIn("G1");
		final ActReback a = start(ActReback.class);
		click(a, R.id.btn_reback);
		// Read right away without waiting, so this message comes from the screen itself and not
		// from a server reply.
		assertEquals("请输入要反馈的意见！", toast());
		type(a, R.id.edit_reback, "希望增加夜游订单");
		click(a, R.id.btn_reback);
		waitFor(() -> a.isFinishing());
		assertEquals("意见反馈成功！", toast());
		assertEquals(1, server.feedback.size());
		assertArrayEquals(new String[] { "G1", "13800000001", "希望增加夜游订单" }, Arrays.copyOf(server.feedback.get(0), 3));
	}

	@Test
	public void refusedFeedbackKeepsTheScreen() throws Exception {
		signIn("G1");
		final ActReback a = start(ActReback.class);
		// Changing the verify value on the server side makes the next request fail the user check.
		server.guides.get("G1").info.setVerify("w");
		type(a, R.id.edit_reback, "夜游");
		click(a, R.id.btn_reback);
		waitToast("用户验证失败，请重新登录");
		assertEquals("夜游", ((android.widget.TextView) a.findViewById(R.id.edit_reback)).getText().toString());
		assertEquals(false, a.isFinishing());
		assertEquals(0, server.feedback.size());
	}
}
