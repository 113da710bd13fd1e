/*
 * Lets a guide view and edit a comma-separated list of scenic spots they are good at, shown in a
 * grid. All edits work on the shared working copy F.tmp_scenicSpots. It is copied from
 * F.scenicSpots when the screen opens and again on cancel, and F.scenicSpots itself is never
 * assigned here. After every change, refreshgridview splits the working copy into spots and builds
 * a new adapter. In edit mode, tapping an item removes it, the add button appends the typed text,
 * and submit sends the list with request type 7. A successful reply is stored through F.setLogin.
 */
package com.draderel.guider.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.adapter.AdaGuideSkill;
import com.draderel.guider.data.DataLanguage;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuide;

import java.util.ArrayList;
import java.util.List;

// 导游擅长景点页面
public class ActGuiderSkill extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.view_head)
	private HeaderLayout header;
	@ViewInject(R.id.gridView1)
	private GridView gridView1;
	@ViewInject(R.id.et_skill_input)
	private EditText et_skill_input;
	@ViewInject(R.id.btn_add)
	private Button btn_add;
	@ViewInject(R.id.btn_submit)
	private Button btn_submit;

	private MBGuide.MsgGuideInfo.Builder builder;
	private List<DataLanguage> languages;
	/**
	 * Toggled by the header's right text. It gates removal on tap and is handed to each new
	 * adapter.
	 */
	private boolean isEdit = false;
	private String add;
	private AdaGuideSkill adaGuideSkill;
	/**
	 * Pieces from the last split, empty ones included. Item clicks index into it, so it must be
	 * re-split after every change to the working copy.
	 */
	private String[] spots;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_skill);
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "擅长景点");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.setRightTitle("编辑");
		header.rightText.setOnClickListener(this);
		header.ll_retrun.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		btn_add.setOnClickListener(this);
		btn_submit.setVisibility(View.GONE);
		et_skill_input.setVisibility(View.GONE);
		btn_add.setVisibility(View.GONE);
		builder = MBGuide.MsgGuideInfo.newBuilder();

		languages = new ArrayList<DataLanguage>();

		// Edits go only to this working copy; the saved list is left alone until the server reply
		// is processed.
		F.tmp_scenicSpots = F.scenicSpots;
		refreshgridview();

		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Rebuilds the comma list from spots without the entry at position. Example: spots
				// {"A","B","C"} with position 1 gives "A,C", and position 0 gives "B,C". A single
				// entry removed gives "". Position is used directly as an index into spots, so the
				// two match only while spots holds no empty pieces.
				if (isEdit) {
					for (int i = 0; i < spots.length; i++) {
						if (i == 0) {
							if (position == 0) {
								F.tmp_scenicSpots = "";
							} else {
								F.tmp_scenicSpots = spots[i];
							}
						} else {
							if (position == 0) {
								if (i == 1) {
									F.tmp_scenicSpots = spots[i];
								} else if (i >= 1) {
									F.tmp_scenicSpots = F.tmp_scenicSpots + "," + spots[i];
								}
							} else {
								if (position != i) {
									F.tmp_scenicSpots = F.tmp_scenicSpots + "," + spots[i];
								}
							}
						}

					}
					refreshgridview();
				}
			}
		});

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.righttext:
			// Cancelling drops all edits by copying the saved list back over the working copy. The
			// right title switches between 编辑 and 取消 to show which action comes next.
			if (isEdit) {
				isEdit = false;
				btn_submit.setVisibility(View.GONE);
				et_skill_input.setVisibility(View.GONE);
				btn_add.setVisibility(View.GONE);
				header.setRightTitle("编辑");
				F.tmp_scenicSpots = F.scenicSpots;
			} else {
				isEdit = true;
				btn_submit.setVisibility(View.VISIBLE);
				et_skill_input.setVisibility(View.VISIBLE);
				btn_add.setVisibility(View.VISIBLE);
				header.setRightTitle("取消");
			}
			// Runs in both branches because the adapter is built with the current isEdit value.
			refreshgridview();
			break;
		case R.id.btn_add:
			add = et_skill_input.getText().toString();
			et_skill_input.setText("");
			// The input box is cleared before this check, so empty input leaves the box empty and
			// the list unchanged.
			if (TextUtils.isEmpty(add)) {
				showToast("请输入擅长景点");
			} else {
				// An empty working copy takes the input alone, so there is no leading comma. Input
				// that holds a comma becomes several entries on the next split: "A" plus "B,C"
				// gives "A,B,C", which shows three items.
				if (TextUtils.isEmpty(F.tmp_scenicSpots)) {
					F.tmp_scenicSpots = add;
				} else {
					F.tmp_scenicSpots = F.tmp_scenicSpots + "," + add;
				}
				refreshgridview();
			}
			break;
		case R.id.btn_submit:
			dataLoad(new int[] { 7 });
			break;

		default:
			break;
		}
	};

	private void refreshgridview() {
		languages.clear();
		// String.split keeps leading and middle empty pieces but drops trailing ones. For example,
		// ",A,,B," gives {"", "A", "", "B"}: the grid shows two items while spots keeps four.
		spots = F.tmp_scenicSpots.split(",");
		for (int i = 0; i < spots.length; i++) {
			if (!spots[i].equalsIgnoreCase("")) {
				DataLanguage language = new DataLanguage(0, spots[i]);
				languages.add(language);
			}
		}
		// A new adapter is built on each refresh instead of updating the old one, so the isEdit
		// flag is always current.
		adaGuideSkill = new AdaGuideSkill(this, languages, isEdit);
		gridView1.setAdapter(adaGuideSkill);
	}

	@Override
	public void dataLoad(int[] typs) {
		switch (typs[0]) {
		case 7: // 导游修改擅长景点
			// The type 7 here matches the "type" parameter sent in the request below.
			builder.setId(F.USER_ID);
			builder.setScenicSpots(F.tmp_scenicSpots);
			loadData(new Updateone[] { new Updateone("MBGuideUpdate", new String[][] { { "type", "7" } }, builder) });
			break;

		default:
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A non-zero error code is ignored here, and the working copy stays as it was.
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideUpdate")) {
				MBGuide.MsgGuideInfo.Builder build = (MBGuide.MsgGuideInfo.Builder) son.build;
				F.setLogin(this, build);
				// The reply's builder replaces the local one, so the next submit starts from the
				// server's version.
				this.builder = build;
				showToast("修改已提交");
			}
		}
	}

	private void showToast(String show) {
		Toast.makeText(this, show, Toast.LENGTH_SHORT).show();
	}
}
