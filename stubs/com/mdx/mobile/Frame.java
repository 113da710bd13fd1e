// Stand-in for the mdx framework's Frame: settings, live activities, image cache and request options.
package com.mdx.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.mdx.mobile.cache.disc.ImageStoreCacheManage;
import com.mdx.mobile.dialogs.imple.Loading;
import com.mdx.mobile.log.MLog;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class Frame {

	public static int SoTimeOut = 30000;
	public static int ConnectionTimeOut = 30000;
	public static boolean OnlyWifiLoadImage = false;
	public static InitConfig INITCONFIG;
	public static final Handles HANDLES = new Handles();
	public static final ImageCache IconCache = new ImageCache();
	/** The dialog an MActivity shows while a reply is awaited; needs a (Context) constructor. */
	public static Class<? extends Loading> LoadingClass;
	private static HashMap<String, String> autoAddParms = new HashMap<String, String>();

	public static void init(Context context) {
		Properties pro = new Properties();
		try {
			InputStream is = context.getAssets().open("mdx.properties");
			pro.load(is);
			is.close();
		} catch (Exception e) {
			MLog.D("mdx.properties: " + e);
		}
		INITCONFIG = new InitConfig(setting(pro, "uri"), setting(pro, "iconUrl"), setting(pro, "uUrl"));
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
					.diskCache(new UnlimitedDiscCache(ImageStoreCacheManage.getDPath(context))).build());
		}
	}

	private static String setting(Properties pro, String key) {
		return System.getProperty("mdx." + key, pro.getProperty(key, ""));
	}

	public static void setAutoAddParms(HashMap<String, String> parms) {
		autoAddParms = parms;
	}

	public static HashMap<String, String> getAutoAddParms() {
		return autoAddParms;
	}

	public static class InitConfig {
		private String uri;
		private String iconUrl;
		public String uUrl;

		InitConfig(String uri, String iconUrl, String uUrl) {
			this.uri = uri;
			this.iconUrl = iconUrl;
			this.uUrl = uUrl;
		}

		public String getUri() {
			return uri;
		}

		public String getIconUrl() {
			return iconUrl;
		}
	}

	/** The live activities, so that all can be closed at once. */
	public static class Handles extends ArrayList<Activity> {
		private static final long serialVersionUID = 1L;

		public void closeAll() {
			List<Activity> all = new ArrayList<Activity>(this);
			clear();
			for (Activity a : all) {
				a.finish();
			}
		}
	}

	/** The images loaded by url (relative ones under iconUrl). */
	public static class ImageCache {

		private String full(String url) {
			return url.startsWith("http://") || url.startsWith("https://") ? url : INITCONFIG.getIconUrl() + url;
		}

		public Bitmap get(String url) {
			List<Bitmap> list = MemoryCacheUtils.findCachedBitmapsForImageUri(full(url),
					ImageLoader.getInstance().getMemoryCache());
			return list.isEmpty() ? null : list.get(0);
		}

		public void remove(String url) {
			MemoryCacheUtils.removeFromCache(full(url), ImageLoader.getInstance().getMemoryCache());
			DiskCacheUtils.removeFromCache(full(url), ImageLoader.getInstance().getDiskCache());
		}

		public void clean() {
			ImageLoader.getInstance().clearMemoryCache();
		}
	}
}
