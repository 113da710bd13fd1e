/*
 * Tests order screens: new orders with paging and taking an order, a take refused because another
 * guide has the order, order detail with service start and dialing, order history, and network
 * failures. `rows` leaves footer views out of the list count. `drag` sends a vertical down/up pair
 * to a refresh container after pending main-thread work has run.
 */
package com.draderel.guider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvinor.wifi.probuffer.guide.MBOrderInfo;
import com.draderel.guider.act.*;
import com.draderel.guider.widget.ListViewNewOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import server.GuideServer;

public class OrderTest extends AppTestBase {

	GuideServer.Guide g;

	void login() {
		g = server.guides.get("G1");
		signIn("G1");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * For example, 9 items with one "no more" footer count as 8.
	 */
	static int rows(ListView lv) {
		return lv.getCount() - lv.getFooterViewsCount();
	}

	static void drag(View v, int dy) {
		// Runs pending posts and layout first so the container sees the list at its edge before
		// the touch.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
	}

	@Test
	public void newOrdersPageReloadAndTake() throws Exception {
		login();
		ActNewOrder a = start(ActNewOrder.class);
		final ListView lv = (ListView) a.findViewById(R.id.lv_note);
		// create and onResume each load page 1; a pull before the second reply is handled would have it taken for page 2
		waitFor(() -> rows(lv) == 6 && lv.getFooterViewsCount() == 0 && (int) ReflectionHelpers.getField(a, "loads") == 0);
		// Scrolls to the last row so the upward drag loads the next page.
		lv.setSelection(lv.getCount() - 1);
		drag(a.findViewById(R.id.lv_note_refresh), -200);
		// The second page brings the count to 8, and a footer appears because no more pages are
		// left.
		waitFor(() -> rows(lv) == 8 && lv.getFooterViewsCount() == 1);
		// Position 8 is the first index after the eight orders, so the view there is the footer.
		assertEquals("没有更多了", ((TextView) lv.getAdapter().getView(8, null, lv)).getText().toString());
		lv.setSelection(0);
		drag(a.findViewById(R.id.lv_note_refresh), 200);
		// Pulling down from the top reloads page one and brings the list back to its 6 rows.
		waitFor(() -> rows(lv) == 6);
		((ListViewNewOrder) lv.getAdapter().getView(0, null, lv)).btn_order.performClick();
		Activity d = next();
		assertEquals(ActOrderDetial.class, d.getClass());
		assertEquals("O1001", d.getIntent().getStringExtra("id"));
		// Taking the order assigns it to G1 on the server and marks the guide's calendar day for
		// the order date with status 2.
		assertEquals("G1", server.orders.get("O1001").getGuideId());
		assertEquals(2, g.calendar.get(server.orders.get("O1001").getGuideDate()).getStatus());
	}

	@Test
	public void takeRefusedWhenAnotherGuideTookIt() throws Exception {
		login();
		final ListView lv = (ListView) start(ActNewOrder.class).findViewById(R.id.lv_note);
		waitFor(() -> rows(lv) == 6);
		// The server gives the order to another guide before the tap, so the take must fail with
		// no screen opened and no calendar entry.
		server.orders.get("O1001").setGuideId("G4").setStatus(1);
		((ListViewNewOrder) lv.getAdapter().getView(0, null, lv)).btn_order.performClick();
		waitToast("该订单已被其他导游接走");
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(g.calendar.get(server.orders.get("O1001").getGuideDate()));
	}

	@Test
	public void orderDetailServesAndDials() throws Exception {
		login();
		// Built with the order id as an intent extra, the key the detail screen reads.
		final Activity a = Robolectric.buildActivity(ActOrderDetial.class,
				new Intent(app, ActOrderDetial.class).putExtra("id", "O0901")).setup().get();
		waitFor(() -> text(a, R.id.tv_orderid).equals("订单号：O0901"));
		assertEquals("Tom Smith 待服务 杭州 灵隐寺 2 3 英语 ￥900.00", text(a, R.id.tv_name) + " " + text(a, R.id.tv_orderstatus) + " "
				+ text(a, R.id.tv_travellocation) + " " + text(a, R.id.tv_day) + " " + text(a, R.id.tv_personnum) + " "
				+ text(a, R.id.tv_language) + " " + text(a, R.id.tv_price));
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_start_service).getVisibility());
		click(a, R.id.btn_start_service);
		// Starting service swaps the buttons and sets the order's server status to 2.
		waitFor(() -> a.findViewById(R.id.btn_is_service).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.btn_start_service).getVisibility());
		assertEquals(2, server.orders.get("O0901").getStatus());
		click(a, R.id.btn_phone);
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dial action uses ACTION_CALL with a tel: URI of the phone number.
		assertEquals("tel:13900000011", call.getDataString());
	}

	@Test
	public void orderHistoryFromPersonCenterOpensDetail() throws Exception {
		login();
		click(start(ActPersonCenter.class), R.id.ll_total_cnt);
		Activity a = next();
		final ListView lv = (ListView) a.findViewById(R.id.lv_note);
		// The history list shows three orders and a footer.
		waitFor(() -> rows(lv) == 3 && lv.getFooterViewsCount() == 1);
		lv.performItemClick(null, 1, 1);
		assertEquals("O0901", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void orderDetailWithNoConnectionAsksOnce() throws Exception {
		login();
		server.stop();
		Robolectric.buildActivity(ActOrderDetial.class, new Intent(app, ActOrderDetial.class).putExtra("id", "O0901")).setup();
		// The detail request happens once, so the error toast must show exactly once.
		waitToastOnce("网络连接错误");
	}

	@Test
	public void orderHistoryFailedLoadMoreEndsAndAsksThatPageAgain() throws Exception {
		login();
		// Four more finished orders for G1 make the history longer than one page. The first page
		// shows 6 and the second brings the total to 7.
		for (int i = 0; i < 4; i++) {
			server.orders.put("P" + i, MBOrderInfo.MsgOrderInfo.newBuilder().setId("P" + i).setGuideId("G1").setStatus(3));
		}
		ActOrder a = start(ActOrder.class);
		final ListView lv = (ListView) a.findViewById(R.id.lv_note);
		waitFor(() -> rows(lv) == 6);
		final ViewGroup pull = (ViewGroup) a.findViewById(R.id.lv_note_refresh);
		// A wrong verify value makes the load-more request fail.
		g.info.setVerify("x");
		lv.setSelection(lv.getCount() - 1);
		drag(pull, -200);
		// The last child of the refresh container is its footer, which must hide again after the
		// failure.
		waitFor(() -> pull.getChildAt(pull.getChildCount() - 1).getVisibility() == View.GONE);
		g.info.setVerify("vG1");
		// With the verify value restored, the same drag loads the failed page again rather than
		// skipping it, which is why the count becomes 7.
		drag(pull, -200);
		waitFor(() -> rows(lv) == 7);
	}
}
