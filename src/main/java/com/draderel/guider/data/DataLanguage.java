package com.draderel.guider.data;

/**
 * One language or skill shown as a button cell.
 */
public class DataLanguage {

	private int id;
	private String name;

	public DataLanguage(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
