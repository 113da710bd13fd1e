/*
 * Item hooks: measure from the first visible position, and clear its image.
 */
package com.draderel.guider.widget.frame;

public interface WaterFallItem {
	public void makeMeasure(int firstVisibleItem);

	public void clearImage();
}
