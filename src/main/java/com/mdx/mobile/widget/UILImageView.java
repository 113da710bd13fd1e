/*
 * An ImageView that loads its picture through Universal Image Loader. Its setters store
 * placeholders, caching flags and a displayer, and initDisplayOptions folds them into a
 * DisplayImageOptions.Builder that is built once and then reused. setUrlObj takes a size hint from
 * the background or a default drawable, resolves the URL through getImageUrl, and starts the load.
 * Settings must be made before setUrlObj to count for that load. After the builder first exists,
 * the caching flags are no longer applied, and placeholders can be added or replaced but not
 * cleared.
 */
package com.mdx.mobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.log.MLog;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.net.URLEncoder;

public class UILImageView extends ImageView {

	public UILImageView(Context context) {
		super(context);
	}

	public UILImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UILImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private String imgUrl = "";
	private boolean cacheInMemory = true;
	private boolean cacheOnDisk = true;
	private int imageResOnLoading = 0;
	private int imageResForEmptyUri = 0;
	private int imageResOnFail = 0;
	private Drawable imageOnLoading = null;
	private Drawable imageForEmptyUri = null;
	private Drawable imageOnFail = null;
	/**
	 * Used unless displayer() is given another one; null leaves the builder's own choice in place.
	 */
	private BitmapDisplayer displayer = DefaultConfigurationFactory
			.createBitmapDisplayer();

	/**
	 * Created lazily by initDisplayOptions or supplied through setBitmapConfig, then kept across
	 * loads, so its caching choices survive later cacheInMemory or cacheOnDisk calls.
	 */
	private DisplayImageOptions.Builder bitmapConfig;
	private ImageViewAware imageViewAware;

	/**
	 * Only changes absolute http or https URLs in getImageUrl; relative paths always get the size
	 * hint.
	 */
	protected boolean useCDN = false;

	public void displayer(BitmapDisplayer displayer) {
		this.displayer = displayer;
	}

	public void showImageOnLoading(int imageResOnLoading) {
		this.imageResOnLoading = imageResOnLoading;
	}

	public void showImageOnLoading(Drawable imageOnLoading) {
		this.imageOnLoading = imageOnLoading;
	}

	public void showImageForEmptyUri(int imageForEmptyUri) {
		this.imageResForEmptyUri = imageForEmptyUri;
	}

	public void showImageForEmptyUri(Drawable imageForEmptyUri) {
		this.imageForEmptyUri = imageForEmptyUri;
	}

	public void showImageOnFail(int imageOnFail) {
		this.imageResOnFail = imageOnFail;
	}

	public void showImageOnFail(Drawable imageOnFail) {
		this.imageOnFail = imageOnFail;
	}

	public DisplayImageOptions.Builder getBitmapConfig() {
		return bitmapConfig;
	}

	public void setBitmapConfig(
			DisplayImageOptions.Builder bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
	}

	public void cacheInMemory(boolean cacheInMemory) {
		this.cacheInMemory = cacheInMemory;
	}

	public void cacheOnDisk(boolean cacheOnDisk) {
		this.cacheOnDisk = cacheOnDisk;
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		super.setScaleType(scaleType);
	}

	public Object getUrlObj() {
		return imgUrl;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Unless a resource id was set, the background is also used as the empty-URI and failure
	 * placeholder, and its intrinsic size becomes the hint. A colour background reports -1 by -1,
	 * so getImageUrl adds no size.
	 */
	public void setUrlObj(String imgUrl) {
		this.imgUrl = imgUrl;

		// A new wrapper is made on every call, and the loader is given that one.
		imageViewAware = new ImageViewAware(this);
		String fullUrl = "";
		Drawable background = getBackground();
		if (background != null) {
			if (imageResForEmptyUri == 0) {
				showImageForEmptyUri(background);
			}
			if (imageResOnFail == 0) {
				showImageOnFail(background);
			}
			fullUrl = getImageUrl(this.imgUrl, background.getIntrinsicWidth(),
					background.getIntrinsicHeight());
		} else {
			fullUrl = getImageUrl(this.imgUrl, 0, 0);
		}

		initDisplayOptions();
		ImageLoader.getInstance().displayImage(fullUrl, imageViewAware,
				bitmapConfig.build());
	}

	/**
	 * A non-zero defaultResId wins over the background for both the size hint and the
	 * placeholders. With 0, the background supplies only the size, and no placeholder is taken
	 * from it.
	 */
	public void setUrlObj(String imgUrl, int defaultResId) {
		this.imgUrl = imgUrl;
		imageViewAware = new ImageViewAware(this);
		int width = 0, height = 0;
		if (defaultResId != 0) {
			Drawable b = getResources().getDrawable(defaultResId);
			width = b.getIntrinsicWidth();
			height = b.getIntrinsicHeight();
			if (imageResForEmptyUri == 0) {
				showImageForEmptyUri(defaultResId);
			}
			if (imageResOnFail == 0) {
				showImageOnFail(defaultResId);
			}
		} else {
			Drawable background = getBackground();
			if (background != null) {
				width = background.getIntrinsicWidth();
				height = background.getIntrinsicHeight();
			}
		}

		String fullUrl = getImageUrl(imgUrl, width,
				height);
		MLog.D(fullUrl);
		initDisplayOptions();
		ImageLoader.getInstance().displayImage(fullUrl, imageViewAware,
				bitmapConfig.build());
	}

	/**
	 * New builders decode as RGB_565, which uses half the memory per pixel of ARGB_8888 but has no
	 * alpha. Each placeholder is applied only when it is non-zero or non-null.
	 */
	public void initDisplayOptions() {
		if (bitmapConfig == null) {
			bitmapConfig = new DisplayImageOptions.Builder()
					.cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk)
					.bitmapConfig(Bitmap.Config.RGB_565);

		}
		if (imageResOnLoading != 0) {
			bitmapConfig.showImageOnLoading(imageResOnLoading);
		}
		if (imageResForEmptyUri != 0) {
			bitmapConfig.showImageForEmptyUri(imageResForEmptyUri);
		}
		if (imageResOnFail != 0) {
			bitmapConfig.showImageOnFail(imageResOnFail);
		}

		if (imageOnLoading != null) {
			bitmapConfig.showImageOnLoading(imageOnLoading);
		}
		if (imageForEmptyUri != null) {
			bitmapConfig.showImageForEmptyUri(imageForEmptyUri);
		}
		if (imageOnFail != null) {
			bitmapConfig.showImageOnFail(imageOnFail);
		}

		if (displayer != null) {
			bitmapConfig.displayer(displayer);
		}
	}

	/**
	 * Checks run in order. An empty path gives "". file, content, assets and drawable URIs pass
	 * through unchanged, even with OnlyWifiLoadImage set, which blanks every other path.
	 */
	public String getImageUrl(String imgUrl, int w, int h) {
		if (TextUtils.isEmpty(imgUrl)) {
			return "";
		} else if (imgUrl.startsWith("file://")
				|| imgUrl.startsWith("content://")
				|| imgUrl.startsWith("assets://")
				|| imgUrl.startsWith("drawable://")) {
			return imgUrl;
		}
		if (Frame.OnlyWifiLoadImage) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
			// A size needs at least one dimension of 1 or more, so 0 by 0 or -1 by -1 returns the
			// URL as given.
			if (w < 1 && h < 1) {
				return imgUrl;
			} else {
				sb.append(imgUrl);
				// Without CDN the buffer holds only the original URL, so the result is unchanged.
				if (isUseCDN()) {
					if (imgUrl.indexOf("?") < 0) {
						sb.append("?");
						sb.append(URLEncoder.encode("fileImgSize"));
						sb.append("=");
						sb.append(URLEncoder.encode(w + "x" + h));
					} else {
						sb.append("&");
						sb.append(URLEncoder.encode("fileImgSize"));
						sb.append("=");
						sb.append(URLEncoder.encode(w + "x" + h));
					}
				}
				imgUrl = sb.toString();
			}
		} else {

			// A leading "get/" and then a leading "gat/" are stripped from the configured icon
			// base before the path is added.
			String baseUrl = Frame.INITCONFIG.getIconUrl();
			if (baseUrl != null) {
				if (baseUrl.startsWith("get/")) {
					baseUrl = baseUrl.substring(4);
				}
			}
			if (baseUrl != null) {
				if (baseUrl.startsWith("gat/")) {
					baseUrl = baseUrl.substring(4);
				}
			}
			sb.append(baseUrl);
			sb.append(imgUrl);
			if (w < 1 && h < 1) {
				return sb.toString();
			}
			// Only the image path is checked for an existing query. Example: path "a.png" with
			// size 100 by 50 gives the base, then "a.png?fileImgSize=100x50", since URLEncoder
			// leaves "100x50" as it is.
			if (imgUrl.indexOf("?") < 0) {
				sb.append("?");
				sb.append(URLEncoder.encode("fileImgSize"));
				sb.append("=");
				sb.append(URLEncoder.encode(w + "x" + h));
			} else {
				sb.append("&");
				sb.append(URLEncoder.encode("fileImgSize"));
				sb.append("=");
				sb.append(URLEncoder.encode(w + "x" + h));
			}
			imgUrl = sb.toString();
		}

		return imgUrl;
	}

	public boolean isUseCDN() {
		return useCDN;
	}

	public void setUseCDN(boolean useCDN) {
		this.useCDN = useCDN;
	}
}
