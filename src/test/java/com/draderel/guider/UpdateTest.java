/*
 * Tests the app update flow. The launch screen asks the fake server for its newest version and
 * shows a forced or an optional update dialog; a download must end in an install intent for a
 * package file. The on-demand update dialogs and the failures with no storage or no server are
 * covered as well. launch stores the launch activity, so a test can check it finished.
 */
package com.draderel.guider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draderel.guider.act.ActLauch;
import com.draderel.guider.act.AgFrame;
import com.draderel.guider.dialog.*;
import com.mdx.mobile.Frame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.zip.ZipFile;

public class UpdateTest extends AppTestBase {
	private Activity launch;

	/**
	 * Tests pass forcedBelow 2 to get DialogForceUpdate and 0 to get DialogChooseUpdate; storage
	 * is mounted so a download can start. The queue of started activities is cleared once the
	 * dialog shows, so installed later sees only the install intent.
	 */
	private Dialog launch(int forcedBelow, Class<?> cls) throws Exception {
		server.newestVersion = 2;
		server.forcedBelow = forcedBelow;
		server.versionName = "2.0";
		server.versionInfo = "修复问题";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launch = start(ActLauch.class);
		waitFor(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
		shadowOf(app).clearNextStartedActivities();
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Waits for the next started activity, which must be an ACTION_VIEW with the package-archive
	 * MIME type. Its file must open as a zip holding version.txt, the progress bar must read 100
	 * and the dialog must be gone. The queue is cleared again so a second round can be checked.
	 */
	private void installed(Dialog d, int progress) throws Exception {
		Intent[] i = new Intent[1];
		waitFor(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, i[0].getAction());
		assertEquals("application/vnd.android.package-archive", i[0].getType());
		try (ZipFile zip = new ZipFile(new File(i[0].getData().getPath()))) {
			assertNotNull(zip.getEntry("version.txt"));
		}
		assertEquals(100, ((ProgressBar) d.findViewById(progress)).getProgress());
		assertFalse(d.isShowing());
		shadowOf(app).clearNextStartedActivities();
	}

	@Test
	public void forcedUpdateDownloadsAndInstalls() throws Exception {
		Dialog d = launch(2, DialogForceUpdate.class);
		assertEquals("最新版本为2.0,是否立即更新？", text(d, R.id.force_update_maininfo));
		assertEquals("更新内容：\n修复问题", text(d, R.id.force_update_detail_info));
		// Cancel stays hidden until the download starts, so a forced update cannot be refused
		// before that.
		assertEquals(View.GONE, d.findViewById(R.id.force_id_update_cancel).getVisibility());
		d.findViewById(R.id.force_id_update_now).performClick();
		assertEquals(View.VISIBLE, d.findViewById(R.id.force_id_update_cancel).getVisibility());
		installed(d, R.id.progress);
	}

	@Test
	public void forcedUpdateStopClosesLaunch() throws Exception {
		Dialog d = launch(2, DialogForceUpdate.class);
		d.findViewById(R.id.force_id_update_now).performClick();
		// Stopping a running forced download closes the dialog and also finishes the launch
		// activity.
		d.findViewById(R.id.force_id_update_cancel).performClick();
		assertFalse(d.isShowing());
		assertTrue(launch.isFinishing());
	}

	@Test
	public void offeredUpdateLaterGoesToFrameOrInstalls() throws Exception {
		Dialog d = launch(0, DialogChooseUpdate.class);
		assertEquals("最新版本为2.0,是否立即更新？", text(d, R.id.choose_update_maininfo));
		// Later closes the optional dialog and moves on to AgFrame; a second launch then checks
		// update-now.
		d.findViewById(R.id.choose_id_update_later).performClick();
		assertFalse(d.isShowing());
		assertEquals(AgFrame.class, next().getClass());
		d = launch(0, DialogChooseUpdate.class);
		d.findViewById(R.id.choose_id_update_now).performClick();
		installed(d, R.id.choose_progress);
	}

	@Test
	public void onDemandChecksSayLatestOrOfferDownload() throws Exception {
		// A plain activity hosts the dialogs built directly; the choose and force dialogs only
		// need to show.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		for (Dialog d : new Dialog[] { new DialogChooseUpdate(a, 1), new DialogForceUpdate(a, 1) }) {
			d.show();
			assertTrue(d.isShowing());
		}
		Dialog ald = new DialogAldUpdate(a, 1);
		ald.show();
		// Before newestVersion is raised, DialogAldUpdate reports the app as current and hides its
		// submit button.
		waitFor(() -> text(ald, R.update.text).equals("已经是最新版本!"));
		assertEquals(View.INVISIBLE, ald.findViewById(R.update.bt_submit).getVisibility());
		// With newest version 2 and storage mounted, both DialogAldUpdate and DialogPlatformUpdate
		// offer the update and install it.
		server.newestVersion = 2;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (Dialog d : new Dialog[] { new DialogAldUpdate(a, 1), new DialogPlatformUpdate(a, 1) }) {
			d.show();
			waitFor(() -> text(d, R.update.text).equals("有新版本,是否更新!"));
			d.findViewById(R.update.bt_submit).performClick();
			installed(d, R.update.progress);
		}
	}

	@Test
	public void noStorageOrNoServerTellsUser() throws Exception {
		Dialog d = launch(2, DialogForceUpdate.class);
		// Storage is removed after the dialog shows, so update-now must only toast that the SD
		// card is unavailable and keep the dialog open.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		d.findViewById(R.id.force_id_update_now).performClick();
		assertEquals("当前SD卡不可用", toast());
		assertTrue(d.isShowing());
		// Points mdx.uri at port 1 on the loopback address, where nothing listens, before
		// Frame.init runs again. The launch then shows the connection error, stays open and starts
		// no other activity.
		System.setProperty("mdx.uri", "http://127.0.0.1:1");
		Frame.init(app);
		Activity a = start(ActLauch.class);
		waitToast("连接错误,请检查网络!");
		assertFalse(a.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
