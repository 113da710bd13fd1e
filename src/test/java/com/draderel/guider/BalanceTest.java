/*
 * Tests the balance screen: bill paging, pull-to-refresh and the two targets of the withdraw
 * button. It also checks the error shown when the server is down. The `rows` and `pull` helpers
 * drive the `lv_balance` list and its pull-to-refresh container. Every check reads the row count
 * with footer views left out, so a loading footer is never counted as a bill.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvinor.wifi.probuffer.guide.MBGuideBill;
import com.draderel.guider.act.ActBalance;
import com.draderel.guider.act.ActBindingAlipay;
import com.draderel.guider.act.ActGetMoneyA;
import com.draderel.guider.widget.ListViewBalance;
import com.mdx.mobile.widget.AbPullToRefreshView;

import org.junit.Test;

import java.util.concurrent.Callable;

import server.GuideServer;

public class BalanceTest extends AppTestBase {

	/**
	 * Bill rows now in the list. For example, 10 adapter items with one footer gives 9.
	 */
	private int rows(ActBalance a) {
		ListView lv = (ListView) a.findViewById(R.id.lv_balance);
		return lv.getAdapter().getCount() - lv.getFooterViewsCount();
	}

	/**
	 * Drags the refresh container vertically and waits until the list holds `expect` bills. A
	 * negative `dy` drags upward to load the next page, and a positive `dy` pulls down to reload.
	 * `at` picks the edge row to scroll to first.
	 */
	private void pull(final ActBalance a, int at, float dy, final int expect) throws Exception {
		ListView lv = (ListView) a.findViewById(R.id.lv_balance);
		lv.setSelection(at);
		// Measures and lays out the list again so the new selection moves its children before the
		// touch arrives. Without this the container may not see the list at the edge that the drag
		// needs.
		lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
		lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
		AbPullToRefreshView v = (AbPullToRefreshView) a.findViewById(R.id.lv_note_refresh);
		long t = SystemClock.uptimeMillis();
		// The down and up events share one timestamp, so the drag is judged only by the 200 to
		// 200+dy distance.
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 200, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 200 + dy, 0));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(a) == expect;
			}
		});
	}

	@Test
	public void billsPageByTenAndWithdrawButtonBranches() throws Exception {
		GuideServer.Guide g = server.guides.get("G1");
		// Nine more bills on top of the seeded ones make the total 12. The first page shows 10
		// rows and one load-more adds the last 2.
		for (int i = 0; i < 9; i++) {
			g.bills.add(MBGuideBill.MsgGuideBillInfo.newBuilder().setInfo("b" + i).setMoney("+1.00").setCreateTime("2025-01-0" + (i + 1)).build());
		}
		signIn("G1");
		final ActBalance a = start(ActBalance.class);
		assertEquals("1280.00", ((TextView) a.findViewById(R.id.tv_balance)).getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(a) == 10;
			}
		});
		ListView lv = (ListView) a.findViewById(R.id.lv_balance);
		// Row 0 is still a seeded bill, so the added bills do not come first on page one.
		ListViewBalance row = (ListViewBalance) lv.getAdapter().getView(0, null, lv);
		assertEquals("订单收入 O0801", ((TextView) row.findViewById(R.id.tv_billinfo)).getText().toString());
		pull(a, 9, -300, 12);
		// After reloading, the list and the stored bill list go back to 10 entries, so a refresh
		// replaces the pages and does not append to them.
		pull(a, 0, 300, 10);
		assertEquals(10, F.msgGuideBillInfos.size());
		click(a, R.id.btn_getmoney);
		assertEquals(ActGetMoneyA.class, next().getClass());
		// Clearing the pay account sends the same button to the binding screen instead of the
		// withdraw screen.
		F.payAccount = "";
		click(a, R.id.btn_getmoney);
		assertEquals(ActBindingAlipay.class, next().getClass());
	}

	@Test
	public void noConnectionToasts() throws Exception {
		signIn("G1");
		server.stop();
		start(ActBalance.class);
		waitToast("连接错误,请检查网络!");
	}
}
