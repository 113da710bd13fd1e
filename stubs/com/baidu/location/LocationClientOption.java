// Stand-in for the Baidu location SDK's request options, read by LocationClient.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	int scanSpan;
	boolean needAddress;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** Ignored: fixes come in the platform's WGS84 coordinates, whatever type is asked for. */
	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}
}
