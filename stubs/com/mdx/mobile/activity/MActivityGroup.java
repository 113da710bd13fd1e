// Stand-in for the mdx framework's MActivityGroup: hosts child screens through LocalActivityManager.
package com.mdx.mobile.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.Frame;
import com.mdx.mobile.widget.AMLayout;

public abstract class MActivityGroup extends ActivityGroup {

	public interface OnCurrAct {
		void onCurr(boolean bol, String id, Object obj);
	}

	private AMLayout contentLayout;
	private OnCurrAct onCurrAct;
	private String currId;
	private String currTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.HANDLES.add(this);
		create(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		Frame.HANDLES.remove(this);
		super.onDestroy();
	}

	protected abstract void create(Bundle savedInstanceState);

	public void setContentLayout(AMLayout layout) {
		contentLayout = layout;
	}

	/** Starts the child (or brings it back) and shows its window in the content layout. */
	public void addChild(int id, String title, Intent intent) {
		currId = String.valueOf(id);
		currTitle = title;
		View view = mLocalActivityManager.startActivity(currId, intent).getDecorView();
		contentLayout.removeAllViews();
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		onCurr();
	}

	/** The listener hears of the current child now and at each addChild. */
	public void setOnCurrAct(OnCurrAct onCurrAct) {
		this.onCurrAct = onCurrAct;
		onCurr();
	}

	private void onCurr() {
		if (onCurrAct != null && currId != null) {
			onCurrAct.onCurr(true, currId, currTitle);
		}
	}

	public void disposeMsg(int type, Object obj) {
	}

	public boolean onkeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return onkeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
