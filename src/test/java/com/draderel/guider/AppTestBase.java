package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draderel.guider.act.ActOffice;
import com.mdx.mobile.Frame;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Timer;
import java.util.concurrent.Callable;

import server.GuideServer;

/** Runs the app under Robolectric against the server stand-in, which starts fresh from the seed for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected GuideServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
				android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
		if (ownServer()) {
			server = new GuideServer(0, new File("stubs/seed.txt")).start();
			String url = "http://127.0.0.1:" + server.getPort();
			System.setProperty("mdx.uri", url);
			System.setProperty("mdx.iconUrl", url);
			System.setProperty("mdx.uUrl", url);
		}
		// a fresh image loader for this test's application, with none of an earlier test's downloads
		ImageLoader.getInstance().destroy();
		Frame.init(app);
	}

	@After
	public void stopServer() {
		// a workbench left open would go on posting its timers' work into later tests
		for (Activity a : Frame.HANDLES) {
			if (a instanceof ActOffice) {
				((Timer) ReflectionHelpers.getField(a, "timer")).cancel();
			}
		}
		Frame.HANDLES.closeAll();
		if (server != null) {
			server.stop();
		}
	}

	protected boolean ownServer() {
		return true;
	}

	/** Runs the main looper until the condition holds, while replies come in on background threads. */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("condition not reached");
	}

	/** A seeded guide signed in on the server and stored in the app, as after login. */
	protected void signIn(String id) {
		F.setLogin(app, server.guides.get(id).info.setVerify("v" + id).clone());
	}

	protected <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
	}

	/** Waits for the next activity that the app starts and starts it as the system would. */
	protected Activity next() throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(app).getNextStartedActivity();
				return started[0] != null;
			}
		});
		try {
			Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, started[0]).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected void waitToast(String text) throws Exception {
		waitFor(() -> text.equals(toast()));
	}

	/** The toast shows, and 300 ms later it is still the only one: a failed request is not repeated. */
	protected void waitToastOnce(String text) throws Exception {
		waitToast(text);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	protected void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected void click(Activity a, int id) {
		View v = a.findViewById(id);
		v.performClick();
	}
}
