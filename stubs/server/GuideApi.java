// Platform server stand-in: one handler per API method the guide app calls, each computed from the request and the state.
package server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alvinor.wifi.probuffer.guide.MBGuide;
import com.alvinor.wifi.probuffer.guide.MBGuideBill;
import com.alvinor.wifi.probuffer.guide.MBGuideCalendar;
import com.alvinor.wifi.probuffer.guide.MBGuideMoneyback;
import com.alvinor.wifi.probuffer.guide.MBLanguage;
import com.alvinor.wifi.probuffer.guide.MBNews;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;
import com.alvinor.wifi.version.protobuf.AppVersion;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.mdx.mobile.http.protobuf.Retn;
import com.tcz.apkfactory.data.Update;
import com.wjwl.ald.data.SoftUpdate;

import server.GuideServer.Guide;

/**
 * Each handler is named like its API method and answers the reply message, or null for a reply
 * without payload; a refusal throws Fail (errorCode, errorMsg). Called under the server's lock.
 */
class GuideApi {

	/** Methods answered without the userid + verify check. */
	private static final Set<String> OPEN = new HashSet<String>(Arrays.asList("MBAppVersoin", "L100022", "L100011", "MBGuideLogin",
			"MBGuideCheck", "MBGuideRegister", "MBSMSGetCaptcha", "MBGuideResetPwd"));
	private static final int MAX_PHOTOS = 16;

	static class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private final GuideServer s;
	// the request being answered
	private Map<String, String> p;
	private byte[] body;
	private String base;
	private Guide g;

	GuideApi(GuideServer s) {
		this.s = s;
	}

	byte[] call(String method, Map<String, String> params, byte[] body, String base) {
		this.p = params;
		this.body = body;
		this.base = base;
		Retn.Msg_Retn.Builder r = Retn.Msg_Retn.newBuilder().setErrorCode(0).setErrorMsg("").setType("");
		try {
			Method m;
			try {
				m = method.matches("MB\\w+|L\\d+") ? GuideApi.class.getDeclaredMethod(method) : null;
			} catch (NoSuchMethodException e) {
				m = null;
			}
			if (m == null) {
				throw new Fail(404, "接口不存在：" + method);
			}
			g = s.guides.get(p("userid"));
			if (!OPEN.contains(method) && (g == null || g.info.getVerify().isEmpty() || !g.info.getVerify().equals(p("verify")))) {
				throw new Fail(110, "用户验证失败，请重新登录");
			}
			Object reply;
			try {
				reply = m.invoke(this);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (reply != null) {
				r.setType(reply.getClass().getName()).setData(((MessageLite) reply).toByteString());
			}
		} catch (Fail f) {
			r.setErrorCode(f.code).setErrorMsg(f.getMessage());
		} catch (InvalidProtocolBufferException e) {
			r.setErrorCode(99).setErrorMsg("请求数据有误");
		} catch (Throwable e) {
			e.printStackTrace();
			r.setErrorCode(500).setErrorMsg("服务器内部错误");
		}
		return r.build().toByteArray();
	}

	// ---- version checks ----

	private MessageLite MBAppVersoin() {
		return AppVersion.Msg_App_Version.newBuilder().setErrorCode(updateCode(num("version", 0))).setName(s.versionName)
				.setAppid(p("appid")).setVersion(s.newestVersion).setUpdateUrl(base + "/apk/" + s.apkName).setInfo(s.versionInfo).build();
	}

	private MessageLite L100022() {
		SoftUpdate.Msg_SoftUpdate.Builder b = SoftUpdate.Msg_SoftUpdate.newBuilder().setErrorcode(updateCode(num("appversion", 0)));
		if (b.getErrorcode() != 0) {
			b.addUpdate(SoftUpdate.Msg_SoftUpdate.Msg_update.newBuilder().setAppname(s.versionName).setAppid(p("appid"))
					.setPkgname(p("pkgname").replace("'", "")).setAppversion(s.newestVersion).setDownloadadd("/apk/" + s.apkName).setIocadd(""));
		}
		return b.build();
	}

	private MessageLite L100011() {
		return Update.Msg_Update.newBuilder().setErrorcode(updateCode(num("apkversion", 0))).setApkid(p("apkid"))
				.setApkversion(s.newestVersion).setApkversionstr(s.versionName).setApkdownloadurl(base + "/apk/" + s.apkName).build();
	}

	/** 0 up to date, 1 must update, 4 update offered. */
	private int updateCode(int version) {
		return version < s.forcedBelow ? 1 : version < s.newestVersion ? 4 : 0;
	}

	// ---- accounts ----

	private MessageLite MBGuideLogin() {
		Guide x = byPhone(p("phone"));
		if (x == null || !x.info.getPassword().equals(p("password"))) {
			throw new Fail(110, "手机号或密码错误");
		}
		return signIn(x);
	}

	private MessageLite MBGuideCheck() throws InvalidProtocolBufferException {
		MBGuide.MsgGuideInfo in = MBGuide.MsgGuideInfo.parseFrom(body);
		Guide x = s.guides.get(in.getId());
		if (x == null || !x.info.getAccount().equals(in.getAccount()) || !x.info.getPassword().equals(in.getPassword())) {
			throw new Fail(110, "登录已失效，请重新登录");
		}
		return signIn(x);
	}

	private MessageLite MBSMSGetCaptcha() {
		String phone = phone(p("phone"));
		int type = num("type", 0);
		boolean known = byPhone(phone) != null;
		if (type < 1 || type > 3) {
			throw new Fail(1, "验证码类型错误");
		}
		if (type == 2 && !known) {
			throw new Fail(1, "该手机号尚未注册");
		}
		if (type != 2 && known) {
			throw new Fail(1, "该手机号已被注册");
		}
		String code = s.randomDigits(6);
		s.smsCodes.put(phone, code);
		s.smsLive.put(phone, code);
		System.out.println("[SMS] " + phone + " 验证码：" + code);
		return null;
	}

	private MessageLite MBGuideRegister() {
		String phone = phone(p("phone"));
		if (byPhone(phone) != null) {
			throw new Fail(1, "该手机号已被注册");
		}
		String pwd = password(p("password"));
		useSms(phone, p("captcha"));
		Guide x = new Guide();
		String id;
		do {
			id = s.newId("G");
		} while (s.guides.containsKey(id));
		x.info.setId(id).setAccount(phone).setPassword(pwd).setStatus(2).setWorkStatus(0).setMoney("0.00");
		s.guides.put(id, x);
		return signIn(x);
	}

	private MessageLite MBGuideResetPwd() {
		Guide x = byPhone(phone(p("phone")));
		if (x == null) {
			throw new Fail(1, "该手机号尚未注册");
		}
		String pwd = password(p("newPwd"));
		useSms(x.info.getAccount(), p("captcha"));
		x.info.setPassword(pwd).setVerify("");
		return null;
	}

	private MessageLite MBGuideModifyPwd() {
		if (!g.info.getPassword().equals(p("oldPwd"))) {
			throw new Fail(1, "原密码错误");
		}
		g.info.setPassword(newPassword());
		return null;
	}

	private MessageLite MBGuideModifyPayPwd() {
		if (g.payPwd.isEmpty()) {
			throw new Fail(1, "尚未设置支付密码，请先绑定支付宝");
		}
		if (!g.payPwd.equals(p("oldPwd"))) {
			throw new Fail(1, "原支付密码错误");
		}
		g.payPwd = newPassword();
		return null;
	}

	// ---- profile ----

	private MessageLite MBGuideInfo() {
		return guide(g);
	}

	private MessageLite MBGuideUpdate() throws InvalidProtocolBufferException {
		MBGuide.MsgGuideInfo in = MBGuide.MsgGuideInfo.parseFrom(body);
		MBGuide.MsgGuideInfo.Builder b = g.info;
		switch (num("type", 0)) {
		case 1:
			if (in.getHeadImgByte().isEmpty()) {
				throw new Fail(1, "请选择头像");
			}
			b.setHeadImg(s.keepImage("head_" + b.getId(), in.getHeadImgByte().toByteArray()));
			break;
		case 2:
			String phone = phone(in.getAccount());
			Guide other = byPhone(phone);
			if (other != null && other != g) {
				throw new Fail(1, "该手机号已被注册");
			}
			useSms(phone, in.getCaptcha());
			b.setAccount(phone);
			break;
		case 3:
			if (in.getSex() != 0 && in.getSex() != 1) {
				throw new Fail(1, "性别不正确");
			}
			b.setSex(in.getSex());
			break;
		case 4:
			b.setBirthday(past(in.getBirthday()));
			break;
		case 5:
			b.setLanguage(in.getLanguage());
			break;
		case 6:
			b.setWorkDate(past(in.getWorkDate()));
			break;
		case 7:
			b.setScenicSpots(in.getScenicSpots());
			break;
		case 8:
			if (in.getName().trim().isEmpty() || in.getIdCard().trim().isEmpty() || in.getGuideNo().trim().isEmpty()) {
				throw new Fail(1, "请填写完整的资料");
			}
			b.setName(in.getName().trim()).setIdCard(in.getIdCard().trim()).setGuideNo(in.getGuideNo().trim()).setStatus(2);
			if (!in.getHeadImgByte().isEmpty()) {
				b.setHeadImg(s.keepImage("head_" + b.getId(), in.getHeadImgByte().toByteArray()));
			}
			break;
		default:
			throw new Fail(1, "未知的修改类型");
		}
		return guide(g);
	}

	// ---- calendar and work ----

	private MessageLite MBGuideCalendarList() {
		return MBGuideCalendar.MsgGuideCalendarList.newBuilder().setNowDate(LocalDate.now().toString()).addAllList(g.calendar.values()).build();
	}

	private MessageLite MBUpdateCalendar() {
		LocalDate d = day(p("workDate"));
		String key = d.toString();
		MBGuideCalendar.MsgGuideCalendarInfo cur = g.calendar.get(key);
		if (cur != null && cur.getStatus() == 2) {
			throw new Fail(1, "该日已有订单");
		}
		int type = num("type", -1);
		if (type == 1) {
			if (d.isBefore(LocalDate.now())) {
				throw new Fail(1, "不能设置今天以前的日期");
			}
			g.calendar.put(key, MBGuideCalendar.MsgGuideCalendarInfo.newBuilder().setWorkDate(key).setStatus(1).build());
		} else if (type == 0) {
			g.calendar.remove(key);
		} else {
			throw new Fail(1, "类型不正确");
		}
		return null;
	}

	private MessageLite MBUpdateWorkStatus() {
		int ws = num("workStatus", -1);
		if (ws != 0 && ws != 1) {
			throw new Fail(1, "工作状态不正确");
		}
		if (ws == 1 && g.info.getStatus() != 1) {
			throw new Fail(1, "审核通过后才能开始工作");
		}
		g.info.setWorkStatus(ws);
		g.lng = p("lng");
		g.lat = p("lat");
		g.province = p("province");
		g.city = p("city");
		return null;
	}

	// ---- orders ----

	private MessageLite MBNewOrderList() {
		List<MBOrderInfo.MsgOrderInfo> open = new ArrayList<MBOrderInfo.MsgOrderInfo>();
		for (MBOrderInfo.MsgOrderInfo.Builder o : s.orders.values()) {
			if (o.getGuideId().isEmpty()) {
				open.add(o.build());
			}
		}
		return orderPage(open);
	}

	private MessageLite MBTakeOrder() {
		MBOrderInfo.MsgOrderInfo.Builder o = order();
		if (!o.getGuideId().isEmpty()) {
			throw new Fail(1, o.getGuideId().equals(g.info.getId()) ? "您已接过该订单" : "该订单已被其他导游接走");
		}
		if (g.info.getStatus() != 1) {
			throw new Fail(1, "审核通过后才能接单");
		}
		for (String day : GuideServer.days(o)) {
			MBGuideCalendar.MsgGuideCalendarInfo cur = g.calendar.get(day);
			if (cur != null && cur.getStatus() == 2) {
				throw new Fail(1, "您在该时间段已有订单");
			}
		}
		o.setGuideId(g.info.getId()).setStatus(1);
		GuideServer.book(g, o);
		return o.build();
	}

	private MessageLite MBOrderDetailById() {
		MBOrderInfo.MsgOrderInfo.Builder o = order();
		if (!o.getGuideId().isEmpty() && !o.getGuideId().equals(g.info.getId())) {
			throw new Fail(1, "订单不存在");
		}
		return o.build();
	}

	private MessageLite MBServeOrder() {
		MBOrderInfo.MsgOrderInfo.Builder o = order();
		if (!o.getGuideId().equals(g.info.getId())) {
			throw new Fail(1, "订单不存在");
		}
		if (o.getStatus() != 1) {
			throw new Fail(1, "该订单当前不能开始服务");
		}
		return o.setStatus(2).build();
	}

	private MessageLite MBOrderListByGuide() {
		List<MBOrderInfo.MsgOrderInfo> own = new ArrayList<MBOrderInfo.MsgOrderInfo>();
		for (MBOrderInfo.MsgOrderInfo.Builder o : s.orders.values()) {
			if (o.getGuideId().equals(g.info.getId())) {
				own.add(o.build());
			}
		}
		return orderPage(own);
	}

	// ---- money ----

	private MessageLite MBGuideBillList() {
		List<MBGuideBill.MsgGuideBillInfo> page = page(g.bills);
		return page.isEmpty() ? null : MBGuideBill.MsgGuideBillList.newBuilder().addAllList(page).build();
	}

	private MessageLite MBBindPayAccount() {
		String device = checkCaptcha();
		if (!g.info.getPayAccount().isEmpty()) {
			throw new Fail(1, "已绑定支付宝账户，请先解除绑定");
		}
		String account = p("payAccount").trim();
		if (account.isEmpty()) {
			throw new Fail(1, "请输入支付宝账户");
		}
		if (!p("payPwd").equals(p("payPwd2"))) {
			throw new Fail(1, "两次输入的支付密码不一致");
		}
		g.payPwd = password(p("payPwd"));
		g.info.setPayAccount(account);
		s.captchas.remove(device);
		return null;
	}

	private MessageLite MBUnbindPayAccount() {
		String device = checkCaptcha();
		if (g.info.getPayAccount().isEmpty()) {
			throw new Fail(1, "尚未绑定支付宝账户");
		}
		if (!g.info.getPayAccount().equals(p("payAccount").trim())) {
			throw new Fail(1, "支付宝账户不正确");
		}
		g.info.setPayAccount("");
		s.captchas.remove(device);
		return null;
	}

	private MessageLite MBAddGuideMoneyback() {
		if (g.info.getPayAccount().isEmpty()) {
			throw new Fail(1, "请先绑定支付宝账户");
		}
		if (!g.info.getPayAccount().equals(p("payAccount"))) {
			throw new Fail(1, "支付宝账户不正确");
		}
		if (g.payPwd.isEmpty() || !g.payPwd.equals(p("payPwd"))) {
			throw new Fail(1, "支付密码错误");
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(p("money"));
		} catch (NumberFormatException e) {
			amount = BigDecimal.ZERO;
		}
		if (amount.signum() <= 0 || amount.scale() > 2) {
			throw new Fail(1, "提现金额不正确");
		}
		BigDecimal balance = new BigDecimal(g.info.getMoney().isEmpty() ? "0" : g.info.getMoney());
		if (amount.compareTo(balance) > 0) {
			throw new Fail(1, "提现金额超过可提现余额");
		}
		String left = balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
		g.info.setMoney(left);
		g.bills.add(0, MBGuideBill.MsgGuideBillInfo.newBuilder().setInfo("提现到支付宝 " + g.info.getPayAccount())
				.setMoney("-" + amount.setScale(2).toPlainString()).setCreateTime(now()).build());
		return MBGuideMoneyback.MsgGuideMoneybackInfo.newBuilder().setId(s.newId("W")).setGuideId(g.info.getId()).setMoney(left).build();
	}

	// ---- other ----

	private MessageLite MBAddUserFeedBackInfo() {
		if (p("info").trim().isEmpty()) {
			throw new Fail(1, "请输入要反馈的意见");
		}
		s.feedback.add(new String[] { g.info.getId(), p("account"), p("info"), now() });
		return null;
	}

	private MessageLite MBNewsList() {
		List<MBNews.MsgNewsInfo> page = page(s.news);
		return page.isEmpty() ? null : MBNews.MsgNewsList.newBuilder().addAllList(page).build();
	}

	private MessageLite MBLanguageList() {
		return MBLanguage.MsgLanguageList.newBuilder().addAllList(s.languages).build();
	}

	private MessageLite MBGuideShowList() {
		Guide x = s.guides.get(p("guideId"));
		return MBGuide.MsgGuideShowList.newBuilder().addAllList((x == null ? g : x).photos).build();
	}

	private MessageLite MBGuideShowAdd() throws InvalidProtocolBufferException {
		List<ByteString> images = new ArrayList<ByteString>();
		for (MBGuide.MsgGuideShowInfo in : MBGuide.MsgGuideShowList.parseFrom(body).getListList()) {
			if (!in.getShowImgByte().isEmpty()) {
				images.add(in.getShowImgByte());
			}
		}
		if (images.isEmpty()) {
			throw new Fail(1, "请选择照片");
		}
		if (g.photos.size() + images.size() > MAX_PHOTOS) {
			throw new Fail(1, "最多上传" + MAX_PHOTOS + "张照片");
		}
		for (ByteString img : images) {
			String path = s.keepImage("show_" + g.info.getId(), img.toByteArray());
			g.photos.add(MBGuide.MsgGuideShowInfo.newBuilder().setId(s.newId("P")).setShowImg(path).build());
		}
		s.refresh(g);
		return MBGuide.MsgGuideShowList.newBuilder().addAllList(g.photos).build();
	}

	private MessageLite MBGuideShowDelete() {
		Set<String> ids = new HashSet<String>();
		for (String id : p("ids").split(",")) {
			if (!id.trim().isEmpty()) {
				ids.add(id.trim());
			}
		}
		if (ids.isEmpty()) {
			throw new Fail(100, "请选择要删除的照片");
		}
		for (int i = g.photos.size() - 1; i >= 0; i--) {
			if (ids.contains(g.photos.get(i).getId())) {
				s.files.remove(g.photos.remove(i).getShowImg());
			}
		}
		s.refresh(g);
		return MBGuide.MsgGuideShowList.newBuilder().addAllList(g.photos).build();
	}

	// ---- helpers ----

	private String p(String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	private int num(String key, int def) {
		try {
			return Integer.parseInt(p(key).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private <T> List<T> page(List<T> all) {
		int count = Math.max(1, num("pagecount", 10)), from = (Math.max(1, num("page", 1)) - 1) * count;
		return from >= all.size() ? Collections.<T> emptyList() : all.subList(from, Math.min(all.size(), from + count));
	}

	private MessageLite orderPage(List<MBOrderInfo.MsgOrderInfo> all) {
		List<MBOrderInfo.MsgOrderInfo> page = page(all);
		return page.isEmpty() ? null : MBOrderInfo.MsgOrderList.newBuilder().addAllList(page).build();
	}

	private MBOrderInfo.MsgOrderInfo.Builder order() {
		MBOrderInfo.MsgOrderInfo.Builder o = s.orders.get(p("orderNo"));
		if (o == null) {
			throw new Fail(1, "订单不存在");
		}
		return o;
	}

	private Guide byPhone(String phone) {
		for (Guide x : s.guides.values()) {
			if (x.info.getAccount().equals(phone)) {
				return x;
			}
		}
		return null;
	}

	private MessageLite signIn(Guide x) {
		x.info.setVerify(s.token());
		return guide(x);
	}

	private MessageLite guide(Guide x) {
		s.refresh(x);
		return x.info.build();
	}

	private static String phone(String phone) {
		if (!phone.matches("1\\d{10}")) {
			throw new Fail(1, "手机号格式不正确");
		}
		return phone;
	}

	private static String password(String pwd) {
		if (pwd.length() < 6 || pwd.length() > 20) {
			throw new Fail(1, "密码长度应为6-20位");
		}
		return pwd;
	}

	private String newPassword() {
		if (!p("newPwd").equals(p("newPwd2"))) {
			throw new Fail(1, "两次输入的新密码不一致");
		}
		return password(p("newPwd"));
	}

	/** Checks and uses up the SMS code last sent to the phone. */
	private void useSms(String phone, String code) {
		String live = s.smsLive.get(phone);
		if (live == null || !live.equals(code)) {
			throw new Fail(1, "短信验证码错误");
		}
		s.smsLive.remove(phone);
	}

	/** Checks the image code shown for the caller's device; answers the device id. */
	private String checkCaptcha() {
		String code = s.captchas.get(p("deviceid"));
		if (code == null || !code.equalsIgnoreCase(p("captcha").trim())) {
			throw new Fail(1, "验证码错误");
		}
		return p("deviceid");
	}

	static LocalDate day(String s) {
		try {
			return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"));
		} catch (Exception e) {
			throw new Fail(1, "日期格式不正确");
		}
	}

	/** A date not after today, as yyyy-MM-dd. */
	private static String past(String s) {
		LocalDate d = day(s);
		if (d.isAfter(LocalDate.now())) {
			throw new Fail(1, "日期不能晚于今天");
		}
		return d.toString();
	}

	static int years(LocalDate since) {
		return Math.max(0, Period.between(since, LocalDate.now()).getYears());
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}
}
