/*
 * Callback given a move's direction, step, indices and a payload.
 */
package com.draderel.guider.widget.frame;

public interface CurrentView {
	public void moveNow(int direct, int step, int newIndex,
			int currentViewIndex, int currentDisplayIndex, Object obj);
	
	
}
