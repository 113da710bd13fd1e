/*
 * Binds guide show records to GridViewShow cells and pairs each record with the status at the same
 * index of a parallel int array.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.guider.widget.GridViewShow;
import com.alvinor.wifi.probuffer.guide.MBGuide;

import java.util.List;

public class AdaGuiderShow extends MAdapter {

	List<MBGuide.MsgGuideShowInfo> _list;

	int[] _statuss;

	GridViewShow gridViewShow;

	public AdaGuiderShow(Context context, List<MBGuide.MsgGuideShowInfo> list, int[] statuss) {

		super(context, list);

		_list = list;

		_statuss = statuss;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			gridViewShow = new GridViewShow(getContext());

			convertView = gridViewShow;
		}

		GridViewShow item = (GridViewShow) convertView;

		// The status array is indexed by list position, so it must be at least as long as the list
		// or this throws ArrayIndexOutOfBoundsException.
		item.setValue(_list.get(position), _statuss[position]);

		return convertView;
	}

}
