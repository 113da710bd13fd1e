/*
 * Tests cash withdrawal: balance bills, amount entry capped at the balance with two decimals, the
 * pay password check, the success page and the new balance and bill. Checks that must fail before
 * any request and the two screens' titles are covered too. bills waits for a given number of bill
 * rows.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draderel.guider.act.ActBalance;
import com.draderel.guider.act.ActGetMoneyA;
import com.draderel.guider.act.ActGetMoneyB;
import com.draderel.guider.act.ActGetMoneyDetial;
import com.draderel.guider.act.ActGetMoneySuccsee;
import com.draderel.guider.act.ActMoney;

import org.junit.Test;

import java.util.concurrent.Callable;

public class WithdrawTest extends AppTestBase {

	private String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The adapter count includes footer views, so they are subtracted to count bills only.
	 */
	private ListView bills(final Activity a, final int rows) throws Exception {
		final ListView lv = (ListView) a.findViewById(R.id.lv_balance);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lv.getAdapter().getCount() - lv.getFooterViewsCount() == rows;
			}
		});
		return lv;
	}

	@Test
	public void withdrawCappedAmountWithPayPassword() throws Exception {
		signIn("G1");
		Activity bal = start(ActBalance.class);
		bills(bal, 3);
		click(bal, R.id.btn_getmoney);
		Activity a = next();
		assertEquals(ActGetMoneyA.class, a.getClass());
		assertEquals("wangxm@example.com", text(a, R.id.edit_alipay));
		// 2000 exceeds the 1280.00 balance and is capped to it with two decimals; 100.505 is cut
		// to 100.50, not rounded to 100.51.
		type(a, R.id.edit_money, "2000");
		assertEquals("1280.00", text(a, R.id.edit_money));
		type(a, R.id.edit_money, "100.505");
		assertEquals("100.50", text(a, R.id.edit_money));
		click(a, R.id.btn_next);
		final Activity b = next();
		assertEquals(ActGetMoneyB.class, b.getClass());
		type(b, R.id.edit_password, "000000");
		click(b, R.id.btn_ok);
		// A wrong pay password keeps ActGetMoneyB open so it can be typed again.
		waitToast("支付密码错误");
		assertFalse(b.isFinishing());
		type(b, R.id.edit_password, "654321");
		click(b, R.id.btn_ok);
		Activity ok = next();
		assertEquals(ActGetMoneySuccsee.class, ok.getClass());
		assertEquals("D-3301-001234", text(ok, R.id.tv_guideid));
		assertEquals("100.50", text(ok, R.id.tv_getmoney));
		// 1280.00 minus 100.50 gives 1179.50, and the balance list then has 4 bills with -100.50
		// as the first row.
		assertEquals("1179.50", F.money);
		bal = start(ActBalance.class);
		assertEquals("1179.50", text(bal, R.id.tv_balance));
		ListView lv = bills(bal, 4);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("-100.50", ((TextView) row.findViewById(R.id.tv_billmoney)).getText().toString());
	}

	@Test
	public void amountAndPasswordChecksStayOnDevice() throws Exception {
		signIn("G1");
		Activity a = start(ActGetMoneyA.class);
		// A bare "." becomes "0.", and a digit after a leading 0 is dropped, so "05" becomes "0".
		type(a, R.id.edit_money, ".");
		assertEquals("0.", text(a, R.id.edit_money));
		type(a, R.id.edit_money, "05");
		assertEquals("0", text(a, R.id.edit_money));
		type(a, R.id.edit_money, "");
		click(a, R.id.btn_next);
		// These messages are read at once with toast(); the server balance stays at 1280.00 after
		// them.
		assertEquals("请输入需要提取的现金", toast());
		// Sets the amount directly so ActGetMoneyB can be started without going through step A.
		F.getmoney = "10";
		Activity b = start(ActGetMoneyB.class);
		click(b, R.id.btn_ok);
		assertEquals("请输入密码", toast());
		type(b, R.id.edit_password, "654321654321654321654");
		click(b, R.id.btn_ok);
		assertEquals("输入密码有误，请重新输入", toast());
		assertEquals("1280.00", server.guides.get("G1").info.getMoney());
	}

	@Test
	public void withdrawDetailOpensWithItsTitle() throws Exception {
		assertEquals("擅长景点", text(start(ActGetMoneyDetial.class), R.id.tv_title_center));
		assertEquals("擅长景点", text(start(ActMoney.class), R.id.tv_title_center));
	}
}
