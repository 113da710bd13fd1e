/*
 * Checks that a launch with no stored login opens the frame screen first, and that the frame then
 * opens the login screen.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draderel.guider.act.ActLauch;
import com.draderel.guider.act.ActLogin;
import com.draderel.guider.act.AgFrame;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

	@Test
	public void launchWithoutLoginGoesThroughFrameToLogin() throws Exception {
		start(ActLauch.class);
		Activity frame = next();
		assertEquals(AgFrame.class, frame.getClass());
		assertEquals(ActLogin.class, next().getClass());
	}
}
