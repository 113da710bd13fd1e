package com.draderel.guider;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.draderel.guider.permission.JPUSH_MESSAGE";
	}
}
