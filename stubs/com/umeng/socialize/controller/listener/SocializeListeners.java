// Stand-in for the Umeng social SDK's listener holder: SnsPostListener hears a share start and end.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

	public interface SnsPostListener {
		void onStart();

		/** eCode 200 = the share went out. */
		void onComplete(SHARE_MEDIA media, int eCode, SocializeEntity entity);
	}
}
