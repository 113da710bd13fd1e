// Stand-in for the mdx framework's MAdapter: a list adapter over its own copy of the items.
package com.mdx.mobile.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class MAdapter extends BaseAdapter {

	private Context context;
	private List list;

	public MAdapter(Context context, List list) {
		this.context = context;
		this.list = new ArrayList(list);
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	public void AddAll(List items) {
		list.addAll(items);
		notifyDataSetChanged();
	}
}
