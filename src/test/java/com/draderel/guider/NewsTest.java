/*
 * Tests the news list. The first page loads six items, loading more adds one, and a pull-down goes
 * back to the first page. Tapping an item opens a page whose URL the test also fetches from the
 * test server. A second test pulls after the server stops and checks that the list keeps its rows
 * and the refresh header hides again.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.draderel.guider.act.ActNote;
import com.draderel.guider.act.ActNoteDetial;
import com.mdx.mobile.Frame;
import com.mdx.mobile.widget.AbPullToRefreshView;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewsTest extends AppTestBase {

	/**
	 * Sends a down/up pair at x=10 with one timestamp. Negative `dy` drags up to load more, and
	 * positive `dy` pulls down to refresh.
	 */
	private void pull(ActNote a, float dy) {
		AbPullToRefreshView v = a.findViewById(R.id.lv_note_refresh);
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
	}

	@Test
	public void newsPagesAndOpensTheNewsPage() throws Exception {
		signIn("G1");
		final ActNote a = start(ActNote.class);
		final ListView lv = a.findViewById(R.id.lv_note);
		waitFor(() -> F.msgNewsInfos.size() == 6);
		TextView title = lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_notetitle);
		assertEquals("提现到账时间调整", title.getText().toString());
		lv.setSelection(5);
		// Runs pending main-thread work so the list has scrolled to the edge before the drag.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pull(a, -300);
		// Seven news items give an adapter count of 8, so the adapter has one row more than the
		// items at this point. After the refresh the two counts match again at 6.
		waitFor(() -> F.msgNewsInfos.size() == 7 && lv.getAdapter().getCount() == 8);
		assertEquals("N1", F.msgNewsInfos.get(6).getId());
		lv.setSelection(0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pull(a, 300);
		waitFor(() -> F.msgNewsInfos.size() == 6 && lv.getAdapter().getCount() == 6);
		// The item at position 1 is the one whose title was checked above, and its id, N6, shows
		// up in the URL.
		lv.performItemClick(null, 1, 1);
		WebView web = next().findViewById(R.id.webView);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(Frame.INITCONFIG.getUri() + "/mweb.newsContext.do?appid=10&id=N6", url);
		// Fetches the same URL straight from the test server to show that the page exists and
		// holds that item's title and text.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			String page = new String(in.readAllBytes(), "UTF-8");
			assertTrue(page, page.contains("提现到账时间调整") && page.contains("一个工作日内到账"));
		}
	}

	@Test
	public void lostConnectionKeepsTheListAndEndsTheRefresh() throws Exception {
		signIn("G1");
		final ActNote a = start(ActNote.class);
		waitFor(() -> F.msgNewsInfos.size() == 6);
		server.stop();
		pull(a, 300);
		AbPullToRefreshView v = a.findViewById(R.id.lv_note_refresh);
		// The first child of the refresh container is the header. It shows during the pull and
		// must be hidden again once the error toast appears.
		assertEquals(android.view.View.VISIBLE, v.getChildAt(0).getVisibility());
		waitToast("连接错误,请检查网络!");
		assertEquals(android.view.View.GONE, v.getChildAt(0).getVisibility());
		assertEquals(6, ((ListView) a.findViewById(R.id.lv_note)).getAdapter().getCount());
	}
}
