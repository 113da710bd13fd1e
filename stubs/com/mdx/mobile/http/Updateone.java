// Stand-in for the mdx framework's Updateone: one request (method, query params, protobuf body).
package com.mdx.mobile.http;

public class Updateone {

	final String method;
	final Object params;
	final Object builder;

	public Updateone(String method, String[][] params) {
		this(method, params, null);
	}

	public Updateone(String method, Object builder) {
		this(method, null, builder);
	}

	public Updateone(String method, Object params, Object builder) {
		this.method = method;
		this.params = params;
		this.builder = builder;
	}

	public Updateone(String method, String[][] params, int type, Object builder) {
		this(method, params, builder);
	}
}
