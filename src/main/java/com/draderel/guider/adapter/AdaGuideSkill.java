/*
 * Binds DataLanguage entries to GridViewSkill cells, building a cell only when none is recycled
 * and refilling it from the entry at its position.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.guider.data.DataLanguage;
import com.draderel.guider.widget.GridViewSkill;

import java.util.List;

public class AdaGuideSkill extends MAdapter {

	private GridViewSkill gridViewSkill;

	private List<DataLanguage> _list;

	private boolean _isEdit;

	public AdaGuideSkill(Context context, List<DataLanguage> list, boolean isEdit) {
		super(context, list);

		_list = list;
		_isEdit = isEdit;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			gridViewSkill = new GridViewSkill(getContext());

			convertView = gridViewSkill;

		}

		GridViewSkill item = (GridViewSkill) convertView;
		// Every cell gets the same edit flag, fixed when the adapter is built.
		item.setValue(_list.get(position), _isEdit);

		return convertView;
	}

}
