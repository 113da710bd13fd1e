/*
 * Shows a tip dialog whose jumptip area, when tapped, opens ActNewOrder, closes the dialog and
 * clears the shared F.NEWORDERDIALOG flag. Only that tap clears the flag.
 */
package com.draderel.guider.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.act.ActNewOrder;

public class DialogNewOrder extends Dialog {
	LinearLayout jumptip;

	public DialogNewOrder(Context context, int theme) {
		super(context, theme);
	}

	public DialogNewOrder(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pop_tip);
		jumptip = (LinearLayout) this.findViewById(R.id.jumptip);
		jumptip.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(getContext(), ActNewOrder.class);
				// getContext() need not be an Activity, and starting an activity from a
				// non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(in);
				DialogNewOrder.this.dismiss();
				// The flag is cleared only on this tap path; closing the dialog any other way
				// leaves it as it was.
				F.NEWORDERDIALOG = false;
			}
		});
	}
}
