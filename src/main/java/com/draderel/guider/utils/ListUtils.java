package com.draderel.guider.utils;

import java.util.List;

public class ListUtils {

	/**
	 * A null list counts as empty.
	 */
	public static <V> int getSize(List<V> sourceList) {
		return sourceList == null ? 0 : sourceList.size();
	}
}
