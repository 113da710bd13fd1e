/*
 * Takes an index, size, width and length list, then scroll updates with direction, distance, step
 * and indices.
 */
package com.draderel.guider.widget.frame;

import java.util.List;

public interface DragCurr {
	public void setInd(int ind);
	public void setSize(int size);
	public void setWidth(int width);
	public void setLength(List<Integer> list);
	public void onScroll(int direct, int distance, int step,
			int currentViewIndex, int currentDisplayIndex);
}
