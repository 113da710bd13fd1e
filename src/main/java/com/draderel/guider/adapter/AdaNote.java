/*
 * Binds news records to ListViewNote rows, building a row only when no recycled view is given and
 * refilling it from the record at its position.
 */
package com.draderel.guider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.guider.widget.ListViewNote;
import com.alvinor.wifi.probuffer.guide.MBNews;

import java.util.List;

public class AdaNote extends MAdapter {

	/**
	 * Refers only to the most recently built row; getView works on the passed or new view.
	 */
	ListViewNote listViewNote;

	List<MBNews.MsgNewsInfo> list;

	public AdaNote(Context context, List<MBNews.MsgNewsInfo> noteDates) {
		super(context, noteDates);
		list = noteDates;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			listViewNote = new ListViewNote(getContext());

			convertView = listViewNote;

		}

		ListViewNote item = (ListViewNote) convertView;

		item.setValue(list.get(position));

		return convertView;
	}

}
