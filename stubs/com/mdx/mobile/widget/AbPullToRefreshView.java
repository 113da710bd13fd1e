// Stand-in for the mdx framework's AbPullToRefreshView: pull the list down to refresh, up to load more.
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbPullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}

	private OnHeaderRefreshListener headerListener;
	private OnFooterLoadListener footerListener;
	private boolean loadMoreEnable = true;
	private float downY;
	private int touchSlop;
	private AbsListView list;
	private TextView header;
	private TextView footer;

	public AbPullToRefreshView(Context context) {
		this(context, null);
	}

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AbsListView) {
				list = (AbsListView) getChildAt(i);
				// the list takes the room left by the header and footer
				LayoutParams lp = (LayoutParams) list.getLayoutParams();
				lp.height = 0;
				lp.weight = 1;
			}
		}
		header = indicator("正在刷新...");
		footer = indicator("正在加载...");
		addView(header, 0);
		addView(footer);
	}

	private TextView indicator(String text) {
		TextView tv = new TextView(getContext());
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, touchSlop, 0, touchSlop);
		tv.setVisibility(View.GONE);
		return tv;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener listener) {
		footerListener = listener;
	}

	public void setLoadMoreEnable(boolean enable) {
		loadMoreEnable = enable;
	}

	public void onHeaderRefreshFinish() {
		header.setVisibility(View.GONE);
	}

	public void onFooterLoadFinish() {
		footer.setVisibility(View.GONE);
	}

	private boolean atTop() {
		return list == null || list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	private boolean atBottom() {
		return list == null || list.getChildCount() == 0
				|| (list.getLastVisiblePosition() == list.getCount() - 1 && list.getChildAt(
						list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
	}

	/** The drag is taken from the list once it goes past the list's top or bottom. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			return dy > touchSlop && atTop() || -dy > touchSlop && loadMoreEnable && atBottom();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			if (dy > touchSlop && atTop() && headerListener != null) {
				header.setVisibility(View.VISIBLE);
				headerListener.onHeaderRefresh(this);
			} else if (-dy > touchSlop && loadMoreEnable && atBottom() && footerListener != null) {
				footer.setVisibility(View.VISIBLE);
				footerListener.onFooterLoad(this);
			}
		}
		return true;
	}
}
