package com.draderel.guider.widget.viewpagerindicator;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval ms once startAutoScroll is called. With
 * cycle on, the last page is followed by the first. Touching the pager pauses the scrolling.
 */
public class AutoScrollViewPager extends ViewPager {

	/** Mode 2: a swipe past the first or last page is left to the parent view. */
	public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

	private long interval = 2000;
	private boolean cycle = true;
	private boolean autoScroll = false;
	private int slideBorderMode = 0;
	private float downX;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			scrollOnce();
			sendEmptyMessageDelayed(0, interval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setSlideBorderMode(int slideBorderMode) {
		this.slideBorderMode = slideBorderMode;
	}

	public void startAutoScroll() {
		autoScroll = true;
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, interval);
	}

	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		if (count <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next < count) {
			setCurrentItem(next, true);
		} else if (cycle) {
			setCurrentItem(0, false);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handler.removeMessages(0);
			downX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			getParent().requestDisallowInterceptTouchEvent(
					!(slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && isPastBorder(ev.getX())));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (autoScroll) {
				startAutoScroll();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * A drag to the right on the first page or to the left on the last one.
	 */
	private boolean isPastBorder(float x) {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() < 2) {
			return false;
		}
		int current = getCurrentItem();
		return (current == 0 && x > downX)
				|| (current == adapter.getCount() - 1 && x < downX);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			startAutoScroll();
		}
	}
}
