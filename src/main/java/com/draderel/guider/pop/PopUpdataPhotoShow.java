package com.draderel.guider.pop;

import android.view.View;

import com.draderel.guider.act.ActGuiderShow;

/**
 * The same camera/album menu for adding a photo to the guide's show.
 */
public class PopUpdataPhotoShow extends PopUpdataPhoto {

	private ActGuiderShow act;

	public PopUpdataPhotoShow(ActGuiderShow act, View parent) {
		super(act, parent);
		this.act = act;
	}

	@Override
	protected void takePhoto() {
		act.onTakePhoto();
	}

	@Override
	protected void pickPhoto() {
		act.onLocation();
	}
}
