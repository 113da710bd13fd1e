// Stand-in for the mdx framework's MImageView: a UILImageView loading a url, cached or not.
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class MImageView extends UILImageView {

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setObj(String url) {
		setUrlObj(url);
	}

	public void setObjWidthNoCache(String url) {
		setBitmapConfig(null);
		cacheInMemory(false);
		cacheOnDisk(false);
		setUrlObj(url);
	}

	/** 0 plain, otherwise corners rounded by that many pixels. */
	public void setType(int type) {
		displayer(type == 0 ? new SimpleBitmapDisplayer() : new RoundedBitmapDisplayer(type));
	}
}
