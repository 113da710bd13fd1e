/*
 * List row for a news note: inflates listview_note into this layout and caches the title and time
 * views. setValue copies the title and creation time of an MBNews.MsgNewsInfo into them.
 */
package com.draderel.guider.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.guider.R;
import com.alvinor.wifi.probuffer.guide.MBNews;

public class ListViewNote extends LinearLayout {
	TextView tv_notetitle, tv_notetime;
	Context mcontext;

	public ListViewNote(Context context) {
		super(context);
		mcontext = context;
		initView();
	}

	public ListViewNote(Context context, AttributeSet attrs) {
		super(context, attrs);
		mcontext = context;
		initView();
	}

	private void initView() {
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.listview_note, this);
		tv_notetitle = (TextView) v.findViewById(R.id.tv_notetitle);
		tv_notetime = (TextView) v.findViewById(R.id.tv_notetime);

	}

	/**
	 * Both values go straight into setText, so a null note throws NullPointerException.
	 */
	@SuppressLint("NewApi")
	public void setValue(MBNews.MsgNewsInfo note) {

		tv_notetitle.setText(note.getTitle());
		tv_notetime.setText(note.getCreateTime());

	}
}
