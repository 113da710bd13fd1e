// Stand-in for the mdx framework's MException: an error code with its message.
package com.mdx.mobile.tasks;

public class MException extends Exception {

	private static final long serialVersionUID = 1L;
	private int code;

	public MException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
