// Stand-in for the Umeng social SDK's share service: posts through Android's ACTION_SEND chooser.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String title;
	private String content;

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/** Subject of the share (and title of the chooser). */
	public void setShareTitle(String title) {
		this.title = title;
	}

	/** Text of the share; a link goes inside it. */
	public void setShareContent(String content) {
		this.content = content;
	}

	/**
	 * Offers the title and content as text/plain to the apps of Android's chooser; the listener
	 * hears onStart, then onComplete with 200 once the chooser is up, or 40000 when it could not
	 * open.
	 */
	public void postShare(Context context, SHARE_MEDIA media, SnsPostListener listener) {
		if (listener != null) {
			listener.onStart();
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, content);
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		int code = 200;
		try {
			context.startActivity(chooser);
		} catch (ActivityNotFoundException e) {
			code = 40000;
		}
		if (listener != null) {
			listener.onComplete(media, code, new SocializeEntity(title, content));
		}
	}
}
