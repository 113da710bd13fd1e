/*
 * Shows a swipeable pager of four intro images with one dot indicator per image. initView builds
 * the dots with the first one selected and attaches the adapter. The page listener then moves the
 * selection from the old index num to the new page, and btn_next is visible only on the last page.
 */
package com.draderel.guider.act;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.R;
import com.draderel.guider.adapter.AdaPagerFlash;

import java.util.Arrays;
import java.util.List;

/** 启动页.. */
public class ActFlash extends MActivity {

	@ViewInject(R.id.viewPager) private ViewPager viewpager;
	@ViewInject(R.id.llayout) private LinearLayout llayout;
	private AdaPagerFlash mAdapter;
	@ViewInject(R.id.btn_next) private Button btn_next;

	/**
	 * Index of the highlighted dot. It must track the pager's page so that onPageSelected can
	 * reset the previous dot.
	 */
	private int num = 0;

	private List<Integer> images = Arrays.asList(R.drawable.loading, R.drawable.loading, R.drawable.loading, R.drawable.loading);

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_flash);
		ViewUtils.inject(this);
		mAdapter = new AdaPagerFlash(this, images);
		initView();
	}

	public void initView() {
		// One dot is added per image, so getChildAt(position) in the listener lines up with pager
		// positions.
		for (int i = 0; i < images.size(); i++) {
			ImageView imgView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(3, 0, 3, 0);
			imgView.setLayoutParams(params);
			imgView.setBackgroundResource(R.drawable.bt_point_01);
			if (i == 0) {
				imgView.setBackgroundResource(R.drawable.bt_point_02);
			}
			llayout.addView(imgView);
		}
		viewpager.setAdapter(mAdapter);
		viewpager.setCurrentItem(num);

		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// For example, a swipe from page 2 to page 3 resets dot 2, highlights dot 3 and
				// shows btn_next, because 3 equals images.size() minus one.
				llayout.getChildAt(num).setBackgroundResource(R.drawable.bt_point_01);
				llayout.getChildAt(position).setBackgroundResource(R.drawable.bt_point_02);
				num = position;
				if (position == images.size() - 1) {
					btn_next.setVisibility(View.VISIBLE);
				} else {
					btn_next.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}
}
