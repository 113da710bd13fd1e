package com.draderel.guider.data;

/**
 * A place shown on the map popup.
 */
public class Position {

	private String address;

	public Position(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}
}
