// Platform server stand-in: the guide app's HTTP API, web pages and files, on in-memory state filled from a seed file.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import com.alvinor.wifi.probuffer.guide.MBGuide;
import com.alvinor.wifi.probuffer.guide.MBGuideBill;
import com.alvinor.wifi.probuffer.guide.MBGuideCalendar;
import com.alvinor.wifi.probuffer.guide.MBLanguage;
import com.alvinor.wifi.probuffer.guide.MBNews;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves POST /{method} (protobuf API, see GuideApi), GET /jcaptcha.do?deviceid=, the pages
 * mweb.helpCenter.do and mweb.newsContext.do?id=, uploaded images and apk/{apkName}.
 * State is public so tests can read it; requests run one at a time under this object's lock.
 */
public class GuideServer {

	/** One guide account: the profile as the app sees it, plus what only the server keeps. */
	public static class Guide {
		public final MBGuide.MsgGuideInfo.Builder info = MBGuide.MsgGuideInfo.newBuilder();
		public String payPwd = "";
		/** By date yyyy-MM-dd: status 1 rest day, 2 booked (with orderNo). */
		public final TreeMap<String, MBGuideCalendar.MsgGuideCalendarInfo> calendar = new TreeMap<String, MBGuideCalendar.MsgGuideCalendarInfo>();
		/** Newest first. */
		public final List<MBGuideBill.MsgGuideBillInfo> bills = new ArrayList<MBGuideBill.MsgGuideBillInfo>();
		public final List<MBGuide.MsgGuideShowInfo> photos = new ArrayList<MBGuide.MsgGuideShowInfo>();
		public String province = "", city = "", lng = "", lat = "";
	}

	public final Map<String, Guide> guides = new LinkedHashMap<String, Guide>();
	public final Map<String, MBOrderInfo.MsgOrderInfo.Builder> orders = new LinkedHashMap<String, MBOrderInfo.MsgOrderInfo.Builder>();
	public final List<MBNews.MsgNewsInfo> news = new ArrayList<MBNews.MsgNewsInfo>();
	public final Map<String, String> newsText = new HashMap<String, String>();
	public final List<MBLanguage.MsgLanguageInfo> languages = new ArrayList<MBLanguage.MsgLanguageInfo>();
	/** Each {guideId, account, info, time}. */
	public final List<String[]> feedback = new ArrayList<String[]>();
	/** Served files by path (no leading slash): uploaded and placeholder images. */
	public final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** Last SMS code sent to each phone, and the codes not used yet. */
	public final Map<String, String> smsCodes = new HashMap<String, String>();
	final Map<String, String> smsLive = new HashMap<String, String>();
	/** Current image code by device id. */
	public final Map<String, String> captchas = new HashMap<String, String>();
	/** Newest app version; callers below forcedBelow must update. */
	public int newestVersion = 1, forcedBelow = 0;
	public String versionName = "1.0", versionInfo = "", apkName = "guider.apk";

	private final int port;
	private final SecureRandom random = new SecureRandom();
	private final GuideApi api = new GuideApi(this);
	private int seq = 1000;
	private HttpServer http;

	public GuideServer(int port, File seed) {
		System.setProperty("java.awt.headless", "true");
		this.port = port;
		if (seed != null) {
			try {
				load(seed);
			} catch (IOException e) {
				throw new IllegalArgumentException("seed " + seed + ": " + e.getMessage(), e);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: GuideServer <port> <seedFile>");
			System.exit(2);
		}
		GuideServer s = new GuideServer(Integer.parseInt(args[0]), new File(args[1])).start();
		System.out.println("Guide server stand-in on http://127.0.0.1:" + s.getPort());
	}

	public GuideServer start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
			}
		});
		http.start();
		return this;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	public synchronized String captcha(String deviceid) {
		return captchas.get(deviceid);
	}

	private void serve(HttpExchange ex) throws IOException {
		int code = 200;
		String type = "application/octet-stream";
		byte[] out;
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			String host = ex.getRequestHeaders().getFirst("Host");
			synchronized (this) {
				if (path.equals("jcaptcha.do")) {
					type = "image/png";
					out = captchaImage(q.get("deviceid"));
				} else if (path.startsWith("mweb.")) {
					type = "text/html; charset=utf-8";
					String page = page(path, q.get("id"));
					code = page == null ? 404 : 200;
					out = (page == null ? html("404", "页面不存在") : page).getBytes(StandardCharsets.UTF_8);
				} else if (path.equals("apk/" + apkName)) {
					type = "application/vnd.android.package-archive";
					out = apk();
				} else if (files.containsKey(path)) {
					type = path.endsWith(".png") ? "image/png" : "image/jpeg";
					out = files.get(path);
				} else if (path.matches("\\w+")) {
					out = api.call(path, q, body, "http://" + (host == null ? "127.0.0.1:" + getPort() : host));
				} else {
					code = 404;
					out = new byte[0];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = new byte[0];
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int eq = kv.indexOf('=');
				if (eq > 0) {
					q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	// ---- pages and files ----

	private String page(String path, String id) {
		if (path.equals("mweb.helpCenter.do")) {
			return html("帮助中心", "<h3>如何接单？</h3><p>在工作台点击“开始工作”，新订单会推送给您，在新订单列表中点击接单即可。</p>"
					+ "<h3>如何设置休息日？</h3><p>在工作台的日历上选择日期即可设为休息日，再次选择可取消。</p>"
					+ "<h3>如何提现？</h3><p>在个人中心进入余额，绑定支付宝账户后即可提现。</p>");
		}
		if (path.equals("mweb.newsContext.do") && newsText.containsKey(id)) {
			for (MBNews.MsgNewsInfo n : news) {
				if (n.getId().equals(id)) {
					return html(esc(n.getTitle()), "<p><small>" + esc(n.getCreateTime()) + "</small></p><p>" + esc(newsText.get(id)) + "</p>");
				}
			}
		}
		return null;
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** A small zip standing for the newest apk. */
	private byte[] apk() throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bo);
		zip.putNextEntry(new ZipEntry("version.txt"));
		zip.write((versionName + " (" + newestVersion + ")\n" + versionInfo + "\n").getBytes(StandardCharsets.UTF_8));
		zip.close();
		return bo.toByteArray();
	}

	private static final int[][] SEGMENTS = { { 0, 0, 14, 3 }, { 11, 0, 3, 13 }, { 11, 12, 3, 12 }, { 0, 21, 14, 3 }, { 0, 12, 3, 12 },
			{ 0, 0, 3, 13 }, { 0, 11, 14, 3 } };
	private static final int[] DIGIT_MASKS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	/** A new four-digit code for the device, drawn as seven-segment digits (no fonts needed). */
	private byte[] captchaImage(String deviceid) throws IOException {
		String code = randomDigits(4);
		captchas.put(deviceid == null ? "" : deviceid, code);
		BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xEEF2F7));
		g.fillRect(0, 0, 100, 40);
		g.setColor(new Color(0xB0B8C8));
		for (int i = 0; i < 5; i++) {
			g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
		}
		g.setColor(new Color(0x1F3A68));
		for (int i = 0; i < 4; i++) {
			int mask = DIGIT_MASKS[code.charAt(i) - '0'], x = 10 + i * 22, y = 8 + random.nextInt(5);
			for (int s = 0; s < 7; s++) {
				if ((mask >> s & 1) != 0) {
					g.fillRect(x + SEGMENTS[s][0], y + SEGMENTS[s][1], SEGMENTS[s][2], SEGMENTS[s][3]);
				}
			}
		}
		g.dispose();
		return png(img);
	}

	/** A solid square standing for an image the seed names. */
	private void placeholder(String path) throws IOException {
		if (path.length() > 0 && !path.startsWith("http") && !files.containsKey(path)) {
			BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.getHSBColor((path.hashCode() & 0xFF) / 255f, 0.5f, 0.8f));
			g.fillRect(0, 0, 64, 64);
			g.dispose();
			files.put(path, png(img));
		}
	}

	private static byte[] png(BufferedImage img) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bo);
		return bo.toByteArray();
	}

	/** Keeps uploaded image bytes and answers the path they are served at. */
	String keepImage(String prefix, byte[] bytes) {
		boolean isPng = bytes.length > 1 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
		String path = "upload/" + prefix + "_" + newId("") + (isPng ? ".png" : ".jpg");
		files.put(path, bytes);
		return path;
	}

	// ---- shared state helpers ----

	String newId(String prefix) {
		return prefix + (++seq);
	}

	String randomDigits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append((char) ('0' + random.nextInt(10)));
		}
		return sb.toString();
	}

	String token() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	/** Fills the fields the server computes: order count, photo count, age and work years. */
	void refresh(Guide g) {
		int cnt = 0;
		for (MBOrderInfo.MsgOrderInfo.Builder o : orders.values()) {
			if (o.getGuideId().equals(g.info.getId())) {
				cnt++;
			}
		}
		g.info.setTotalOrderCnt(cnt).setShowImgCnt(g.photos.size());
		if (g.info.getBirthday().length() > 0) {
			g.info.setAge(GuideApi.years(GuideApi.day(g.info.getBirthday())));
		}
		if (g.info.getWorkDate().length() > 0) {
			g.info.setWorkYears(GuideApi.years(GuideApi.day(g.info.getWorkDate())) + "");
		}
	}

	/** The days an order covers, yyyy-MM-dd. */
	static List<String> days(MBOrderInfo.MsgOrderInfo.Builder o) {
		List<String> days = new ArrayList<String>();
		LocalDate d = GuideApi.day(o.getGuideDate());
		for (int i = 0; i < Math.max(1, o.getGuideDays()); i++) {
			days.add(d.plusDays(i).toString());
		}
		return days;
	}

	/** Marks an order's days on its guide's calendar as booked. */
	static void book(Guide g, MBOrderInfo.MsgOrderInfo.Builder o) {
		for (String day : days(o)) {
			g.calendar.put(day, MBGuideCalendar.MsgGuideCalendarInfo.newBuilder().setWorkDate(day).setStatus(2).setOrderNo(o.getId()).build());
		}
	}

	// ---- seed file (format: see the comments at the top of stubs/seed.txt) ----

	private void load(File seed) throws IOException {
		int n = 0;
		for (String line : Files.readAllLines(seed.toPath(), StandardCharsets.UTF_8)) {
			n++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String kind = line.split("\\s+")[0];
			Map<String, String> v = new LinkedHashMap<String, String>();
			for (String part : line.substring(kind.length()).split("\\|")) {
				int eq = part.indexOf('=');
				if (eq > 0) {
					v.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
				}
			}
			try {
				record(kind, v);
			} catch (Exception e) {
				throw new IOException("line " + n + ": " + e, e);
			}
		}
		for (Guide g : guides.values()) {
			refresh(g);
		}
	}

	private void record(String kind, Map<String, String> v) throws Exception {
		switch (kind) {
		case "guide":
			Guide g = new Guide();
			String pay = v.remove("payPwd");
			g.payPwd = pay == null ? "" : pay;
			set(g.info.setMoney("0.00"), v);
			placeholder(g.info.getHeadImg());
			guides.put(g.info.getId(), g);
			break;
		case "rest":
			String day = relative(v.get("workDate"));
			guide(v).calendar.put(day, MBGuideCalendar.MsgGuideCalendarInfo.newBuilder().setWorkDate(day).setStatus(1).build());
			break;
		case "order":
			if (v.containsKey("guideDate")) {
				v.put("guideDate", relative(v.get("guideDate")));
			}
			MBOrderInfo.MsgOrderInfo.Builder o = set(MBOrderInfo.MsgOrderInfo.newBuilder(), v);
			if (o.getUserName().isEmpty()) {
				o.setUserName(o.getName());
			}
			if (o.getUserHeadImg().isEmpty()) {
				o.setUserHeadImg(o.getHeadImg());
			}
			if (o.getGuideAccount().isEmpty()) {
				o.setGuideAccount(o.getUserAccount());
			}
			if (o.getLanguage().isEmpty()) {
				o.setLanguage(o.getGuideType());
			}
			placeholder(o.getUserHeadImg());
			orders.put(o.getId(), o);
			if (o.getGuideId().length() > 0 && (o.getStatus() == 1 || o.getStatus() == 2)) {
				book(guides.get(o.getGuideId()), o);
			}
			break;
		case "news":
			String text = v.remove("text");
			MBNews.MsgNewsInfo info = set(MBNews.MsgNewsInfo.newBuilder(), v).build();
			news.add(info);
			newsText.put(info.getId(), text == null ? "" : text);
			break;
		case "language":
			languages.add(set(MBLanguage.MsgLanguageInfo.newBuilder(), v).build());
			break;
		case "bill":
			guide(v).bills.add(set(MBGuideBill.MsgGuideBillInfo.newBuilder(), v).build());
			break;
		case "photo":
			Guide owner = guide(v);
			String path = "upload/show_" + owner.info.getId() + "_" + newId("") + ".png";
			placeholder(path);
			owner.photos.add(MBGuide.MsgGuideShowInfo.newBuilder().setId(newId("P")).setShowImg(path).build());
			break;
		case "version":
			newestVersion = Integer.parseInt(v.get("newest"));
			forcedBelow = Integer.parseInt(v.get("forced"));
			versionName = v.get("name");
			versionInfo = v.get("info");
			apkName = v.get("apk");
			break;
		default:
			throw new IllegalArgumentException("unknown record " + kind);
		}
	}

	private Guide guide(Map<String, String> v) {
		Guide g = guides.get(v.remove("guideId"));
		if (g == null) {
			throw new IllegalArgumentException("guideId names no guide listed above");
		}
		return g;
	}

	/** "+N" / "-N" = today plus / minus N days; anything else unchanged. */
	private static String relative(String day) {
		return day != null && day.matches("[+-]\\d+") ? LocalDate.now().plusDays(Integer.parseInt(day.replace("+", ""))).toString() : day;
	}

	/** Calls setX(String) or setX(int) on a message builder for each key=value. */
	private static <B> B set(B b, Map<String, String> v) throws Exception {
		for (Map.Entry<String, String> e : v.entrySet()) {
			String m = "set" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
			try {
				b.getClass().getMethod(m, String.class).invoke(b, e.getValue());
			} catch (NoSuchMethodException x) {
				b.getClass().getMethod(m, int.class).invoke(b, Integer.parseInt(e.getValue()));
			}
		}
		return b;
	}
}
