/*
 * Shows the help-centre page in a WebView with JavaScript enabled. While a page loads, the header
 * reads 加载中……, and it returns to 使用帮助 when loading finishes. The return button closes the screen.
 */
package com.draderel.guider.act;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

public class ActHelp extends MActivity implements View.OnClickListener {

	@ViewInject(R.id.head)
	private HeaderLayout header;
	@ViewInject(R.id.webView)
	private WebView webView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_web);
		initView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "使用帮助");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// onPageStarted fires for every navigation, so following a link inside the page also shows
		// the loading title.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				header.setTitle(ActHelp.this, "加载中……");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				header.setTitle(ActHelp.this, "使用帮助");
			}
		});
		// F.getFullUrl builds the full address from this relative path and its query string.
		webView.loadUrl(F.getFullUrl("mweb.helpCenter.do?appid=10&type=1"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;

		default:
			break;
		}
	}
}
