package com.draderel.guider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.guider.data.DataLanguage;
import com.draderel.guider.widget.GridViewLanguage;

import java.util.List;

public class AdaChooseLanguage extends MAdapter {

	private List<DataLanguage> _list;

	public AdaChooseLanguage(Context context, List<DataLanguage> list) {
		super(context, list);
		_list = list;
	}

	/**
	 * Each cell is a language toggle; a recycled cell is rebound to the language at this position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new GridViewLanguage(getContext());
		}
		((GridViewLanguage) convertView).setValue(_list.get(position));
		return convertView;
	}
}
