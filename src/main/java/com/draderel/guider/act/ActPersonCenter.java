/*
 * Shows the signed-in guide's profile summary and opens the other account screens from its rows.
 * After the views are injected, one MBGuideInfo request is sent with F.USER_ID as guideId. Its
 * result is passed to F.setLogin, and then setView redraws the screen. setView reads only F's
 * static fields, and onResume also calls it, so the screen shows the stored values at once and
 * refreshes each time the user returns from a child screen.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.mdx.mobile.widget.MImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuide;

public class ActPersonCenter extends MActivity implements View.OnClickListener {

	@ViewInject(R.id.view_head)
	private HeaderLayout header;
	@ViewInject(R.id.rl_personinfo)
	private RelativeLayout rl_personinfo;
	@ViewInject(R.id.ll_balance)
	private LinearLayout ll_balance;
	@ViewInject(R.id.rl_reback)
	private RelativeLayout rl_reback;
	@ViewInject(R.id.rl_about)
	private RelativeLayout rl_about;
	@ViewInject(R.id.rl_notecenter)
	private RelativeLayout rl_notecenter;
	@ViewInject(R.id.rl_order)
	private RelativeLayout rl_order;
	@ViewInject(R.id.rl_callus)
	private RelativeLayout rl_callus;
	@ViewInject(R.id.btn_logout)
	private Button btn_logout;
	@ViewInject(R.id.ll_total_cnt)
	private LinearLayout ll_total_cnt;
	@ViewInject(R.id.img_head)
	private MImageView img_head;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_person_age)
	private TextView tv_person_age;
	@ViewInject(R.id.tv_balance)
	private TextView tv_balance;
	@ViewInject(R.id.total_cnt)
	private TextView total_cnt;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_person_center);
		initView();
	}

	private void initView() {
		// This must run before any @ViewInject field is used below.
		ViewUtils.inject(this);
		header.setTitle(this, "个人中心");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.btn_index.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		header.btn_index.setOnClickListener(this);
		/************* 初始化点击事件 ************/
		// 个人信息
		rl_personinfo.setOnClickListener(this);
		// 账号余额
		ll_balance.setOnClickListener(this);
		rl_reback.setOnClickListener(this);
		// 关于
		rl_about.setOnClickListener(this);
		// 通知中心
		rl_notecenter.setOnClickListener(this);
		// 订单
		rl_order.setOnClickListener(this);
		// 联系我们
		rl_callus.setOnClickListener(this);
		// 退出登录
		btn_logout.setOnClickListener(this);
		ll_total_cnt.setOnClickListener(this);

		// Sent last, so the request starts only after every view is wired; new int[1] holds 0, the
		// only type that dataLoad handles.
		dataLoad(new int[1]);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs before the guide info response arrives, drawing from whatever values F
		// already holds.
		setView();
		F.ActivityTag = 2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_personinfo:
			goActivity(ActPersonInfo.class);
			break;
		case R.id.ll_balance:
			goActivity(ActBalance.class);
			break;
		case R.id.rl_reback:
			goActivity(ActReback.class);
			break;
		case R.id.rl_about:
			goActivity(ActAbout.class);
			break;
		case R.id.rl_notecenter:
			goActivity(ActNote.class);
			break;
		case R.id.rl_order:
		// Falls through: both the order row and the total count open ActOrder.
		case R.id.ll_total_cnt:
			goActivity(ActOrder.class);
			break;
		case R.id.rl_callus:
			// ACTION_CALL places the call directly without the dialer, which requires the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:400-555-0100"));
			startActivity(intent);
			break;
		case R.id.btn_logout:
			F.loginout(this);
			// The screen closes right after F.loginout, so nothing here is redrawn with the
			// cleared state.
			finish();
			break;
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_index:
			goActivity(ActNewOrder.class);
			break;
		}

	}

	@Override
	public void dataLoad(int[] types) {
		switch (types[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone(
					"MBGuideInfo", new String[][] {{"guideId",F.USER_ID} }) });
			break;
		}

	}

	@Override
	public void showError(MException me) {
		// Code 98 gets only a short toast; every other code goes to the base handler.
		if (me.getCode() == 98) {
			Toast.makeText(this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		} else {
			super.showError(me);
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideInfo")) {
				// Reads the build field directly and casts it; a response of any other type throws
				// a ClassCastException from this method.
				MBGuide.MsgGuideInfo.Builder builder = (MBGuide.MsgGuideInfo.Builder) son.build;
				F.setLogin(this, builder);
				// The redraw comes after F.setLogin because setView reads from F, not from the
				// builder.
				setView();
			}
		}

	}

	/**
	 * 界面赋值
	 */
	public void setView() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_head_b)
				.showImageOnFail(R.drawable.bg_head_b).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(F.headimgurl, img_head, options);
		img_head.setType(9);
		tv_name.setText(F.name);
		tv_person_age.setText("（" + F.age + "岁）");
		tv_balance.setText(F.money);
		// Appending an empty string turns the count into a String, so setText never treats a
		// number as a resource id.
		total_cnt.setText(F.total_cnt + "");
	}

	<T> void goActivity(Class<T> cls) {
		// Starts the target screen with no extras; this activity stays on the back stack beneath
		// it.
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

}
