/*
 * The dot count comes from the bound pager's adapter. Each onPageSelected moves the fill to the
 * new page and redraws.
 */
package com.draderel.guider.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the bound pager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private int current;
	private final float radius;
	private final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 3 dp in pixels: at density 2 it is 6 px.
		radius = 3 * getResources().getDisplayMetrics().density;
		paintPage.setStyle(Paint.Style.FILL);
		paintPage.setColor(0x88FFFFFF);
		paintFill.setStyle(Paint.Style.FILL);
		paintFill.setColor(0xFFFF8800);
	}

	/**
	 * Call after the pager has its adapter. The indicator takes the pager's page listener.
	 */
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// The pager's page listener is replaced by this view.
		viewPager.setOnPageChangeListener(this);
		current = viewPager.getCurrentItem();
		requestLayout();
		invalidate();
	}

	private int getCount() {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// Dots and gaps are each 2 radii wide: with 3 pages and radius 6 that is (6 + 4) * 6 = 60
		// px, plus 1 and the padding. With 0 pages the sum turns negative and is clamped to 0
		// below.
		int width = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 + (count - 1) * 2) * radius + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(Math.max(width, 0), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		// Dots are 2 radii wide with 2 radii between them, centred in the view.
		float step = 4 * radius;
		// This gives the first dot's centre. With width 100, 3 pages and radius 6: (100 - 60) / 2
		// + 6 = 26, so the dots sit at 26, 50 and 74.
		float left = (getWidth() - (count * 2 + (count - 1) * 2) * radius) / 2 + radius;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			// current % count keeps the filled dot inside the row if current is past the last
			// page.
			canvas.drawCircle(left + i * step, cy, radius, i == current % count ? paintFill : paintPage);
		}
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
