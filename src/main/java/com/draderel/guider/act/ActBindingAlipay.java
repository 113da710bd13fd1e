/*
 * Binds a payout account. A captcha image is loaded from a path keyed to the device, and the
 * refresh button reloads it. On bind, the two password fields must match. getCheckData then reads
 * every field into members, stops at the first empty one, and otherwise calls dataLoad(0), which
 * sends MBBindPayAccount built from those members. On success the account is stored in
 * F.payAccount and the screen closes.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ActBindingAlipay extends MActivity implements OnClickListener {

	@ViewInject(R.id.view_head)
	private HeaderLayout header;

	@ViewInject(R.id.btn_bind)
	private Button btn_bind;
	
	@ViewInject(R.id.btn_refresh)
	private Button btn_refresh;
	
	@ViewInject(R.id.img_code)
	private MImageView img_code;

	@ViewInject(R.id.edit_code)
	private EditText edit_code;

	@ViewInject(R.id.edit_alipay)
	private EditText edit_alipay;

	@ViewInject(R.id.edit_password)
	private EditText edit_password;

	@ViewInject(R.id.edit_password_re)
	private EditText edit_password_re;


	/**
	 * Filled by getCheckData just before dataLoad reads them. If a field were still null, the
	 * request would carry the text "null", because null + "" gives that string.
	 */
	private String alipay, captcha, password, password_re;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_binding_alipay);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		F.ActivityTag = 2;
	}

	private void initView() {
		ViewUtils.inject(this);

		header.setTitle(this, "支付宝绑定");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		btn_refresh.setOnClickListener(this);
		btn_bind.setOnClickListener(this);
		
		showCode();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_refresh:
			showCode();
			break;
		case R.id.btn_bind:
			// The match check runs before the empty-field checks, so two empty password fields
			// pass here and are caught in getCheckData.
			if(checkpwdsuccess()){
				getCheckData();
			}else{
				Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}

	// 清除缓存后重新加载验证码图片
	private void showCode() {
		// F.APKID and F.DEVICEID are joined with no separator to form the deviceid value.
		String iconurl = "/jcaptcha.do?deviceid=" + F.APKID  + F.DEVICEID;
		// The cache entry is removed before the get, so a new captcha is fetched instead of the
		// previous one being reused from cache.
		Frame.IconCache.remove(iconurl);
		Frame.IconCache.get(iconurl);

		img_code.setUseCDN(false);

		img_code.setObj("aaaa");

		// The no-cache setter loads the image straight from the path, so every refresh shows a new
		// captcha.
		img_code.setObjWidthNoCache(iconurl);
	}

	private boolean checkpwdsuccess() {
		// Exact string comparison, so letter case and spaces both count.
		if (edit_password.getText().toString().equals(edit_password_re.getText().toString())) {
			return true;
		}
		return false;
	}
	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	@Override
	public void dataLoad(int... typs) {
		switch (typs[0]) {
		case 0:
			loadData(new Updateone("MBBindPayAccount",
					new String[][] { { "payAccount", alipay + "" },
							{ "captcha", captcha + "" },
							{ "payPwd", password + "" },
							{ "payPwd2", password_re + "" }, }));
			break;
		default:
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBBindPayAccount")) {
				// The stored account comes from the local input, not from the reply, and
				// ActBalance reads it to choose its next screen.
				F.payAccount = alipay;
				Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
				finish();
			}
			
		}
	}
	
	
	
	public void getCheckData() {
		alipay = edit_alipay.getText().toString();
		password = edit_password.getText().toString();
		password_re = edit_password_re.getText().toString();
		captcha = edit_code.getText().toString();
		// The fields are checked in the order account, captcha, password, confirmation. The first
		// empty one gets a toast and focus, and only when all four are filled is the request sent.
		if (TextUtils.isEmpty(alipay)) {
			Toast.makeText(this, "请输入支付宝账户", Toast.LENGTH_SHORT).show();
			edit_alipay.requestFocus();
		} else if (TextUtils.isEmpty(captcha)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			edit_code.requestFocus();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			edit_password.requestFocus();
		} else if (TextUtils.isEmpty(password_re)) {
			Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
			edit_password_re.requestFocus();
		} else {
			try {
				// Any exception thrown while starting the request is only logged, so the user sees
				// no message.
				dataLoad(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
