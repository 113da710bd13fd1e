package com.draderel.guider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draderel.guider.act.ActLauch;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: MApplication and the launcher ActLauch under Robolectric against a server
 * that is already running (-Dmdx.uri etc.), printing each screen the app reaches for 15 seconds.
 */
public class AppStart extends AppTestBase {

	@Override
	protected boolean ownServer() {
		return false;
	}

	@Test
	public void run() throws Exception {
		System.out.println("screen: " + start(ActLauch.class).getClass().getSimpleName());
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Intent i = shadowOf(app).getNextStartedActivity();
			if (i != null && i.getComponent() != null) {
				Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
				System.out.println("screen: " + cls.getSimpleName());
				Robolectric.buildActivity(cls, i).setup();
			}
			Thread.sleep(50);
		}
	}
}
