// Stand-in for the Umeng social SDK's config: holds the single sign-on handlers by request code.
package com.umeng.socialize.controller;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	/** Null: sharing goes through Android's chooser, so no sign-on handler is ever registered. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
