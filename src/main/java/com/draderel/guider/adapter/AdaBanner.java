/*
 * Feeds a paging view with banner images from FocusInfo entries and reuses item views through a
 * ViewHolder kept in each view's tag. With looping switched on, getCount reports a near-endless
 * count, and getPosition folds each pager position back onto the list so the images repeat in
 * order.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.widget.MImageView;
import com.draderel.guider.R;
import com.draderel.guider.data.FocusInfo;
import com.draderel.guider.utils.ListUtils;
import com.draderel.guider.widget.RecyclingPagerAdapter;

import java.util.ArrayList;

/**
 * 闪光网络图片适配
 * 
 *
 */
public class AdaBanner extends RecyclingPagerAdapter {
	private Context context;
	private ArrayList<FocusInfo> imageIdList;

	/**
	 * Counted once in the constructor and read only by getPosition; if the list later changes
	 * length, looping positions still wrap by the old count.
	 */
	private int size;
	private LayoutInflater layoutInflater;
	private boolean isInfiniteLoop;

	public AdaBanner(Context context, ArrayList<FocusInfo> imageIdList) {
		this.context = context;
		this.imageIdList = imageIdList;
		this.size = ListUtils.getSize(this.imageIdList);
		isInfiniteLoop = false;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * With looping on, Integer.MAX_VALUE lets the pager scroll practically without end; otherwise
	 * the count follows the list's current size.
	 */
	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils
				.getSize(imageIdList);
	}

	/**
	 * get really position
	 * 
	 * @param position
	 * @return
	 */
	private int getPosition(int position) {
		// Example: with 3 images, pager position 7 gives 7 % 3 = 1, the second image. Looping
		// needs at least one image, because a size of 0 makes the modulo throw
		// ArithmeticException.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup container) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = layoutInflater.inflate(R.layout.item_flash, null);
			holder = new ViewHolder(contentView);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		holder.imageView.setType(0);
		FocusInfo focusInfo = imageIdList.get(getPosition(position));
		// An empty URL, or one ending in "null", is never loaded; a reused view is cleared instead.
		if(!TextUtils.isEmpty(focusInfo.getImgUrl())&&!focusInfo.getImgUrl().endsWith("null")){
			holder.imageView.setObj(focusInfo.getImgUrl());
		} else {
			holder.imageView.setObj(null);
		}

		contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return contentView;
	}

	/**
	 * xUtils ViewUtils.inject fills the annotated field with the view whose id is img inside the
	 * given item view.
	 */
	private class ViewHolder {
		@ViewInject(R.id.img)
		private MImageView imageView;

		public ViewHolder(View contentView) {
			ViewUtils.inject(this, contentView);
		}
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	public AdaBanner setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
}
