package com.draderel.guider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.draderel.guider.act.ActLogin;

import java.time.Duration;

/** Helpers for the account tests: typing key by key, started screens, login, server sign-in. */
public abstract class AccountTestBase extends AppTestBase {

	/** Types as a keyboard does, so the phone watchers see the length. */
	protected void keys(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).append(text);
	}

	/** Waits (letting delayed messages run) for the next started screen, without starting it. */
	protected String started() throws Exception {
		final Intent[] i = new Intent[1];
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return (i[0] = shadowOf(app).getNextStartedActivity()) != null;
		});
		return i[0].getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	protected ActLogin login(String phone, String pwd) {
		ActLogin a = start(ActLogin.class);
		keys(a, R.id.edit_phone, phone);
		type(a, R.id.edit_password, pwd);
		click(a, R.id.btn_login);
		return a;
	}
}
