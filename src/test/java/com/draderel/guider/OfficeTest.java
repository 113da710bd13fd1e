/*
 * Tests the office screen and its host frame: the work calendar, work status with location, exit
 * by pressing back twice, and the new-order dialog. Each test calls `login(workStatus)` first. It
 * sets the guide's status on the server before signing in and clears static app state that another
 * test may have left: location, the dialog flag and the chosen date. The calendar helpers find a
 * day cell by its visible number and read the drawable resource behind it. `pick` sets a date
 * through the date dialog.
 */
package com.draderel.guider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draderel.guider.act.*;
import com.draderel.guider.service.NewOrderService;
import com.draderel.guider.widget.DialogNewOrder;

import com.mdx.mobile.entity.statistic.StatisticalService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import server.GuideServer;

public class OfficeTest extends AppTestBase {

	/**
	 * Background drawables of calendar cells: one for a rest day and one for a day with an order.
	 */
	static final int REST = R.drawable.bg_sign_o, BOOKED = R.drawable.bg_sign_g;
	GuideServer.Guide g;
	ActOffice office;

	void login(int workStatus) {
		g = server.guides.get("G1");
		g.info.setWorkStatus(workStatus);
		signIn("G1");
		F.location = F.locationbuffer = null;
		F.NEWORDERDIALOG = false;
		ActOffice.chooseDateString = "";
	}

	/**
	 * Finds the calendar cell showing `day`. Only the first visible match is returned.
	 */
	View cell(int day) {
		return find((ViewGroup) office.findViewById(R.id.itemcalendar), "" + day);
	}

	/**
	 * Depth-first search for a visible TextView whose text equals `text`. Containers are searched
	 * into but never returned themselves, and hidden views are skipped. Returns null when nothing
	 * matches.
	 */
	static View find(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			View f = v instanceof ViewGroup ? find((ViewGroup) v, text)
					: v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	int mark(int day) {
		// Returns 0 for a cell with no background. Otherwise it returns the resource id the
		// background was built from, which can be compared with REST and BOOKED.
		return cell(day).getBackground() == null ? 0 : shadowOf(cell(day).getBackground()).getCreatedFromResId();
	}

	void pick(Calendar c) {
		click(office, R.id.rl_choosedate);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the date-set callback and the calendar redraw before the caller reads any cell.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void frameHostsOfficeAndBackTwiceWithinTwoSecondsExits() throws Exception {
		login(0);
		AgFrame frame = start(AgFrame.class);
		assertTrue(frame.getLocalActivityManager().getCurrentActivity() instanceof ActOffice);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		frame.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The first back press only shows a toast and sets the exit flag. The frame stays open
		// until that flag times out.
		assertEquals("再按一次退出程序", toast());
		assertTrue(AgFrame.ExitHelp.getExit());
		assertFalse(frame.isFinishing());
		waitFor(() -> !AgFrame.ExitHelp.getExit());
		// Once the flag has cleared, this press counts as a new first press. The next one falls
		// inside the window.
		frame.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// Turns `System.exit` into an exception so the test JVM survives the exit call.
		// `checkPermission` is left empty so every other check passes. The manager is removed in
		// `finally`.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			frame.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(frame.isFinishing());
		java.util.List<String> events = StatisticalService.getInstance(frame).events;
		// The last recorded statistics event must be the app-stop event, logged before the exit.
		assertTrue(events.get(events.size() - 1).startsWith("appStop"));
	}

	@Test
	public void calendarMarksTogglesRestDayAndOpensBookedDay() throws Exception {
		login(0);
		office = start(ActOffice.class);
		final int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		waitFor(() -> mark(today) == BOOKED);
		final Calendar next = Calendar.getInstance();
		// Moves to day 1 before adding a month so the later day-15 checks fall in the month after
		// this one whatever today's date is.
		next.set(Calendar.DAY_OF_MONTH, 1);
		next.add(Calendar.MONTH, 1);
		pick(next);
		// The header reads the English month name, a space, the year and a trailing space.
		assertEquals(next.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + next.get(Calendar.YEAR) + " ",
				((TextView) office.findViewById(R.id.tv_choosedate)).getText().toString());
		next.set(Calendar.DAY_OF_MONTH, 15);
		// `%tF` gives the yyyy-MM-dd key under which the server calendar stores the day.
		final String key = String.format("%tF", next);
		// The first click marks day 15 as rest on screen and on the server. The second click
		// removes both.
		cell(15).performClick();
		waitFor(() -> mark(15) == REST && g.calendar.containsKey(key));
		cell(15).performClick();
		waitFor(() -> mark(15) != REST && !g.calendar.containsKey(key));
		pick(Calendar.getInstance());
		assertEquals(BOOKED, mark(today));
		cell(today).performClick();
		// Clicking today's booked cell opens its order detail, with the order id in the `id`
		// extra.
		Intent detail = waitStarted();
		assertEquals("O0902", detail.getStringExtra("id"));
		// After a fixed month is picked, this grid cell must show that month's first day.
		pick(new GregorianCalendar(2026, Calendar.FEBRUARY, 1));
		assertEquals("1", ((TextView) office.findViewById(R.id.date17_monday)).getText().toString());
	}

	Intent waitStarted() throws Exception {
		// A one-slot array lets the lambda store the intent it polled, since a lambda cannot
		// assign a local variable.
		final Intent[] i = new Intent[1];
		waitFor(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
		return i[0];
	}

	/**
	 * Sets the geocoder reply to an address in `province` and sends a network location at 30.25,
	 * 120.15. Passing null gives an address with no province, which the start-work test uses as a
	 * failed location.
	 */
	void feed(String province) {
		Address a = new Address(Locale.CHINA);
		a.setAdminArea(province);
		a.setLocality("杭州市");
		a.setAddressLine(0, "杭州市西湖区文三路1号");
		// Uses the geocoder inside the application's location client.
		shadowOf(((MApplication) app).mLocationClient.geocoder).setFromLocation(Arrays.asList(a));
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(30.25);
		l.setLongitude(120.15);
		l.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void workStatusSendsLocationAndTogglesRestPanel() throws Exception {
		login(0);
		feed("浙江省");
		office = start(ActOffice.class);
		final TextView btn = (TextView) office.findViewById(R.id.btn_workstatus);
		assertEquals("杭州市西湖区文三路1号", ((TextView) office.findViewById(R.id.tv_address)).getText().toString());
		btn.performClick();
		waitFor(() -> btn.getText().toString().equals("停止工作"));
		assertEquals(1, g.info.getWorkStatus());
		assertEquals("浙江省 杭州市 30.25 120.15", g.province + " " + g.city + " " + g.lat + " " + g.lng);
		assertEquals(View.GONE, office.findViewById(R.id.ll_rest).getVisibility());
		// Starting work also starts the new-order service.
		assertEquals(NewOrderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		btn.performClick();
		waitFor(() -> btn.getText().toString().equals("开始工作"));
		assertEquals(0, g.info.getWorkStatus());
		assertEquals(View.VISIBLE, office.findViewById(R.id.ll_rest).getVisibility());
		feed(null);
		// Refreshes the address so the screen gets the address with no province before starting
		// work.
		click(office, R.id.ll_address);
		btn.performClick();
		assertEquals("位置获取失败，请刷新后再开始工作！", toast());
		// Gives any reply still in flight time to land, so the checks see the final status: 0 on
		// the server and in the app.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, g.info.getWorkStatus());
		assertEquals(0, F.workStatus);
	}

	@Test
	public void workingGuideResendsLocationUntilTheScreenIsGone() throws Exception {
		login(1);
		feed("浙江省");
		ActivityController<ActOffice> c = Robolectric.buildActivity(ActOffice.class).setup();
		// A guide who is already working sends the location as soon as the screen is set up.
		waitFor(() -> "浙江省".equals(g.province));
		c.pause().stop().destroy();
		Calendar next = Calendar.getInstance();
		next.add(Calendar.MONTH, 1);
		// The date is set only after destroy, so it must not reach the server calendar within the
		// 300 ms wait.
		ActOffice.chooseDateString = String.format("%tF", next);
		Thread.sleep(300);
		assertFalse(g.calendar.containsKey(ActOffice.chooseDateString));
	}

	@Test
	public void noConnectionAsksTheCalendarOnce() throws Exception {
		login(0);
		server.stop();
		office = start(ActOffice.class);
		// The calendar request happens once, so the network-error toast must appear exactly once.
		waitToastOnce("连接错误,请检查网络!");
	}

	@Test
	public void newOrderWatchShowsDialogOnceAndTipOpensNewOrders() throws Exception {
		login(1);
		AgFrame frame = start(AgFrame.class);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(NewOrderService.class.getName(), service.getComponent().getClassName());
		// Runs the watch service by hand with the intent the frame started.
		Robolectric.buildService(NewOrderService.class, service).create().startCommand(0, 1);
		waitFor(() -> orderDialogs() == 1);
		DialogNewOrder d = (DialogNewOrder) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertTrue(F.NEWORDERDIALOG);
		d.findViewById(R.id.jumptip).performClick();
		assertFalse(F.NEWORDERDIALOG);
		assertEquals(ActNewOrder.class.getName(), waitStarted().getComponent().getClassName());
		// Moves the main looper 31 seconds ahead and waits half a second in real time for later
		// polls. The dialog count must stay at one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, orderDialogs());
	}

	/**
	 * Counts shown dialogs of the new-order type and ignores every other dialog.
	 */
	int orderDialogs() {
		int n = 0;
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			n += d instanceof DialogNewOrder ? 1 : 0;
		}
		return n;
	}
}
