/*
 * Unbinds a payment account: the user types the account and an image captcha, checkText validates
 * both, and dataLoad sends them as MBUnbindPayAccount. The captcha image is reloaded on open and
 * on each refresh tap. Before each reload its URL is evicted from the icon cache. On a successful
 * reply, disposeMessage stores the account in F.payAccount, opens ActBindingAlipay and closes this
 * screen.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

/**
 *	解绑支付宝
 */
public class ActUnBindingAlipay extends MActivity implements View.OnClickListener {
	
	@ViewInject(R.id.view_head)
	private HeaderLayout header;
	@ViewInject(R.id.img_code)
	private MImageView img_code;
	@ViewInject(R.id.edit_alipay)
	private EditText edit_alipay;
	@ViewInject(R.id.edit_code)
	private EditText edit_code;
	@ViewInject(R.id.btn_refresh)
	private Button btn_refresh;
	@ViewInject(R.id.btn_unbind)
	private Button btn_unbind;

	private String alipay;
	private String code;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_unbinding_alipay);
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "解除绑定");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		btn_refresh.setOnClickListener(this);
		btn_unbind.setOnClickListener(this);
		
		showCode();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// F.ActivityTag is set to 2 on every resume, not only on create, so it is set again each
		// time this screen comes back to the front.
		F.ActivityTag=2;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:// 返回
			finish();
			break;
		case R.id.btn_refresh:// 刷新验证码
			showCode();
			break;
		case R.id.btn_unbind:// 提交解绑资料
			checkText();
			break;

		default:
			break;
		}

	}

	private void checkText() {
		alipay=edit_alipay.getText().toString();
		code=edit_code.getText().toString();
		
		// Each empty field stops the submit with a toast, so no request is sent until both fields
		// hold text.
		if (TextUtils.isEmpty(alipay)) {
			showToast("请输入帐号");
			return;
		}
		if (TextUtils.isEmpty(code)) {
			showToast("请输入密码");
			return;
		}
		
		dataLoad(new int[]{0});
	}
	
	@Override
	public void dataLoad(int[] types) {
		switch (types[0]) {
		case 0:
			loadData(new Updateone[]{new Updateone("MBUnbindPayAccount", new String[][]{
					{"payAccount",alipay},{"captcha",code}
			})});
			break;

		default:
			break;
		}
	}
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		// Only a reply with error 0 for this method changes state; every other reply is ignored.
		if (son.getError()==0) {
			if (son.getMetod().equals("MBUnbindPayAccount")) {
				F.payAccount=alipay;
				Toast.makeText(this, "解除绑定成功", Toast.LENGTH_SHORT).show();
				goActivity(ActBindingAlipay.class);
				finish();
			}
		}
	}
		

	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	private void showToast(String show) {
		Toast.makeText(this, show, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 显示验证码
	 */
	private void showCode() {
		// The captcha URL is built from F.APKID and F.DEVICEID. Removing it from the cache before
		// loading makes each call fetch a new image rather than reuse the old one.
		String iconurl = "/jcaptcha.do" + "?deviceid=" + F.APKID + F.DEVICEID;
		Frame.IconCache.remove(iconurl);
		Frame.IconCache.get(iconurl);
		img_code.setUseCDN(false);
		img_code.setObj("aaaa");
		img_code.setObjWidthNoCache(iconurl);
	}
}
