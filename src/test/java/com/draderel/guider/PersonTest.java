/*
 * Tests the personal center. It shows data fetched from the server, each row opens its screen, the
 * call row dials, and logout clears the session. With the server down, the screen falls back to
 * the stored guide and shows the network error.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.draderel.guider.act.*;

import org.junit.Test;

public class PersonTest extends AppTestBase {

	@Test
	public void centerShowsGuideOpensRowsAndLogsOut() throws Exception {
		signIn("G1");
		// Setting a new balance on the server before opening the screen shows that the value on
		// screen comes from a fresh fetch.
		server.guides.get("G1").info.setMoney("99.50");
		final ActPersonCenter a = start(ActPersonCenter.class);
		waitFor(() -> "99.50".equals(((TextView) a.findViewById(R.id.tv_balance)).getText().toString()));
		assertEquals("王小明", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("（" + server.guides.get("G1").info.getAge() + "岁）", ((TextView) a.findViewById(R.id.tv_person_age)).getText().toString());
		assertEquals("3", ((TextView) a.findViewById(R.id.total_cnt)).getText().toString());
		// Paired by index with `acts`. The order row and the total-count row both open the order
		// list.
		int[] rows = { R.id.rl_personinfo, R.id.ll_balance, R.id.rl_reback, R.id.rl_about, R.id.rl_notecenter, R.id.rl_order, R.id.ll_total_cnt };
		Class<?>[] acts = { ActPersonInfo.class, ActBalance.class, ActReback.class, ActAbout.class, ActNote.class, ActOrder.class, ActOrder.class };
		for (int i = 0; i < rows.length; i++) {
			click(a, rows[i]);
			assertEquals(acts[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		click(a, R.id.rl_callus);
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		click(a, R.id.btn_logout);
		assertTrue(a.isFinishing());
		assertEquals("", F.USER_ID);
		// Logout removes every stored login entry, so the next launch has no saved login.
		assertTrue(app.getSharedPreferences("LoginCookie", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void centerWithServerDownShowsStoredGuideAndNetworkError() throws Exception {
		signIn("G1");
		server.stop();
		ActPersonCenter a = start(ActPersonCenter.class);
		waitToast("连接错误,请检查网络!");
		// With no server reply the screen shows the stored balance.
		assertEquals("1280.00", ((TextView) a.findViewById(R.id.tv_balance)).getText().toString());
	}
}
