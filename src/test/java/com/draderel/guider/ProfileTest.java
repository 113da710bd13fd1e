/*
 * Robolectric tests of the guide profile screens. They cover editing sex, birthday, work start
 * date and head image on ActPersonInfo, picking up to four languages in a grid, and editing scenic
 * spots, with each result checked against the fake server's guide record and the F fields. picture
 * writes a real PNG so camera and album results have a file to load. expect waits for a TextView's
 * text, pickDate confirms a date in the row's DatePickerDialog, and cell waits until a grid child
 * with a given label is laid out.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draderel.guider.act.ActGuiderLanguage;
import com.draderel.guider.act.ActGuiderSkill;
import com.draderel.guider.act.ActPersonCenter;
import com.draderel.guider.act.ActPersonInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.Period;
import java.util.concurrent.Callable;

public class ProfileTest extends AppTestBase {

	/**
	 * Writes a 400x300 ARGB bitmap compressed as PNG, creating parent folders first; the extension
	 * in name has no effect, so "image.jpg" also holds PNG bytes. The file is returned so callers
	 * can build a Uri.
	 */
	static File picture(String name) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), name);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	/**
	 * Hands waitFor a condition rather than asserting once, so a text set later, after a server
	 * reply, can still match; the match is exact on the current text.
	 */
	private void expect(final Activity a, final int id, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(((TextView) a.findViewById(id)).getText().toString());
			}
		});
	}

	/**
	 * Takes the latest dialog, so it relies on the row click having just shown the picker. Months
	 * are zero-based, as in DatePickerDialog.updateDate: (1990, 4, 7) is 7 May 1990.
	 */
	private void pickDate(Activity a, int row, int y, int m, int d) {
		click(a, row);
		DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dp.updateDate(y, m, d);
		dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void editsSexBirthdayWorkDateAndHeadImage() throws Exception {
		signIn("G1");
		ActPersonInfo a = start(ActPersonInfo.class);
		assertEquals("男", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
		click(a, R.id.rl_choose_sex);
		// The negative button must pick the second choice: the lines below require sex code 1 on
		// the server and in F, and the label 女.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> server.guides.get("G1").info.getSex() == 1 && F.sex == 1);
		expect(a, R.id.tv_sex, "女");
		pickDate(a, R.id.rl_age, 1990, 4, 7);
		// Age is the whole years between birthday and today, as Period counts them, so one day
		// before the 35th birthday still gives 34; the expected text follows the current date.
		String age = Period.between(LocalDate.of(1990, 5, 7), LocalDate.now()).getYears() + "";
		expect(a, R.id.tv_age, age);
		assertEquals("1990-05-07", server.guides.get("G1").info.getBirthday());
		pickDate(a, R.id.rl_work_age, 2015, 0, 1);
		String years = Period.between(LocalDate.of(2015, 1, 1), LocalDate.now()).getYears() + "";
		expect(a, R.id.tv_workday, years);
		// The work age is also saved in the "LoginCookie" preferences under "workdate" as a count
		// of years, not as the picked date.
		assertEquals(years, app.getSharedPreferences("LoginCookie", 0).getString("workdate", ""));
		click(a, R.id.rl_headpic);
		PopupWindow pop = shadowOf(app).getLatestPopupWindow();
		// The camera result below carries no Intent, so the photo is placed as image.jpg under
		// external storage before the take-photo button is clicked.
		picture("image.jpg");
		pop.getContentView().findViewById(R.id.btn_takephoto).performClick();
		// The intent the button started is fed back with RESULT_OK, which plays the camera
		// returning.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
		waitFor(() -> server.guides.get("G1").info.getHeadImg().startsWith("upload/head_G1"));
		// The server keeps a relative path starting "upload/head_G1", and F.headimgurl must end
		// with that same path.
		waitFor(() -> F.headimgurl.endsWith(server.guides.get("G1").info.getHeadImg()));
		assertTrue(!pop.isShowing());
	}

	@Test
	public void albumPickAlready1024WideStaysShownAndUploads() throws Exception {
		signIn("G1");
		ActPersonInfo a = start(ActPersonInfo.class);
		click(a, R.id.rl_headpic);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pickphoto).performClick();
		Uri wide = Uri.fromFile(picture("wide.png"));
		// the album's bitmap is made from this hint, not read from the file
		ShadowBitmapFactory.provideWidthAndHeightHints(wide, 1024, 768);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(wide));
		// With the 1024x768 hint, the bitmap shown in img_head must still be alive after the
		// result is handled, and the upload must still go through.
		assertFalse(((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_head)).getDrawable()).getBitmap().isRecycled());
		waitFor(() -> server.guides.get("G1").info.getHeadImg().startsWith("upload/head_G1"));
	}

	/**
	 * Scans every laid-out child on each try and keeps the last match in a one-element array,
	 * because the lambda cannot assign a local; it returns once a child with that label has been
	 * rendered.
	 */
	View cell(GridView g, String name) throws Exception {
		View[] v = new View[1];
		waitFor(() -> {
			for (int i = 0; i < g.getChildCount(); i++) {
				if (((TextView) g.getChildAt(i).findViewById(R.id.btn_language)).getText().toString().equals(name)) {
					v[0] = g.getChildAt(i);
				}
			}
			return v[0] != null;
		});
		return v[0];
	}

	@Test
	public void languagesToggleUpToFourAndGoBackToProfile() throws Exception {
		signIn("G1");
		ActPersonInfo p = start(ActPersonInfo.class);
		click(p, R.id.rl_language);
		// peek leaves the intent queued for next() while keeping it, so the language screen's
		// result can be delivered back to p against that request.
		Intent go = shadowOf(p).peekNextStartedActivity();
		Activity l = next();
		GridView g = l.findViewById(R.id.gridView1);
		// The assertion below drops 日语 and leaves out 俄语, so taps toggle, 日语 must already be
		// chosen for G1, and a fifth language is refused once four are chosen.
		for (String s : new String[] { "日语", "韩语", "法语", "德语", "俄语" }) {
			cell(g, s).findViewById(R.id.btn_language).performClick();
		}
		assertEquals("英语,韩语,法语,德语", F.language);
		click(l, R.id.ll_retrun);
		assertTrue(l.isFinishing());
		// The finished activity's result code and intent are passed to the profile by hand through
		// receiveResult.
		shadowOf(p).receiveResult(go, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
		expect(p, R.id.tv_language, "英语,韩语,法语,德语");
		assertEquals("英语,韩语,法语,德语", server.guides.get("G1").info.getLanguage());
	}

	@Test
	public void languageChosenAfterAllRemovedHasNoLeadingComma() throws Exception {
		signIn("G1");
		// Empties the stored languages, and ActPersonCenter is started until F.language is empty,
		// so a single pick must give "英语" and not ",英语".
		server.guides.get("G1").info.setLanguage("");
		start(ActPersonCenter.class);
		waitFor(() -> F.language.isEmpty());
		GridView g = start(ActGuiderLanguage.class).findViewById(R.id.gridView1);
		cell(g, "英语").findViewById(R.id.btn_language).performClick();
		assertEquals("英语", F.language);
	}

	/**
	 * Trace: the guide starts with "西湖,灵隐寺". Edit, add 雷峰塔 and tap 西湖 gives "灵隐寺,雷峰塔". Pressing
	 * righttext again cancels back to the start. A second edit removes 灵隐寺 and adds 雷峰塔, and
	 * submitting stores "西湖,雷峰塔".
	 */
	@Test
	public void scenicSpotsAddRemoveCancelAndSubmit() throws Exception {
		signIn("G1");
		Activity s = start(ActGuiderSkill.class);
		GridView g = s.findViewById(R.id.gridView1);
		click(s, R.id.righttext);
		type(s, R.id.et_skill_input, "雷峰塔");
		click(s, R.id.btn_add);
		g.performItemClick(cell(g, "西湖"), 0, 0);
		assertEquals("灵隐寺,雷峰塔", F.tmp_scenicSpots);
		click(s, R.id.righttext);
		assertEquals("西湖,灵隐寺", F.tmp_scenicSpots);
		click(s, R.id.righttext);
		g.performItemClick(cell(g, "灵隐寺"), 1, 0);
		type(s, R.id.et_skill_input, "雷峰塔");
		click(s, R.id.btn_add);
		click(s, R.id.btn_submit);
		waitToast("修改已提交");
		assertEquals("西湖,雷峰塔", server.guides.get("G1").info.getScenicSpots());
		F.getLoginData(app);
		expect(start(ActPersonInfo.class), R.id.tv_favourite, "西湖,雷峰塔");
	}
}
