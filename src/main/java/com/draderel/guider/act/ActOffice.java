/*
 * Runs the guide's workbench screen, which shows the current address, a month calendar marked with
 * work days from the server, and a button that switches the guide between working and resting.
 * onResume checks login and review status before building the screen; initView must run first
 * because it injects the views that initDate, refreshAddress and disposeMessage touch. Replies
 * come back in disposeMessage or showError, told apart by request name. Two tasks on one Timer
 * share the static chooseDateString and the loadnet flag: the fast one submits a pending calendar
 * date, and the slow one refreshes the address and re-reports the work status only while no date
 * is pending.
 */
package com.draderel.guider.act;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.draderel.guider.F;
import com.draderel.guider.MApplication;
import com.draderel.guider.R;
import com.draderel.guider.service.NewOrderService;
import com.draderel.guider.widget.DialogTimePicker;
import com.draderel.guider.widget.HeaderLayout;
import com.draderel.guider.widget.ItemCalendar;
import com.alvinor.wifi.probuffer.guide.MBGuideCalendar;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActOffice extends MActivity implements View.OnClickListener {

	/**
	 * Month shown by itemCalendar and the header text; reset to now in initView and moved by the
	 * date picker.
	 */
	private Calendar calendar;
	/**
	 * The server's current date, parsed from each calendar list reply.
	 */
	private Calendar serviceCalendar;
	@ViewInject(R.id.header)
	private HeaderLayout header;
	@ViewInject(R.id.btn_workstatus)
	private Button btn_workstatus;
	@ViewInject(R.id.ll_address)
	private LinearLayout ll_address;
	@ViewInject(R.id.rl_choosedate)
	private RelativeLayout rl_choosedate;
	@ViewInject(R.id.itemcalendar)
	private ItemCalendar itemCalendar;
	@ViewInject(R.id.tv_address)
	private TextView tv_address;
	@ViewInject(R.id.tv_choosedate)
	private TextView tv_choosedate;
	@ViewInject(R.id.ll_rest)
	private LinearLayout ll_rest;
	// 审核状态
	private final int status_normal = 1, status_checking = 2, status_checked = 3;
	/**
	 * A non-empty value marks a calendar date waiting to be submitted; this class only ever clears
	 * it. Being static, it is shared by every instance.
	 */
	public static String chooseDateString = "";
	/**
	 * Work days from the last successful calendar list; null until then, so every reader here runs
	 * inside a try block.
	 */
	List<MBGuideCalendar.MsgGuideCalendarInfo> info;
	Timer timer;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_office);
		timer = new Timer();
		// Polls every 28 ms for a pending date. Both tasks share this one Timer, so a single
		// cancel stops both.
		timer.schedule(timerTask, 28L, 28L);
		// First run after 5 s, then every 60 s. It posts to refreshHandler while no date is pending and
		// no calendar request is marked as sent.
		timer.schedule(refreshMapTimerTask, 5000, 60 * 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		F.OrderStateTag = 1;
		F.ActivityTag = 1;
		// Status 1 builds the screen. Statuses 2 and 3 close it, stop its timers and open
		// registration (without a login it closes the same way), and any other value leaves the
		// views uninjected.
		if (alreadyLogin()) {
			switch (F.status) 
			{
			case status_normal:
				initView();
				initMap();
				initDate();
				break;
			case status_checking:
				finish();
				timer.cancel();
				// Login is started before registration so registration sits above it and backing
				// out of registration lands on login.
				startActivity(new Intent(ActOffice.this, ActLogin.class));
				startActivity(new Intent(ActOffice.this, ActRegisterB.class));
				Toast.makeText(ActOffice.this, "审核中，请耐心等待。您也可以重新上传资料", Toast.LENGTH_SHORT).show();
				break;
			case status_checked:
				finish();
				timer.cancel();
				startActivity(new Intent(ActOffice.this, ActLogin.class));
				startActivity(new Intent(ActOffice.this, ActRegisterB.class));
				Toast.makeText(ActOffice.this, "审核未通过，请重新上传资料", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		} else {
			finish();
			timer.cancel();
			startActivity(new Intent(ActOffice.this, ActLogin.class));
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void showkitkat() {
		// On API 19 and up, makes the status and navigation bars translucent so the layout can
		// draw under them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

	private void initView() {
		// Fills the @ViewInject fields; every view used below depends on this running first.
		ViewUtils.inject(ActOffice.this);
		header.setTitle(ActOffice.this, "工作台");
		header.btn_personalcenter.setVisibility(View.VISIBLE);
		header.btn_personalcenter.setOnClickListener(this);
		header.btn_index.setOnClickListener(this);
		header.btn_index.setVisibility(View.VISIBLE);
		ll_address.setOnClickListener(this);
		rl_choosedate.setOnClickListener(this);
		btn_workstatus.setOnClickListener(this);
		itemCalendar.setStartFromSunday();
		itemCalendar.showToday();
		// Clearing loadnet here lets both timer tasks act again once the screen is rebuilt.
		loadnet = false;
		// Since onResume calls this each time, the calendar returns to the current month whenever
		// the screen comes back.
		calendar = Calendar.getInstance();
	}

	/**
	 * Created in initDate; disposeMessage starts or stops the same service through it, so initDate
	 * must have run before a work status reply arrives.
	 */
	Intent serviceIntent;
	private void initDate() {
		dataLoad(new int[] { 0 });
		serviceIntent = new Intent(ActOffice.this, NewOrderService.class);
		// Calendar months count from 0, hence the +1: month 0 shows as "January", then the year
		// and a trailing space.
		tv_choosedate.setText(getEnglishMouth(calendar.get(Calendar.MONTH) + 1)
				+ " " + calendar.get(Calendar.YEAR) + " ");
 		refreshAddress();
		// workStatus 0 means not working: the rest panel is shown and NewOrderService is stopped;
		// otherwise it is started.
		if (F.workStatus == 0) {
			btn_workstatus.setText("开始工作");
			ll_rest.setVisibility(View.VISIBLE);
			stopService(serviceIntent);
		} else {
			ll_rest.setVisibility(View.GONE);
			btn_workstatus.setText("停止工作");
			startService(serviceIntent);
		}
	}

	private LocationClient mLocationClient;
	private void initMap() {
		mLocationClient = ((MApplication) getApplication()).mLocationClient;
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 2000 ms, in bd09ll coordinates, with address fields filled in.
		option.setScanSpan(2000);
		option.setIsNeedAddress(true);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	private void refreshAddress() {
		try {
			// Prefers the live address and caches that location in F.locationbuffer, which
			// dataLoad(1) reads province and city from; otherwise falls back to the cached
			// address, then to the unknown text. Any exception, such as a null location, shows the
			// failure text instead.
			if (F.location.getAddrStr() == null) {
				if (F.locationbuffer.getAddrStr() == null) {
					tv_address.setText("未知");
				} else {
					tv_address.setText(F.locationbuffer.getAddrStr());
				}
			} else {
				tv_address.setText(F.location.getAddrStr());
				F.locationbuffer = F.location;
			}
		} catch (Exception e) {
			tv_address.setText("定位失败，请刷新...");
		}
	}

	boolean TagShowDialog = true;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_address:
			refreshAddress();
			break;
		case R.id.rl_choosedate:
			DialogTimePicker.CreateTimePicker2(this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker dp, int year,
								int monthOfYear, int dayOfMonth) {
							// The picker's month is zero-based, as Calendar.set expects.
							calendar.set(year, monthOfYear, dayOfMonth);
							itemCalendar.refreshDate(calendar);
							itemCalendar.refreshshowToday();
							// Work-day marks are redrawn from info for the new month; while info
							// is still null the loop throws and the marks are skipped, but the
							// header text below is still updated.
							try {
								itemCalendar.resetUI();
								itemCalendar.refreshshowServiceToday();
								for (int i = 0; i < info.size(); i++) {
									String time = info.get(i).getWorkDate();
									String[] date = time.split("-");
									final Calendar workDay = Calendar
											.getInstance();
									workDay.set(Integer.parseInt(date[0]),
											Integer.parseInt(date[1]) - 1,
											Integer.parseInt(date[2]));
									if (info.get(i).getStatus() == 1) {
										itemCalendar
												.showTagBusydaybackground(workDay);
									} else {
										itemCalendar
												.showTagAlreadydaybackground(workDay);
									}
								}
							} catch (Exception e) {
							}
							tv_choosedate.setText(getEnglishMouth(calendar
									.get(Calendar.MONTH) + 1)
									+ " "
									+ calendar.get(Calendar.YEAR) + " ");
						}
					}, calendar);
			break;
		case R.id.btn_workstatus:
			// The flag flips before the request so the request carries the new value. The button
			// and panel are updated in disposeMessage; a request not sent or failed flips it back.
			if (F.workStatus == 0) {
				F.workStatus = 1;
			} else {
				F.workStatus = 0;
			}
			dataLoad(new int[] { 1 });
			break;
		case R.id.btn_personalcenter:
			Intent intent = new Intent(ActOffice.this, ActPersonCenter.class);
			startActivity(intent);
			break;
		case R.id.btn_index:
			goActivity(ActNewOrder.class);
			break;

		}
	}

	@Override
	public void dataLoad(int[] typs) {
		// typs[0] picks the request: 0 loads the calendar list, 1 sends the work status, 2 submits
		// the pending date.
		switch (typs[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone("MBGuideCalendarList",
					new String[][] {}) });
			break;
		case 1:
			try {
				// The status request is sent only when the cached location has a province.
				// Otherwise a toast is shown and the work status goes back to the one the rest
				// panel shows.
				if (!TextUtils.isEmpty(F.locationbuffer.getProvince())) {
					loadData(new Updateone[] { new Updateone("MBUpdateWorkStatus", new String[][] {
							{ "workStatus", F.workStatus + "" },
							{ "lng", F.lnga + "" },
							{ "lat", F.lata + "" },
							{ "province",
									F.locationbuffer.getProvince() },
							{ "city", F.locationbuffer.getCity() } }) });
				} else {
					restoreWorkStatus();
					Toast.makeText(ActOffice.this, "位置获取失败，请刷新后再开始工作！", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				restoreWorkStatus();
				Toast.makeText(ActOffice.this, "位置获取失败，请刷新后再开始工作！", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			// Type defaults to 1. A pending date that matches a listed work day gets type 0, and
			// if that day's status is 2 nothing is sent and its order opens instead. For example,
			// a date absent from info is sent with type 1, and one listed with status 1 is sent
			// with type 0.
			F.busy = 1;
			boolean load = true;
			try {
				for (int i = 0; i < info.size(); i++) {
					if (info.get(i).getWorkDate().equalsIgnoreCase(chooseDateString)) {
						F.busy = 0;
						if (info.get(i).getStatus() == 2) {
							loadnet = false;
							load = false;
							chooseDateString = "";
							// The order number goes under the "id" extra.
							goActivity(ActOrderDetial.class, info.get(i)
									.getOrderNo());
							break;
						}
					}
				}
				if (load) {
					loadData(new Updateone[] { new Updateone(
							"MBUpdateCalendar", new String[][] {
									{ "workDate", chooseDateString },
									{ "type", F.busy + "" } }) });
				}
			} catch (Exception e) {
			}
			break;
		}

	}

	/**
	 * Sets F.workStatus back to the status the rest panel shows: 0 while it is visible, else 1.
	 */
	private void restoreWorkStatus() {
		F.workStatus = ll_rest.getVisibility() == View.VISIBLE ? 0 : 1;
	}

	@Override
	public void showError(MException me) {

		// A work status the server did not take goes back to the one the rest panel shows. Any
		// failure clears the pending date, and after a failed calendar change (loadnet set) the
		// calendar is reloaded, so a failed reload is not repeated. Code 98 adds the network toast.
		restoreWorkStatus();
		if (me.getCode() == 98) {
			Toast.makeText(ActOffice.this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		}
		chooseDateString = "";
		if (loadnet) {
			loadnet = false;
			dataLoad(new int[] { 0 });
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply with a nonzero error code changes nothing here.
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideCalendarList")) {
				MBGuideCalendar.MsgGuideCalendarList.Builder build = (MBGuideCalendar.MsgGuideCalendarList.Builder) son
						.getBuild();
				// nowDate is split on "-" as year, month, day; the month part counts from 1, so 3
				// becomes Calendar month 2.
				String times = build.getNowDate();
				String[] dates = times.split("-");
				itemCalendar.resetUI();
				serviceCalendar = Calendar.getInstance();
				serviceCalendar.set(Integer.parseInt(dates[0]),
						Integer.parseInt(dates[1]) - 1,
						Integer.parseInt(dates[2]));
				// calendar keeps the month being shown, while serviceCalendar marks the server's
				// today within it.
				itemCalendar.refreshDate(calendar);
				itemCalendar.refreshServiceDate(serviceCalendar);
				itemCalendar.showServiceTodaybackground();
				info = build.getListList();
				for (int i = 0; i < info.size(); i++) {
					String time = info.get(i).getWorkDate();
					String[] date = time.split("-");
					final Calendar workDay = Calendar.getInstance();
					workDay.set(Integer.parseInt(date[0]),
							Integer.parseInt(date[1]) - 1,
							Integer.parseInt(date[2]));
 
					// Status 1 days get the busy background; every other status gets the other
					// one.
					if (info.get(i).getStatus() == 1) {
						itemCalendar.showTagBusydaybackground(workDay);
					} else {
						itemCalendar.showTagAlreadydaybackground(workDay);
					}
				}
			} else if (son.getMetod().equals("MBUpdateCalendar")) {
				// A saved date reloads the list so its new mark shows, and clears the pending
				// state so both timer tasks resume.
				dataLoad(new int[] { 0 });
				chooseDateString = "";
				loadnet = false;
			} else {
				// The only other request this class sends is MBUpdateWorkStatus, so its success
				// applies the already flipped F.workStatus to the button, panel and service.
				if (F.workStatus == 0) {
					btn_workstatus.setText("开始工作");
					ll_rest.setVisibility(View.VISIBLE);
					stopService(serviceIntent);
				} else {
					btn_workstatus.setText("停止工作");
					ll_rest.setVisibility(View.GONE);
					startService(serviceIntent);
				}
			}
		}
	}

	public boolean alreadyLogin() {
		// null and empty both count as logged out.
		if (TextUtils.isEmpty(F.USER_ID)) {
			return false;
		} else {
			return true;
		}
	}

	// start 选中日期后提交日历状态的定时器
	TimerTask timerTask = new TimerTask() {
		@Override
		public void run() {
			// Runs on the timer thread. loadnet keeps a date from being submitted again while its
			// request is out; it is set after dataLoad(2) and cleared by the success reply, by
			// showError, or when initView rebuilds the screen.
			if (!TextUtils.isEmpty(chooseDateString)) {
				if (!loadnet) {
					dataLoad(new int[]{2});
					handler.sendMessage(new Message());
 					loadnet = true;
				}
			}
		}
	};
	// end 选中日期后提交日历状态的定时器

	// start 1分钟刷新一次地址及其他信息的定时器

	TimerTask refreshMapTimerTask = new TimerTask() {
		@Override
		public void run() {
			if (TextUtils.isEmpty(chooseDateString)) {
				if (!loadnet) {
					// Hands off to refreshHandler because refreshAddress changes views.
					refreshHandler.sendMessage(new Message());
				}
			}
		}
	};

	/**
	 * Created with the activity on the main thread, so handleMessage runs there. Each tick while
	 * working resends the work status, which also reports the current coordinates.
	 */
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			refreshAddress();
			if (F.workStatus == 1) {
				dataLoad(new int[] { 1 });
			}
		}
	};
	// end 1分钟刷新一次地址及其他信息的定时器

	boolean loadnet = false;

 	/**
 	 * Maps 1 to 12 to English month names; any other number returns null.
 	 */
 	private String getEnglishMouth(int month) {
		String name = null;
		switch (month) {
		case 1:
			name = "January";
			break;
		case 2:
			name = "February";
			break;
		case 3:
			name = "March";
			break;
		case 4:
			name = "April";
			break;
		case 5:
			name = "May";
			break;
		case 6:
			name = "June";
			break;
		case 7:
			name = "July";
			break;
		case 8:
			name = "August";
			break;
		case 9:
			name = "September";
			break;
		case 10:
			name = "October";
			break;
		case 11:
			name = "November";
			break;
		case 12:
			name = "December";
			break;

		}
		return name;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the tags set in onResume and stops the timers started in create.
		F.ActivityTag = 0;
		F.OrderStateTag = 0;
		// Timer.cancel has no effect if onResume already cancelled this Timer.
		timer.cancel();
 	}
 
	<T> void goActivity(Class<T> cls, String id) {
		// Passes the value to the opened screen under the "id" extra.
		Intent intent = new Intent(ActOffice.this, cls);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(ActOffice.this, cls);
		startActivity(intent);
	}
}
