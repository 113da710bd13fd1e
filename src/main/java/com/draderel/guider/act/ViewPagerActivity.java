/*
 * Each page is a new MImageView that loads its photo from the full URL of one entry. Paging keeps
 * an "n/total" counter in step through showPage.
 */
package com.draderel.guider.act;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.widget.MImageView;
import com.draderel.guider.F;
import com.draderel.guider.R;

/**
 * Full screen view of the guide's show photos in F.msgGuideShowInfos, opened on the "position"
 * extra. A tap on a photo closes it.
 */
public class ViewPagerActivity extends MActivity {

	private TextView tv_page;

	@Override
	protected void create(Bundle savedInstanceState) {
		// Hides the status bar for the photo view.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_view_pager);
		tv_page = (TextView) findViewById(R.id.tv_page);
		ViewPager vp_show = (ViewPager) findViewById(R.id.vp_show);
		vp_show.setAdapter(new ShowAdapter());
		vp_show.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
		// Without the extra, the pager opens on the first photo.
		int position = getIntent().getIntExtra("position", 0);
		vp_show.setCurrentItem(position);
		// Called directly because no page change happens at position 0, so onPageSelected may not
		// fire for the first page shown.
		showPage(position);
	}

	private void showPage(int position) {
		// Positions count from 0 but the label counts from 1: position 0 of 5 photos shows "1/5".
		tv_page.setText((position + 1) + "/" + F.msgGuideShowInfos.size());
	}

	private class ShowAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return F.msgGuideShowInfos.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are built fresh and never reused, and destroyItem drops each one from the
			// container.
			MImageView img = new MImageView(ViewPagerActivity.this);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setObj(F.getFullUrl(F.msgGuideShowInfos.get(position).getShowImg()));
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object and its view are the same MImageView.
			return view == object;
		}
	}
}
