/*
 * Holds the app's process-wide state as static fields, plus the helpers that fill them. init reads
 * the app version and the bruts.properties asset. getLoginData restores the signed-in guide from
 * the LoginCookie preferences, setLogin copies a server guide record into the statics and saves it
 * there, and loginout clears it. setAutoPost gives Frame the current user id, app id, verify
 * token, device id and business id as parameters to add to requests, so it must run again after
 * any of those fields change. The getFullUrl pair makes relative image paths absolute against
 * Frame's configured URI, and the close methods release Frame's handles and caches.
 */
package com.draderel.guider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.mdx.mobile.Frame;
import com.mdx.mobile.cache.disc.ImageStoreCacheManage;
import com.mdx.mobile.utils.AbAppUtil;
import com.mdx.mobile.widget.MImageView;
import com.alvinor.wifi.probuffer.guide.MBGuide;
import com.alvinor.wifi.probuffer.guide.MBGuideBill;
import com.alvinor.wifi.probuffer.guide.MBNews;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class F {

	public static final String DB_DOWNLOAD = "db_download";
	/**
	 * Assigned on each callback of MApplication's location listener, before its coordinates are
	 * read, so it can hold a null fix.
	 */
	public static BDLocation location;
	public static BDLocation locationbuffer;
	/**
	 * Latitude and longitude copied from the latest fix by MApplication's location listener; they
	 * stay 0 until a fix arrives.
	 */
	public static double lata;
	public static double lnga;
	public static final String BAIDU_APIKEY = "";
	public static final String BAIDU_MAP_APIKEY = "YOUR_BAIDU_MAP_APIKEY";
	public static final String DB_USER = "";
	public static int version = 0;
	/**
	 * Filled by init from the comma-separated ModuleNames and ModuleIdsIds values, for example
	 * "a,b" becomes two entries; both stay null if init stops before reaching them.
	 */
	public static String[] modelnames;
	public static String[] modelids;
	public static boolean login;

	/**
	 * A missing login, ModuleNames or ModuleIdsIds key throws inside the try, which skips every
	 * later assignment and leaves those fields at their defaults.
	 */
	public static void init(Context context) {
		try {
			version = AbAppUtil.getApp(context, context.getPackageName())
					.getVersion();
			InputStream is = null;
			Properties pro = new Properties();
			is = context.getAssets().open("bruts.properties");
			pro.load(is);
			F.businessid = (String) pro.get("bussesid");
			F.APKID = (String) pro.get("apkId");
			// Boolean.valueOf gives true only for "true" in any letter case; any other text gives
			// false.
			F.login = Boolean.valueOf(pro.get("login").toString());
			modelnames = pro.get("ModuleNames").toString().split(",");
			modelids = pro.get("ModuleIdsIds").toString().split(",");
			is.close();
		} catch (Exception e) {
		}
	}

	/**
	 * The map holds the string values as they are now, so a later reassignment of F.USER_ID does
	 * not reach it; setLogin and loginout call this again for that reason. Example: APKID "10" and
	 * DEVICEID "abc" send deviceid "10abc".
	 */
	public static void setAutoPost() {

		HashMap<String, String> autoaddparms = new HashMap<String, String>();
		autoaddparms.put("userid", F.USER_ID);
		autoaddparms.put("appid", F.APKID);
		autoaddparms.put("verify", F.VERIFY);
		autoaddparms.put("deviceid", F.APKID + F.DEVICEID);
		autoaddparms.put("bussnessid", F.businessid);
		Frame.setAutoAddParms(autoaddparms);
	}

	public static String USER_ID = "";
	public static String VERIFY = "";
	public static String DEVICEID = "";
	public static String MACADDRESS = "";
	public static int status;
	public static String deviceToken;
	public static String language;
	public static String headimgurl;
	public static String name;
	public static int age;
	public static String money;
	public static String getmoney;
	public static int total_cnt;
	public static String idCard;
	public static String guideNo;
	public static int sex;
	public static String workdate;
	public static int showImgCnt;
	public static String scenicSpots;
	public static String tmp_scenicSpots;
	public static int busy;
	public static String payAccount;
	public static String payPwd;
	public static String noteurl;

	/**
	 * Missing keys fall back to "" for strings, 1 for the int fields and 0 for workStatus.
	 * getmoney, tmp_scenicSpots, busy, payPwd and noteurl are not stored here and keep their
	 * current values.
	 */
	public static void getLoginData(Context context) {

		SharedPreferences share = context.getSharedPreferences("LoginCookie",
				Context.MODE_PRIVATE);
		USER_ID = share.getString("USER_ID", "");
		ACCOUNT = share.getString("ACCOUNT", "");
		PASSWORD = share.getString("PASSWORD", "");
		VERIFY = share.getString("VERIFY", "");

		status = share.getInt("status", 1);
		deviceToken = share.getString("deviceToken", "");
		language = share.getString("language", "");
		headimgurl = share.getString("headimgurl", "");
		name = share.getString("name", "");
		age = share.getInt("age", 1);
		money = share.getString("money", "");
		total_cnt = share.getInt("total_cnt", 1);
		idCard = share.getString("idCard", "");
		guideNo = share.getString("guideNo", "");
		sex = share.getInt("sex", 1);
		workdate = share.getString("workdate", "");
		showImgCnt = share.getInt("showImgCnt", 1);
		scenicSpots = share.getString("scenicSpots", "");
		payAccount = share.getString("payAccount", "");
		workStatus = share.getInt("workStatus", 0);
	}

	/**
	 * Clearing first makes getLoginData load only defaults, and setAutoPost then gives Frame the
	 * emptied user id and verify token, so later requests carry no user.
	 */
	public static void loginout(Context context) {
		SharedPreferences share = context.getSharedPreferences("LoginCookie",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		edit.clear().commit();
		getLoginData(context);
		setAutoPost();
	}

	public static int workStatus;

	/**
	 * headimgurl is stored already made absolute by getFullUrl, so getLoginData hands back a ready
	 * URL. commit writes synchronously before setAutoPost passes the new credentials to Frame.
	 */
	public static void setLogin(Context context, MBGuide.MsgGuideInfo.Builder builder) {
		SharedPreferences share = context.getSharedPreferences("LoginCookie",
				Context.MODE_PRIVATE);
		F.USER_ID = builder.getId();
		F.VERIFY = builder.getVerify();
		ACCOUNT = builder.getAccount();
		PASSWORD = builder.getPassword();
		workStatus = builder.getWorkStatus();
		status = builder.getStatus();
		deviceToken = builder.getDeviceToken();
		language = builder.getLanguage();
		headimgurl = F.getFullUrl(builder.getHeadImg());
		name = builder.getName();
		age = builder.getAge();
		money = builder.getMoney();
		total_cnt = builder.getTotalOrderCnt();
		idCard = builder.getIdCard();
		guideNo = builder.getGuideNo();
		sex = builder.getSex();
		workdate = builder.getWorkYears();
		showImgCnt = builder.getShowImgCnt();
		scenicSpots = builder.getScenicSpots();
		payAccount = builder.getPayAccount();
		SharedPreferences.Editor edit = share.edit();
		edit.putString("USER_ID", F.USER_ID);
		edit.putString("ACCOUNT", ACCOUNT);
		edit.putString("VERIFY", F.VERIFY);
		edit.putString("PASSWORD", PASSWORD);
		edit.putInt("workStatus", workStatus);
		edit.putInt("status", status);
		edit.putString("deviceToken", deviceToken);
		edit.putString("language", language);
		edit.putString("headimgurl", headimgurl);
		edit.putString("name", name);
		edit.putInt("age", age);
		edit.putString("money", money);
		edit.putInt("total_cnt", total_cnt);
		edit.putString("idCard", idCard);
		edit.putString("guideNo", guideNo);
		edit.putInt("sex", sex);
		edit.putString("workdate", workdate);
		edit.putInt("showImgCnt", showImgCnt);
		edit.putString("scenicSpots", scenicSpots);
		edit.putString("payAccount", payAccount);
		edit.commit();
		setAutoPost();
	}

	public static String ACCOUNT = "";
	public static String PASSWORD = "";
	public static Boolean NEWORDERDIALOG = false;
	public static int DialogEviroment = 0;
	public static int ActivityTag = 0;
	public static int OrderStateTag = 0;

	public static String businessid = "";
	public static String APKID = "10";

	/** -------临时数据--------- */
	public static List<MBOrderInfo.MsgOrderInfo> msgOrderInfos = new ArrayList<MBOrderInfo.MsgOrderInfo>();
	public static List<MBNews.MsgNewsInfo> msgNewsInfos = new ArrayList<MBNews.MsgNewsInfo>();
	public static List<MBGuide.MsgGuideShowInfo> msgGuideShowInfos = new ArrayList<MBGuide.MsgGuideShowInfo>();
	public static List<MBGuideBill.MsgGuideBillInfo> msgGuideBillInfos = new ArrayList<MBGuideBill.MsgGuideBillInfo>();
	/**
	 * Asks Frame to close its handles and clean its icon cache; image files on disk are left in
	 * place.
	 */
	public static void close() {
		Frame.HANDLES.closeAll();
		Frame.IconCache.clean();
	}

	public static boolean register = true;
	public static boolean userData = false;
	public static boolean AutoLogin = false;

	/**
	 * Deletes only the direct children of the image store directory and then the directory itself.
	 * A non-empty subdirectory is not removed, and then neither is its parent. A null context
	 * skips the disk step but still runs close().
	 */
	public static void close(Context context) {
		close();
		if (context != null) {
			File dPath = ImageStoreCacheManage.getDPath(context);
			if (dPath.isDirectory()) {
				for (File file : dPath.listFiles()) {
					file.delete();
				}
				dPath.delete();
			}
		}
	}

	public static String getFullUrl(String imgUrl) {
		if (imgUrl == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		if (imgUrl.indexOf("http://") < 0 && imgUrl.indexOf("https://") < 0) {
			sb.append(Frame.INITCONFIG.getUri() + "/" + imgUrl);
		} else {
			sb.append(imgUrl);
		}
		return sb.toString();
	}

	/**
	 * Appends a size hint taken from the view's width. A view not yet laid out reports width 0,
	 * which becomes 70. Example: "a.jpg" with an unmeasured view and yn false gives the URI,
	 * "/a.jpg&fileImgSize=70x0". With yn true the result ends in "%3FfileImgSize=70x0", because
	 * URLEncoder encodes the ? but the = is added plainly.
	 */
	public static String getFullUrl(boolean yn, String imgUrl, MImageView imageview) {
		if (TextUtils.isEmpty(imgUrl)||imageview==null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		if (imgUrl.indexOf("http://") < 0 && imgUrl.indexOf("https://") < 0) {
			sb.append(Frame.INITCONFIG.getUri() + "/" + imgUrl);
		} else {
			sb.append(imgUrl);
		}
		int width = imageview.getWidth();
		if (width == 0) {
			width = 70;
		} else {
			width = imageview.getWidth();
		}
		// Height is never read from the view, so every hint ends in "x0".
		int height = 0;
		if (yn) {
			sb.append(URLEncoder.encode("?fileImgSize") + "=" + URLEncoder.encode(width + "x" + height));
		} else {
			sb.append("&fileImgSize=" + width + "x" + height);
		}
		return sb.toString();
	}

	public static int PAGECOUNT = 12;
	public static int longitude = 120000411;
	public static int latitude = 31818781;
	public static String MYLOCAL = "您目前在:未知";

	public static String JPUSH_REGISTRATION_ID = "";
	public static String StrCity = "";
	public static String StrProvince = "";
}
