/*
 * Month grid widget built from an inflated layout whose day cells are held in Date by row 1 to 6
 * and column 1 to 8. Columns 1 to 7 follow Calendar.DAY_OF_WEEK (Sunday to Saturday), and column 8
 * repeats the next row's column-1 Sunday so the grid can also be read Monday first. initDate,
 * refreshDate and refreshServiceDate write day numbers into the cells. Every other method finds a
 * day again by parsing cell text, so that text is the only link between a cell and its date. The
 * displayed year, month and today come from initDate or refreshDate, while the service date from
 * refreshServiceDate limits which cells a click may copy into ActOffice.chooseDateString. The
 * highlight methods recolour matching cells and record their positions, which refreshshowToday and
 * refreshshowServiceToday reuse later, so those need an earlier show call.
 */
package com.draderel.guider.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.guider.R;
import com.draderel.guider.act.ActOffice;

import java.util.Calendar;
import java.util.List;

public class ItemCalendar extends LinearLayout {

	/**
	 * Indexed [row][column]. Row 0 and column 0 are never filled, so every loop starts at 1.
	 * Column 8 of a row shows the same day as column 1 of the row below.
	 */
	private TextView[][] Date;
	private TextView DateTitle;

	private TextView Sunday;
	private TextView Monday;
	private LinearLayout weekend;

	/**
	 * Displayed year, 1-based month and day of month, set by initDate or refreshDate. Comparisons
	 * elsewhere use month 1 to 12, not Calendar's 0-based value.
	 */
	int year;
	int month;
	int today;

	/**
	 * Service date set by refreshServiceDate; until that call all three keep Java's default of 0.
	 */
	int service_year;
	int service_month;
	int service_today;
	/**
	 * Cell position last marked by showServiceTodaybackground, reused by refreshshowServiceToday.
	 */
	private int service_today_i;
	private int service_today_j;
	/**
	 * Cell position last greyed by showToday or refreshshowToday, so that refreshshowToday can
	 * restore that cell's text colour.
	 */
	private int oldtodayi;
	private int oldtodayj;

	public ItemCalendar(Context context) {
		super(context);
		// The array must exist and initView must fill it before initDate writes text and
		// onClickListener attaches handlers, so this order is required.
		Date = new TextView[7][9];
		initView();
		initDate();
		onClickListener();
	}

	public ItemCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		Date = new TextView[7][9];
		initView();
		initDate();
		onClickListener();
	}

	/**
	 * Inflates item_calendar into this layout and maps each cell id to its grid slot. The _sunday
	 * ids go to column 1 and the _monday ids to column 8.
	 */
	void initView() {
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.item_calendar, this);
		weekend = (LinearLayout) v.findViewById(R.id.week);
		DateTitle = (TextView) v.findViewById(R.id.datetitle);
		Sunday = (TextView) v.findViewById(R.id.sunday);
		Monday = (TextView) v.findViewById(R.id.monday);
		Date[1][1] = (TextView) v.findViewById(R.id.date7_sunday);
		Date[1][2] = (TextView) v.findViewById(R.id.date11);
		Date[1][3] = (TextView) v.findViewById(R.id.date12);
		Date[1][4] = (TextView) v.findViewById(R.id.date13);
		Date[1][5] = (TextView) v.findViewById(R.id.date14);
		Date[1][6] = (TextView) v.findViewById(R.id.date15);
		Date[1][7] = (TextView) v.findViewById(R.id.date16);
		Date[1][8] = (TextView) v.findViewById(R.id.date17_monday);
		Date[2][1] = (TextView) v.findViewById(R.id.date17_sunday);
		Date[2][2] = (TextView) v.findViewById(R.id.date21);
		Date[2][3] = (TextView) v.findViewById(R.id.date22);
		Date[2][4] = (TextView) v.findViewById(R.id.date23);
		Date[2][5] = (TextView) v.findViewById(R.id.date24);
		Date[2][6] = (TextView) v.findViewById(R.id.date25);
		Date[2][7] = (TextView) v.findViewById(R.id.date26);
		Date[2][8] = (TextView) v.findViewById(R.id.date27_monday);
		Date[3][1] = (TextView) v.findViewById(R.id.date27_sunday);
		Date[3][2] = (TextView) v.findViewById(R.id.date31);
		Date[3][3] = (TextView) v.findViewById(R.id.date32);
		Date[3][4] = (TextView) v.findViewById(R.id.date33);
		Date[3][5] = (TextView) v.findViewById(R.id.date34);
		Date[3][6] = (TextView) v.findViewById(R.id.date35);
		Date[3][7] = (TextView) v.findViewById(R.id.date36);
		Date[3][8] = (TextView) v.findViewById(R.id.date37_monday);
		Date[4][1] = (TextView) v.findViewById(R.id.date37_sunday);
		Date[4][2] = (TextView) v.findViewById(R.id.date41);
		Date[4][3] = (TextView) v.findViewById(R.id.date42);
		Date[4][4] = (TextView) v.findViewById(R.id.date43);
		Date[4][5] = (TextView) v.findViewById(R.id.date44);
		Date[4][6] = (TextView) v.findViewById(R.id.date45);
		Date[4][7] = (TextView) v.findViewById(R.id.date46);
		Date[4][8] = (TextView) v.findViewById(R.id.date47_monday);
		Date[5][1] = (TextView) v.findViewById(R.id.date47_sunday);
		Date[5][2] = (TextView) v.findViewById(R.id.date51);
		Date[5][3] = (TextView) v.findViewById(R.id.date52);
		Date[5][4] = (TextView) v.findViewById(R.id.date53);
		Date[5][5] = (TextView) v.findViewById(R.id.date54);
		Date[5][6] = (TextView) v.findViewById(R.id.date55);
		Date[5][7] = (TextView) v.findViewById(R.id.date56);
		Date[5][8] = (TextView) v.findViewById(R.id.date57_monday);
		Date[6][1] = (TextView) v.findViewById(R.id.date57_sunday);
		Date[6][2] = (TextView) v.findViewById(R.id.date61);
		Date[6][3] = (TextView) v.findViewById(R.id.date62);
		Date[6][4] = (TextView) v.findViewById(R.id.date63);
		Date[6][5] = (TextView) v.findViewById(R.id.date64);
		Date[6][6] = (TextView) v.findViewById(R.id.date65);
		Date[6][7] = (TextView) v.findViewById(R.id.date66);
		Date[6][8] = (TextView) v.findViewById(R.id.date67_monday);
	}

	/**
	 * Delegates to refreshDate, so the caller's calendar is also moved to day 1 of its month.
	 */
	public void setCalender(Calendar calendar) {
		refreshDate(calendar);
	}

	/**
	 * Attaches a listener to each of the 48 cells in rows 1 to 6, columns 1 to 8.
	 */
	public void onClickListener() {
		for (int j = 1; j <= 6; j++) {
			for (int i = 1; i <= 8; i++) {
				Date[j][i].setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Finds the clicked cell by comparing view ids across the grid, then
						// copies its day as year-MM-dd into ActOffice.chooseDateString.
						for (int j = 1; j <= 6; j++) {
							for (int i = 1; i <= 8; i++) {
								if (v.getId() == Date[j][i].getId()) {
									// In the service month only days on or after service_today
									// count. Earlier days and blank cells leave chooseDateString
									// as it was.
									if (service_month == month
											&& service_year == year) {
										String day = Date[j][i].getText()
												.toString();
										if (!TextUtils.isEmpty(day)
												&& service_today <= Integer
														.parseInt(day)) {
											// Zero-pads day and month: a cell showing 7 in month 3
											// gives year + "-03-07".
											if (Integer.parseInt(day) < 10) {
												day = "0" + day;
											}
											if (month < 10) {
												ActOffice.chooseDateString = year
														+ "-" + "0" + month + "-"
														+ day;
											} else {
												ActOffice.chooseDateString = year
														+ "-" + month + "-"
														+ day;
											}
										}

									}
									// A later month of the service year accepts any non-blank
									// cell.
									if (service_month < month
											&& service_year == year) {
										String day = Date[j][i].getText()
												.toString();
										if (!TextUtils.isEmpty(day)) {
											if (Integer.parseInt(day) < 10) {
												day = "0" + day;
											}
											if (month < 10) {
												ActOffice.chooseDateString = year
														+ "-" + "0" + month + "-"
														+ day;
											} else {
												ActOffice.chooseDateString = year
														+ "-" + month + "-"
														+ day;
											}
										}
									}
									// Any month of a later year accepts any non-blank cell. Months
									// before the service month match none of the three branches
									// and set nothing.
									if (service_year < year) {
										String day = Date[j][i].getText()
												.toString();
										if (!TextUtils.isEmpty(day)) {
											if (Integer.parseInt(day) < 10) {
												day = "0" + day;
											}
											if (month < 10) {
												ActOffice.chooseDateString = year
														+ "-" + "0" + month + "-"
														+ day;
											} else {
												ActOffice.chooseDateString = year
														+ "-" + month + "-"
														+ day;
											}
										}
									}
								}
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Redraws the grid for the month of calendar, which is itself moved to day 1 of that month.
	 */
	public void refreshDate(Calendar calendar) {
		// Reads the day before set() moves the calendar to the 1st, so today keeps the caller's
		// day.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		today = calendar.get(Calendar.DAY_OF_MONTH);

		// From here on, DAY_OF_WEEK gives the weekday of the 1st of the month.
		calendar.set(year, month - 1, 1);
		DateTitle.setText(year + "年" + month + "月");
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		int secondWeekRow;
		// DAY_OF_WEEK is 1 for Sunday. A month starting on Sunday leaves row 1 blank and begins in
		// row 2, column 1; row 1's trailing Sunday mirrors it, so the Monday-first layout shows it
		// at the end of the first week.
		if (weekDay == Calendar.SUNDAY) {
			secondWeekRow = 3;
			Date[1][8].setText("1");
		} else {
			secondWeekRow = 2;
		}
		int day = 1;
		// Clears row 1 first. When the month starts on Sunday, row 1 then holds only the 1 in its
		// column 8.
		for (int i = 1; i <= 7; i++) {
			Date[1][i].setText("");
		}
		// Blanks the columns before the 1st in the first filled row, then fills from the 1st's
		// weekday up to Saturday. Example: a month starting on Wednesday (DAY_OF_WEEK 4) leaves
		// row 1 columns 1 to 3 blank and puts 1 to 4 in columns 4 to 7.
		for (int i = 1; i < weekDay; i++) {
			Date[secondWeekRow - 1][i].setText("");
		}

		for (int i = weekDay; i <= 7; i++) {
			Date[secondWeekRow - 1][i].setText(day + "");
			day++;
		}

		for (int j = secondWeekRow; j <= 6; j++) {
			for (int i = 1; i <= 7; i++) {
				// getActualMaximum gives the true length of this month, e.g. 28 or 29 for
				// February. Cells past it are blanked because day keeps counting.
				if (day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
					// Each Sunday in column 1 is copied to column 8 of the row above. In the
					// Wednesday example, day 5 lands in both Date[1][8] and Date[2][1].
					if (i == 1) {
						Date[j - 1][8].setText(day + "");
					}
					Date[j][i].setText(day + "");
				} else {
					if (i == 1) {
						Date[j - 1][8].setText("");
					}
					Date[j][i].setText("");
				}
				day++;
			}
		}
		invalidate();
	}

	/**
	 * Stores the service date, then redraws the month already on display rather than the service
	 * month. The set() uses year and month, not the service fields, and it also moves the caller's
	 * calendar to day 1 of the displayed month.
	 */
	public void refreshServiceDate(Calendar calendar) {
		service_year = calendar.get(Calendar.YEAR);
		service_month = calendar.get(Calendar.MONTH) + 1;
		service_today = calendar.get(Calendar.DAY_OF_MONTH);

		calendar.set(year, month - 1, 1);
		DateTitle.setText(year + "年" + month + "月");
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		int secondWeekRow;
		if (weekDay == Calendar.SUNDAY) {
			secondWeekRow = 3;
			Date[1][8].setText("1");
		} else {
			secondWeekRow = 2;
		}
		int day = 1;
		for (int i = 1; i <= 7; i++) {
			Date[1][i].setText("");
		}
		for (int i = 1; i < weekDay; i++) {
			Date[secondWeekRow - 1][i].setText("");
		}

		for (int i = weekDay; i <= 7; i++) {
			Date[secondWeekRow - 1][i].setText(day + "");
			day++;
		}

		for (int j = secondWeekRow; j <= 6; j++) {
			for (int i = 1; i <= 7; i++) {
				// Month length is taken after the set() above, so it is the length of the
				// displayed month.
				if (day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
					if (i == 1) {
						Date[j - 1][8].setText(day + "");
					}
					Date[j][i].setText(day + "");
				} else {
					if (i == 1) {
						Date[j - 1][8].setText("");
					}
					Date[j][i].setText("");
				}
				day++;
			}
		}
		invalidate();
	}

	public void showTag(List<String> tag) {

	}

	/**
	 * Fills the grid for the current month during construction. cal keeps today's date, while
	 * calendar is moved to the 1st so its weekday can be read.
	 */
	private void initDate() {
		Calendar cal = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH) + 1;
		today = cal.get(Calendar.DAY_OF_MONTH);

		calendar.set(year, month - 1, 1);
		DateTitle.setText(year + "年" + month + "月");
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		int secondWeekRow;
		if (weekDay == Calendar.SUNDAY) {
			secondWeekRow = 3;
			Date[1][8].setText("1");
		} else {
			secondWeekRow = 2;
		}
		int day = 1;
		for (int i = 1; i <= 7; i++) {
			Date[1][i].setText("");
		}
		for (int i = 1; i < weekDay; i++) {
			Date[secondWeekRow - 1][i].setText("");
		}

		for (int i = weekDay; i <= 7; i++) {
			Date[secondWeekRow - 1][i].setText(day + "");
			day++;
		}

		for (int j = secondWeekRow; j <= 6; j++) {
			for (int i = 1; i <= 7; i++) {
				// cal is in the same month as calendar, so its maximum is the same month length.
				if (day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
					if (i == 1) {
						Date[j - 1][8].setText(day + "");
					}
					Date[j][i].setText(day + "");
				} else {
					if (i == 1) {
						Date[j - 1][8].setText("");
					}
					Date[j][i].setText("");
				}
				day++;
			}
		}
	}

	/**
	 * Shows column 1 and the Sunday view and hides column 8 and the Monday view. No method in the
	 * class switches this back.
	 */
	public void setStartFromSunday() {
		Sunday.setVisibility(View.VISIBLE);
		Date[1][1].setVisibility(View.VISIBLE);
		Date[2][1].setVisibility(View.VISIBLE);
		Date[3][1].setVisibility(View.VISIBLE);
		Date[4][1].setVisibility(View.VISIBLE);
		Date[5][1].setVisibility(View.VISIBLE);
		Date[6][1].setVisibility(View.VISIBLE);

		Monday.setVisibility(View.GONE);
		Date[1][8].setVisibility(View.GONE);
		Date[2][8].setVisibility(View.GONE);
		Date[3][8].setVisibility(View.GONE);
		Date[4][8].setVisibility(View.GONE);
		Date[5][8].setVisibility(View.GONE);
		Date[6][8].setVisibility(View.GONE);
	}

	public void showToday() {
		// Greys every cell whose number equals today and records the last match in scan order.
		// With today 5 in the Wednesday example, both Date[1][8] and Date[2][1] match and position
		// 2,1 is kept. Blank cells make parseInt throw NumberFormatException, which the catch
		// skips.
		for (int j = 1; j <= 6; j++) {
			for (int i = 1; i <= 8; i++) {
				try {
					if (today == Integer.parseInt(Date[j][i].getText()
							.toString())) {

						Date[j][i].setTextColor(Color.GRAY);
						oldtodayi = i;
						oldtodayj = j;
					}
				} catch (Exception e) {
				}

			}
		}
	}

	/**
	 * Puts bg_sign_t behind each cell showing service_today, but only while the service month is
	 * on display, and records the last match for refreshshowServiceToday.
	 */
	public void showServiceTodaybackground() {
		for (int j = 1; j <= 6; j++) {
			for (int i = 1; i <= 8; i++) {
				try {
					if ((month == service_month)
							&& (year == service_year)
							&& (service_today == Integer.parseInt(Date[j][i]
									.getText().toString()))) {

						Date[j][i].setBackgroundResource(R.drawable.bg_sign_t);
						service_today_i = i;
						service_today_j = j;
					}
				} catch (Exception e) {
				}

			}
		}
	}
	/**
	 * Columns 1, 7 and 8 hold Sunday, Saturday and the repeated Sunday, so they get the grey
	 * 0xffEDEDED background. The rest become transparent, and all text turns black.
	 */
	public void resetUI() {
		for (int j = 1; j <= 6; j++) {
			for (int i = 1; i <= 8; i++) {
				try {
					if (i == 1 || i == 8 || i == 7) {
						Date[j][i].setBackgroundColor(0xffEDEDED);
					} else {
						Date[j][i].setBackgroundColor(Color.TRANSPARENT);
					}
					Date[j][i].setTextColor(Color.BLACK);
				} catch (Exception e) {
				}
			}
		}
	}
	/**
	 * Marks the day of cal with bg_sign_o and white text, only when cal falls in the displayed
	 * year and month. A Sunday marks both of its cells.
	 */
	public void showTagBusydaybackground(Calendar cal) {
		int tag_year = cal.get(Calendar.YEAR);
		int tag_month = cal.get(Calendar.MONTH) + 1;
		int tag_today = cal.get(Calendar.DAY_OF_MONTH);
		if (tag_month == month && tag_year == year) {
			for (int j = 1; j <= 6; j++) {
				for (int i = 1; i <= 8; i++) {
					try {

						if (tag_today == Integer.parseInt(Date[j][i].getText()
								.toString())) {
							Date[j][i]
									.setBackgroundResource(R.drawable.bg_sign_o);
							Date[j][i].setTextColor(Color.WHITE);
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * Same check and scan as showTagBusydaybackground, but uses bg_sign_g.
	 */
	public void showTagAlreadydaybackground(Calendar cal) {
		int tag_year = cal.get(Calendar.YEAR);
		int tag_month = cal.get(Calendar.MONTH) + 1;
		int tag_today = cal.get(Calendar.DAY_OF_MONTH);

		if (tag_month == month && tag_year == year) {
			for (int j = 1; j <= 6; j++) {
				for (int i = 1; i <= 8; i++) {
					try {

						if (tag_today == Integer.parseInt(Date[j][i].getText()
								.toString())) {
							Date[j][i]
									.setBackgroundResource(R.drawable.bg_sign_g);
							Date[j][i].setTextColor(Color.WHITE);
						}
					} catch (Exception e) {
					}

				}
			}
		}
	}

	/**
	 * Works from the position stored by showServiceTodaybackground, not from day text, so that
	 * method must have found a cell first. Away from the service month, the same position is
	 * cleared to transparent.
	 */
	public void refreshshowServiceToday() {
		if ((month == service_month) && (year == service_year)) {
			Date[service_today_j][service_today_i]
					.setBackgroundResource(R.drawable.bg_sign_t);
		} else {
			Date[service_today_j][service_today_i].setBackgroundColor(Color.TRANSPARENT);
		}
	}

	public void refreshshowToday() {

		// Restores the previously greyed cell's text to 0xff505050 before greying the new match.
		// This relies on oldtodayi and oldtodayj from an earlier showToday or refreshshowToday.
		Date[oldtodayj][oldtodayi].setTextColor(0xff505050);
		for (int j = 1; j <= 6; j++) {
			for (int i = 1; i <= 8; i++) {
				try {
					if (today == Integer.parseInt(Date[j][i].getText()
							.toString())) {

						Date[j][i].setTextColor(Color.GRAY);
						oldtodayi = i;
						oldtodayj = j;
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Like showToday but with a chosen colour, and it leaves oldtodayi and oldtodayj unchanged.
	 */
	public void showToday(int color) {
		for (int j = 1; j <= 6; j++) {
			for (int i = 1; i <= 8; i++) {
				try {
					if (today == Integer.parseInt(Date[j][i].getText()
							.toString())) {

						Date[j][i].setTextColor(color);
					}
				} catch (Exception e) {
				}
			}
		}
	}
}
