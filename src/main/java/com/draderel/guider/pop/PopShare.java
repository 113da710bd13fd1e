/*
 * Each popup sets the share title and text on the one static mController when it is built. The
 * tapped button's index then picks the platform, and postShare reports the outcome to the screen's
 * listener. Every button, including cancel, closes the popup.
 */
package com.draderel.guider.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.draderel.guider.R;

/**
 * Bottom menu of share targets. A tap shares the title, text and link through mController and
 * reports to the screen's listener.
 */
public class PopShare extends PopupWindow implements View.OnClickListener {

	/**
	 * Static and shared, so a share always posts the title and text of the most recently built
	 * PopShare.
	 */
	public static final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.draderel.guider.share");

	/**
	 * BUTTONS and MEDIAS are parallel arrays: the button at index i shares to the platform at
	 * index i, so both must keep the same order and length.
	 */
	private static final int[] BUTTONS = { R.id.btn_share_weixin, R.id.btn_share_circle,
			R.id.btn_share_qq, R.id.btn_share_sina, R.id.btn_share_sms };
	private static final SHARE_MEDIA[] MEDIAS = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
			SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.SMS };

	private Activity act;
	private View parent;
	private SnsPostListener listener;

	/**
	 * imageUrl is not sent: the share goes out as text.
	 */
	public PopShare(Activity act, View parent, String title, String content,
			String imageUrl, String targetUrl, SnsPostListener listener) {
		super(LayoutInflater.from(act).inflate(R.layout.pop_share, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.act = act;
		this.parent = parent;
		this.listener = listener;
		// With a background set, a tap outside or Back closes the popup.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		mController.setShareTitle(title);
		// The link is added to the text: content "abc" with link "url" becomes "abc url". An empty
		// or null link leaves the content as it is.
		mController.setShareContent(TextUtils.isEmpty(targetUrl) ? content : content + " " + targetUrl);
		View view = getContentView();
		for (int id : BUTTONS) {
			view.findViewById(id).setOnClickListener(this);
		}
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	public void show() {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Dismissed first for every button. btn_cancel matches no entry in BUTTONS, so it only
		// closes.
		dismiss();
		for (int i = 0; i < BUTTONS.length; i++) {
			if (v.getId() == BUTTONS[i]) {
				mController.postShare(act, MEDIAS[i], listener);
			}
		}
	}
}
