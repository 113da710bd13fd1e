/*
 * Supplies pages for a looping image carousel built from local drawables: each list entry is a
 * drawable resource ID that is set as the background of an MImageView. Item views are inflated
 * once and then reused through a ViewHolder kept in the view's tag.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.adapter.LoopPagerAdapter;
import com.mdx.mobile.widget.MImageView;
import com.draderel.guider.R;

import java.util.List;

/**
 * 闪光本地图片适配
 * 
 *
 */
public class AdaPagerFlash extends LoopPagerAdapter<Integer> {
	private LayoutInflater layoutInflater;

	public AdaPagerFlash(Context context, List<Integer> flData) {
		super(context, flData);
		layoutInflater = LayoutInflater.from(getContext());
	}

	@Override
	public View getView(final int position, View contentView) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = layoutInflater.inflate(R.layout.item_flash, null);
			holder = new ViewHolder(contentView);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		// The Integer from get(position) is used as a drawable resource ID, and an ID with no
		// resource makes setBackgroundResource throw Resources.NotFoundException.
		holder.imageView.setBackgroundResource(get(position));
		holder.imageView.setType(0);
		return contentView;
	}

	private class ViewHolder {
		@ViewInject(R.id.img)
		private MImageView imageView;

		public ViewHolder(View contentView) {
			ViewUtils.inject(this, contentView);
		}
	}
}
