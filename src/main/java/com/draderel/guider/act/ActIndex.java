/*
 * Home screen with an auto-scrolling banner and a circle indicator under it. dataLoad sends
 * request L100021 with F.businessid. When that reply arrives, its error message is shown as a
 * toast.
 */
package com.draderel.guider.act;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.protobuf.Retn;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.adapter.AdaPagerFlash;
import com.draderel.guider.widget.HeaderLayout;
import com.draderel.guider.widget.viewpagerindicator.AutoScrollViewPager;
import com.draderel.guider.widget.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.List;

public class ActIndex extends MActivity {
	@ViewInject(R.id.view_head)
	private HeaderLayout view_head;
	@ViewInject(R.id.view_pager)
	private AutoScrollViewPager view_pager;
	@ViewInject(R.id.indicator)
	private CirclePageIndicator indicator;
	@ViewInject(R.id.rl_banner)
	private RelativeLayout rl_banner;
	private AdaPagerFlash mAdapter;
	/**
	 * The same drawable is listed four times, so the banner always has four pages.
	 */
	private List<Integer> images = Arrays.asList(R.drawable.loading, R.drawable.loading, R.drawable.loading, R.drawable.loading);

	@Override
	public void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_index);
		// 先初始化注解
		ViewUtils.inject(this);
		view_head.setTitle(this, "首页");
		// The banner advances every 2000 ms. setCycle(true) wraps from the last page back to the
		// first.
		view_pager.setInterval(2000);
		view_pager.startAutoScroll();
		view_pager.setCycle(true);
		view_pager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_TO_PARENT);
		mAdapter = new AdaPagerFlash(this, images);
		view_pager.setAdapter(mAdapter);

		// Set after the pager has its adapter, so the indicator can read the page count.
		indicator.setViewPager(view_pager);
	}

	@Override
	public void dataLoad(int[] typs) {
		loadData(new Updateone[] { new Updateone("L100021", new String[][] { { "businessid", F.businessid } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// The toast shows getErrorMsg whatever the error code is.
		if (son.mgetmethod.equals("L100021")) {
			Retn.Msg_Retn.Builder build = (Retn.Msg_Retn.Builder) son.build;
			Toast.makeText(ActIndex.this, build.getErrorMsg(), Toast.LENGTH_SHORT).show();
		}
	}

}
