/*
 * Title bar that inflates view_head and exposes its parts as fields, so the host can attach click
 * handlers. The setters change the centre title and the right-hand text. They also switch between
 * three modes: the index group shown, the share group shown, or both hidden.
 */
package com.draderel.guider.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.guider.R;

/**
 * Header Layout
 * 
 */
public class HeaderLayout extends LinearLayout {

	/*
	 * All Headers.<br> Header: back button.<br> Header: index button.<br>
	 * Header: collection button.<br>
	 */
	public Button btn_personalcenter;
	/**
	 * Refers to the same R.id.btn_index view as mindex.
	 */
	public Button btn_index;
	public TextView mtitle_center;
	public TextView rightText;
	/**
	 * Set by setTitle.
	 */
	private Activity mact;
	/**
	 * Id passed to setShare.
	 */
	private String mactID;
	private Button mback;
	private Button mindex;
	private Button mcollection;
	private Button mshare;
	public LinearLayout mlayindex;
	public LinearLayout mlayshare;
	public LinearLayout ll_retrun;
	public LinearLayout rightbutton;

	public HeaderLayout(Context context) {
		super(context);
		initView(context);
	}

	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_head,
				this);

		ll_retrun = (LinearLayout) view.findViewById(R.id.ll_retrun);
		btn_personalcenter = (Button) view.findViewById(R.id.btn_personalcenter);

		mlayindex = (LinearLayout) view.findViewById(R.id.index);
		mlayshare = (LinearLayout) view.findViewById(R.id.share);
		rightbutton = (LinearLayout) view.findViewById(R.id.rightbutton);
		mindex = (Button) view.findViewById(R.id.btn_index);
		mshare = (Button) view.findViewById(R.id.btn_share);
		mcollection = (Button) view.findViewById(R.id.btn_collection);
		btn_index = (Button) view.findViewById(R.id.btn_index);

		mtitle_center = (TextView) view.findViewById(R.id.tv_title_center);
		rightText = (TextView) view.findViewById(R.id.righttext);
	}

	/**
	 * A null or empty title keeps the layout's existing text, but act is stored either way.
	 */
	public void setTitle(Activity act, String title) {
		mact = act;
		if (title != null && title.length() != 0) {
			mtitle_center.setText(title);
		}
	}

	/**
	 * Shows the right button only for non-empty text, and no method here hides it again.
	 */
	public void setRightTitle(String title) {
		if (title != null && title.length() != 0) {
			rightText.setText(title);
			rightbutton.setVisibility(VISIBLE);
		}
	}

	/**
	 * Each mode sets both groups, so the result does not depend on earlier calls.
	 */
	public void setNavigationShow() {
		mlayindex.setVisibility(VISIBLE);
		mlayshare.setVisibility(GONE);
	}

	/**
	 * Stores id and shows the share group in place of the index group.
	 */
	public void setShare(String id) {
		mactID = id;
		mlayindex.setVisibility(GONE);
		mlayshare.setVisibility(VISIBLE);
	}

	/**
	 * Hides both the index and share groups.
	 */
	public void setHide() {
		mlayindex.setVisibility(GONE);
		mlayshare.setVisibility(GONE);
	}

}
