// Stand-in for the mdx framework's LoopPagerAdapter: a pager adapter that reuses the pages it drops.
package com.mdx.mobile.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class LoopPagerAdapter<T> extends PagerAdapter {

	private Context context;
	private List<T> list;
	private LinkedList<View> recycled = new LinkedList<View>();

	public LoopPagerAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	public Context getContext() {
		return context;
	}

	public T get(int position) {
		return list.get(position);
	}

	/** contentView is a dropped page to reuse, or null. */
	public abstract View getView(int position, View contentView);

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(position, recycled.poll());
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		recycled.add((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
