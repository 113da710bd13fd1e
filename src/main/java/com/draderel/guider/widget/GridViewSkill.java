/*
 * Non-interactive chip that shows a language name, with a delete icon shown only in edit mode.
 * setValue sets the text, toggles the icon and always applies the unselected style.
 * setCheckBackGround is the only path to the selected style.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draderel.guider.R;
import com.draderel.guider.data.DataLanguage;

import java.util.List;

public class GridViewSkill extends LinearLayout {

	Context mcontext;
	Button btn_language;
	ImageView img_del;//删除按钮
	List<String> language;
	boolean status;

	public GridViewSkill(Context context) {
		super(context);
		this.mcontext = context;
		initView();
	}

	public GridViewSkill(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mcontext = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.gridview_skill, this);
		btn_language = (Button) view.findViewById(R.id.btn_language);
		// The button itself does not react to taps, so they can reach the parent, such as a grid
		// item click.
		btn_language.setClickable(false);
		img_del = (ImageView) view.findViewById(R.id.img_del);

	}

	/**
	 * isEdit true shows the delete icon and false hides it, so a reused chip drops the previous
	 * state.
	 */
	public void setValue(DataLanguage item,boolean isEdit) {
		if(isEdit){
			img_del.setVisibility(View.VISIBLE);
		}else{
			img_del.setVisibility(View.GONE);
		}
		btn_language.setText(item.getName());
		// Always resets to the unselected look, since setValue never checks any selection.
		setBackGround();
	}

	/**
	 * Selected look: a bg_language_s background and white text, using setBackground on API 16 and
	 * later.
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
	 * Unselected look: a bg_language_n background and opaque dark grey text.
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
