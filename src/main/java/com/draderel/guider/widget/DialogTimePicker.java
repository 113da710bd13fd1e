package com.draderel.guider.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Date pickers opened on the given calendar's day. The listener gets the picker's 0-based month.
 */
public class DialogTimePicker {

	/**
	 * For past dates such as a birthday or the start of work: days after today cannot be picked.
	 */
	public static DatePickerDialog CreateTimePicker(Context context,
			DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
		DatePickerDialog dialog = create(context, listener, calendar);
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		dialog.show();
		return dialog;
	}

	/**
	 * Any date, for moving the work calendar to another month.
	 */
	public static DatePickerDialog CreateTimePicker2(Context context,
			DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
		DatePickerDialog dialog = create(context, listener, calendar);
		dialog.show();
		return dialog;
	}

	private static DatePickerDialog create(Context context,
			DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
		// A screen inside an activity group has no window of its own for a dialog.
		if (context instanceof Activity && ((Activity) context).getParent() != null) {
			context = ((Activity) context).getParent();
		}
		return new DatePickerDialog(context, listener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}
}
