/*
 * Feedback form. The button reads the text box, refuses empty input with a toast, and otherwise
 * sends the text with F.ACCOUNT as an "MBAddUserFeedBackInfo" request. A successful reply shows a
 * confirmation and closes the screen.
 */
package com.draderel.guider.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

public class ActReback extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.view_head)
	private HeaderLayout header;
	@ViewInject(R.id.btn_reback)
	private Button btn_reback;
	@ViewInject(R.id.edit_reback)
	private EditText edit_reback;
	/**
	 * Text captured at the click, read later by dataLoad(0).
	 */
	private String rebackString;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_reback);
		initView();

	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "意见反馈");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		btn_reback.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets the same global tag that ActPersonInfo sets on resume.
		F.ActivityTag = 2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			rebackString = edit_reback.getText().toString();
			// Only zero-length text is refused; text made only of spaces is sent.
			if (TextUtils.isEmpty(rebackString)) {
				showToast("请输入要反馈的意见！");
			}else {
				dataLoad(0);
			}
			break;
		case R.id.ll_retrun:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void dataLoad(int... action) {
		switch (action[0]) {
		case 0:
			loadData(new Updateone("MBAddUserFeedBackInfo", new String[][] {
					{ "account", F.ACCOUNT }, { "info", rebackString } }));
			break;

		default:
			break;
		}

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Any other reply leaves the screen open with the typed text still in place.
		if (son.getError() == 0 && son.getMetod().equals("MBAddUserFeedBackInfo") ) {
			showToast("意见反馈成功！");
			finish();
		}

	}
  private void showToast(String show) {
	Toast.makeText(this, show, Toast.LENGTH_SHORT).show();
}

}
