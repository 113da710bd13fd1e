// Stand-in for the mdx framework's Son: one reply, its method and the builder of its payload.
package com.mdx.mobile.http;

public class Son {

	public String mgetmethod;
	public Object build;
	private int error;

	public Son(String method, int error, Object build) {
		this.mgetmethod = method;
		this.error = error;
		this.build = build;
	}

	public String getMetod() {
		return mgetmethod;
	}

	public int getError() {
		return error;
	}

	public Object getBuild() {
		return build;
	}
}
