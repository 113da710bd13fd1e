/*
 * Shows one language as a toggle button whose selected state is kept in F.language, a
 * comma-separated string shared by all instances. setValue sets the label and highlights it if
 * F.language already names it. Each click parses F.language again. It then either removes the
 * label and rebuilds the string, or appends the label while fewer than four entries are present.
 */
package com.draderel.guider.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.data.DataLanguage;

import java.util.ArrayList;
import java.util.List;

public class GridViewLanguage extends LinearLayout {

	Context mcontext;
	Button btn_language;
	List<String> language;
	boolean status;
	String[] selected;

	public GridViewLanguage(Context context) {
		super(context);
		this.mcontext = context;
		initView();
	}

	public GridViewLanguage(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mcontext = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.gridview_language, this);
		btn_language = (Button) view.findViewById(R.id.btn_language);
		language = new ArrayList<String>();

		// An empty F.language splits into one empty entry, so the list has size 1 rather than 0.
		selected = F.language.split(",");
		for (int i = 0; i < selected.length; i++) {
			language.add(selected[i]);
		}

		btn_language.setOnClickListener(new android.view.View.OnClickListener() {
			// Holds the position of the matched entry between the search loop and the removal
			// below.
			int index = 0;

			@Override
			public void onClick(View arg0) {
				// The list is rebuilt on every click because other instances may have changed
				// F.language since the last click.
				status = false;
				selected = F.language.split(",");
				language = new ArrayList<String>();
				for (int i = 0; i < selected.length; i++) {
					language.add(selected[i]);
				}
				// The match ignores case, and when an entry repeats, the last match wins.
				for (int j = 0; j < language.size(); j++) {
					if (btn_language.getText().toString()
							.equalsIgnoreCase(language.get(j))) {
						status = true;
						index = j;
					}
				}
				// Deselect: "en,fr,de" clicked on "fr" removes index 1 and rebuilds the string as
				// "en,de".
				if (status) {
					F.language = "";// 清空数据
					language.remove(index);
					setBackGround();
					for (int i = 0; i < language.size(); i++) {
						// The first remaining item replaces the empty string, and later ones are
						// appended after a comma.
						if (F.language == "") {
							F.language = language.get(i);
						} else {
							F.language = F.language + "," + language.get(i);
						}
					}
				} else {
					// A new selection is added only while fewer than four entries exist. For
					// example, "a,b,c" becomes "a,b,c,d", and any further click on an unselected
					// language then changes nothing.
					if (language.size() < 4) {
						setCheckBackGround();
						// When F.language is empty, the label is stored without a leading comma.
						if (F.language.length() == 0) {
							F.language = btn_language.getText().toString();
						} else {
							F.language = F.language + ","
									+ btn_language.getText().toString();
						}
					}

				}
			}

		});
	}

	/**
	 * Always resets to unselected first, so a reused view does not keep the previous item's
	 * highlight, and reads the current F.language, which other instances may have changed.
	 */
	public void setValue(DataLanguage item) {
		btn_language.setText(item.getName());
		setBackGround();
		selected = F.language.split(",");

		for (int i = 0; i < selected.length; i++) {
			if (selected[i].equalsIgnoreCase(item.getName())) {
				setCheckBackGround();
			}
		}
	}

	/**
	 * Applies the selected look, a bg_language_s background with white text. API 16 and later use
	 * setBackground, and older versions use setBackgroundDrawable.
	 */
	@SuppressLint("NewApi")
	public void setCheckBackGround() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btn_language.setBackground(getResources().getDrawable(
					R.drawable.bg_language_s));

		} else {
			btn_language.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_language_s));
		}
		btn_language.setTextColor(Color.WHITE);
	}

	/**
	 * Applies the unselected look, a bg_language_n background with opaque dark grey text.
	 */
	@SuppressLint("NewApi")
	public void setBackGround() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btn_language.setBackground(getResources().getDrawable(
					R.drawable.bg_language_n));

		} else {
			btn_language.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_language_n));
		}
		btn_language.setTextColor(0xFF505050);
	}

}
