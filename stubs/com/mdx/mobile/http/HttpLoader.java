// Stand-in for the mdx framework's request loader: POSTs each Updateone off the main thread, hands the reply back on it.
package com.mdx.mobile.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.protobuf.MessageLite;
import com.mdx.mobile.Frame;
import com.mdx.mobile.http.protobuf.Retn;
import com.mdx.mobile.tasks.MException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpLoader {

	/** What gets the replies: an MActivity or an MDialog. All calls come on the main thread. */
	public interface Receiver {
		void showLoad();

		void closeLoad();

		void disposeMessage(Son son) throws Exception;

		void showError(MException me);
	}

	private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "mdx-load");
			t.setDaemon(true);
			return t;
		}
	});

	public static void load(final Receiver receiver, Updateone... ups) {
		final Handler main = new Handler(Looper.getMainLooper());
		for (final Updateone up : ups) {
			main.post(new Runnable() {
				@Override
				public void run() {
					receiver.showLoad();
				}
			});
			POOL.execute(new Runnable() {
				@Override
				public void run() {
					Son son = null;
					MException error = null;
					try {
						son = request(up);
					} catch (MException e) {
						error = e;
					}
					final Son reply = son;
					final MException me = error;
					main.post(new Runnable() {
						@Override
						public void run() {
							receiver.closeLoad();
							try {
								if (me != null) {
									receiver.showError(me);
								} else {
									receiver.disposeMessage(reply);
								}
							} catch (Exception e) {
								Log.e("mdx", "reply of " + up.method, e);
							}
						}
					});
				}
			});
		}
	}

	static Son request(Updateone up) throws MException {
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> e : Frame.getAutoAddParms().entrySet()) {
				add(query, e.getKey(), e.getValue());
			}
			if (up.params instanceof String[][]) {
				for (String[] p : (String[][]) up.params) {
					add(query, p[0], p[1]);
				}
			}
			HttpURLConnection con = (HttpURLConnection) new URL(Frame.INITCONFIG.getUri() + "/"
					+ up.method + "?" + query).openConnection();
			con.setConnectTimeout(Frame.ConnectionTimeOut);
			con.setReadTimeout(Frame.SoTimeOut);
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream os = con.getOutputStream();
			if (up.builder instanceof MessageLite.Builder) {
				os.write(((MessageLite.Builder) up.builder).build().toByteArray());
			} else if (up.builder instanceof MessageLite) {
				os.write(((MessageLite) up.builder).toByteArray());
			}
			os.close();
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + con.getResponseCode());
			}
			Retn.Msg_Retn retn = Retn.Msg_Retn.parseFrom(con.getInputStream().readAllBytes());
			con.disconnect();
			if (retn.getErrorCode() != 0) {
				throw new MException(retn.getErrorCode(), retn.getErrorMsg());
			}
			Object build = null;
			if (retn.getType().length() > 0) {
				build = Class.forName(retn.getType()).getMethod("newBuilder").invoke(null);
				build.getClass().getMethod("mergeFrom", byte[].class).invoke(build, retn.getData().toByteArray());
			}
			return new Son(up.method, 0, build);
		} catch (MException e) {
			throw e;
		} catch (Exception e) {
			Log.w("mdx", up.method + " failed", e);
			throw new MException(98, "网络连接错误");
		}
	}

	private static void add(StringBuilder query, String key, String value) throws IOException {
		if (query.length() > 0) {
			query.append('&');
		}
		query.append(URLEncoder.encode(key, "UTF-8")).append('=')
				.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
	}
}
