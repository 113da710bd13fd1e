/*
 * Reports and toggles a boolean flag for whether scrolling is allowed.
 */
package com.draderel.guider.widget.frame;

public interface MScrollAble {

	public boolean isScrollAble();
	public void setScrollAble(boolean boo);
}
