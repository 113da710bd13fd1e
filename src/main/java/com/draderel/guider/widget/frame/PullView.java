/*
 * Accepts a scroll distance with type and state, a time value and state updates.
 */
package com.draderel.guider.widget.frame;

public interface PullView {
	public void setScroll(float disty, int type, int state);

	public void setTime(long time);

	public void setType(int state, int microtime);
}
