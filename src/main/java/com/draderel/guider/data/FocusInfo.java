package com.draderel.guider.data;

/**
 * One banner page: the image it shows.
 */
public class FocusInfo {

	private String imgUrl;

	public FocusInfo(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}
}
