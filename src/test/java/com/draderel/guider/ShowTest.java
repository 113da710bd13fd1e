/*
 * Tests the guide photo gallery: a grid of the server's photos, a pager opened from a cell,
 * uploading from the album, deleting through select mode or select-all, and selecting a 17th
 * photo. photos is the server's own list, so deletions and uploads show up there directly.
 */
package com.draderel.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.alvinor.wifi.probuffer.guide.MBGuide;
import com.draderel.guider.act.ActGuiderShow;
import com.draderel.guider.act.ViewPagerActivity;

import org.junit.Test;

import java.util.List;

public class ShowTest extends AppTestBase {

	@Test
	public void photosOpenUploadMarkAndDelete() throws Exception {
		signIn("G1");
		ActGuiderShow a = start(ActGuiderShow.class);
		GridView g = a.findViewById(R.id.gridView1);
		List<MBGuide.MsgGuideShowInfo> photos = server.guides.get("G1").photos;
		waitFor(() -> g.getChildCount() == 2);
		// Opening the second cell must show page label "2/2", the 1-based index over the photo
		// count.
		g.performItemClick(g.getChildAt(1), 1, 0);
		Activity pager = next();
		assertEquals(ViewPagerActivity.class, pager.getClass());
		assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_page)).getText().toString());
		click(a, R.id.btn_upload);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pickphoto).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The album result points at a real PNG written by ProfileTest.picture, and the upload
		// must add a third cell and a third server photo.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ProfileTest.picture("p.png"))));
		waitFor(() -> g.getChildCount() == 3 && photos.size() == 3);
		// righttext enters select mode, and deleting with nothing marked only shows the "choose a
		// photo" toast.
		click(a, R.id.righttext);
		click(a, R.id.btn_delete);
		waitToast("请选择要删除的照片");
		// The first photo's id is kept to prove afterwards that exactly that photo left the server
		// list.
		String first = F.msgGuideShowInfos.get(0).getId();
		g.performItemClick(g.getChildAt(0), 0, 0);
		click(a, R.id.btn_delete);
		waitFor(() -> photos.size() == 2 && F.msgGuideShowInfos.size() == 2);
		assertFalse(photos.stream().anyMatch(p -> p.getId().equals(first)));
		click(a, R.id.righttext);
		// Choose-all followed by delete must empty both the server list and the grid adapter.
		click(a, R.id.tv_chooseall);
		click(a, R.id.btn_delete);
		waitFor(() -> photos.isEmpty() && g.getCount() == 0);
	}

	@Test
	public void seventeenthPhotoCanBeMarkedAndDeleted() throws Exception {
		signIn("G1");
		List<MBGuide.MsgGuideShowInfo> photos = server.guides.get("G1").photos;
		// Copies photo 0 under ids "X" plus the current size until there are 17, so the last one
		// is "X16".
		while (photos.size() < 17) {
			photos.add(photos.get(0).toBuilder().setId("X" + photos.size()).build());
		}
		ActGuiderShow a = start(ActGuiderShow.class);
		GridView g = a.findViewById(R.id.gridView1);
		waitFor(() -> g.getCount() == 17);
		click(a, R.id.righttext);
		// A null view at position 16 marks the 17th item even if that cell is not laid out, and
		// the delete must remove only X16.
		g.performItemClick(null, 16, 0);
		click(a, R.id.btn_delete);
		waitFor(() -> photos.size() == 16 && g.getCount() == 16);
		assertFalse(photos.stream().anyMatch(p -> p.getId().equals("X16")));
	}
}
