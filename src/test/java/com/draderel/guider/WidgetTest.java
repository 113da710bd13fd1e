/*
 * Tests widget behaviour: the intro pager's dots and next button, the home banner's timed advance
 * and its pause on touch, and the loading dialog while an order is taken. It also checks how the
 * new-order dialog, map pop, MImageView and AdaBanner show their data. The main looper is advanced
 * by hand, so timed steps are checked to the millisecond.
 */
package com.draderel.guider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draderel.guider.act.*;
import com.draderel.guider.adapter.AdaBanner;
import com.draderel.guider.data.FocusInfo;
import com.draderel.guider.data.Position;
import com.draderel.guider.dialog.DialogLoading;
import com.draderel.guider.widget.DialogGetNewOrderSuccess;
import com.draderel.guider.widget.ItemMapPop;
import com.mdx.mobile.widget.MImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class WidgetTest extends AppTestBase {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the resource id that dot i's background drawable was created from, as Robolectric's
	 * drawable shadow records it.
	 */
	private static int dot(LinearLayout dots, int i) {
		return shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
	}

	@Test
	public void introDotsFollowPageAndNextShowsOnLast() {
		Activity a = start(ActFlash.class);
		ViewPager pager = a.findViewById(R.id.viewPager);
		LinearLayout dots = a.findViewById(R.id.llayout);
		View next = a.findViewById(R.id.btn_next);
		assertEquals(4, dots.getChildCount());
		// bt_point_02 marks the current page and bt_point_01 the others; next shows only on the
		// last of the 4 pages.
		assertEquals(R.drawable.bt_point_02, dot(dots, 0));
		assertEquals(View.GONE, next.getVisibility());
		pager.setCurrentItem(3);
		assertEquals(R.drawable.bt_point_01, dot(dots, 0));
		assertEquals(R.drawable.bt_point_02, dot(dots, 3));
		assertEquals(View.VISIBLE, next.getVisibility());
		pager.setCurrentItem(2);
		assertEquals(R.drawable.bt_point_01, dot(dots, 3));
		assertEquals(View.GONE, next.getVisibility());
	}

	@Test
	public void homeBannerAdvancesEveryTwoSecondsAndWraps() {
		Activity a = start(ActIndex.class);
		ViewPager pager = a.findViewById(R.id.view_pager);
		View indicator = a.findViewById(R.id.indicator);
		// Each step idles 1900 ms with no move, then 100 more with a move, so the period is 2000
		// ms. The sequence 1,2,3,0,1 shows the wrap after page 3, and the indicator's private
		// "current" field follows the pager.
		for (int page : new int[] { 1, 2, 3, 0, 1 }) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
			assertNotEquals(page, pager.getCurrentItem());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertEquals(page, pager.getCurrentItem());
			assertEquals(page, (int) ReflectionHelpers.getField(indicator, "current"));
		}
	}

	@Test
	public void loadingShowsWhileOrderIsTaken() throws Exception {
		signIn("G1");
		F.msgOrderInfos.clear();
		Activity a = start(ActNewOrder.class);
		ListView lv = a.findViewById(R.id.lv_note);
		// Waits until orders are listed and the activity's private "loads" counter is back to 0,
		// so no earlier request is still open.
		waitFor(() -> F.msgOrderInfos.size() > 0 && (int) ReflectionHelpers.getField(a, "loads") == 0);
		String id = F.msgOrderInfos.get(0).getId();
		Dialog loading;
		// The click and the check run while holding the server object's lock; a reply that needs
		// that lock cannot finish before the loading dialog has been seen.
		synchronized (server) {
			// getView builds a fresh row for position 0, and its order button is clicked directly.
			lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_order).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			loading = ShadowDialog.getLatestDialog();
			assertTrue(loading instanceof DialogLoading && loading.isShowing());
		}
		// Once the lock is released the order is taken: the detail screen opens, the loading
		// dialog closes and the server records G1 as the order's guide.
		assertEquals(ActOrderDetial.class, next().getClass());
		assertFalse(loading.isShowing());
		assertEquals("G1", server.orders.get(id).getGuideId());
	}

	@Test
	public void newOrderDialogMapPopAndBannerShowData() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		F.msgOrderInfos.clear();
		// With order O1001 as the only entry, the dialog must show its id after "订单号：" and the
		// price with ￥ and two decimals.
		F.msgOrderInfos.add(server.orders.get("O1001").build());
		Dialog d = new DialogGetNewOrderSuccess(a, 0);
		d.show();
		assertEquals("李雷", text(d.getWindow().getDecorView(), R.id.tv_name));
		assertEquals("订单号：O1001", text(d.getWindow().getDecorView(), R.id.tv_orderid));
		assertEquals("￥450.00", text(d.getWindow().getDecorView(), R.id.tv_price));
		ItemMapPop pop = new ItemMapPop(a);
		pop.setItemValue(new Position("杭州 西湖"));
		assertEquals("地址: 杭州 西湖", text(pop, R.item_map.address));
		MImageView img = new MImageView(a);
		img.setBackgroundResource(R.drawable.nopic);
		// Even with a null object the view must end up with a drawable.
		img.setObj(null);
		assertNotNull(img.getDrawable());
		img.setUseCDN(true);
		// With CDN on, the size is appended as the fileImgSize=WxH query, e.g. 48x48.
		assertEquals("http://h/a.png?fileImgSize=48x48", img.getImageUrl("http://h/a.png", 48, 48));
		ViewPager pager = new ViewPager(a);
		a.setContentView(pager);
		// One URL points at an image on the fake server, the other is the literal "null".
		AdaBanner ada = new AdaBanner(a, new ArrayList<FocusInfo>(Arrays.asList(new FocusInfo("http://127.0.0.1:" + server.getPort() + "/img/u1.png"), new FocusInfo("null"))));
		pager.setAdapter(ada.setInfiniteLoop(true));
		// In infinite-loop mode the count is Integer.MAX_VALUE, so position 5 is valid with only 2
		// items and pages get laid out.
		pager.setCurrentItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Integer.MAX_VALUE, ada.getCount());
		assertTrue(pager.getChildCount() > 0);
	}

	@Test
	public void bannerPausesWhileTouched() {
		// Holding a touch stops the advance for 5 s, page stays 0; two seconds after release it
		// moves to 1.
		ViewPager pager = start(ActIndex.class).findViewById(R.id.view_pager);
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, pager.getCurrentItem());
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, pager.getCurrentItem());
	}
}
