/*
 * Shows the web page whose address is in F.noteurl, which the news list sets before starting this
 * screen, and closes when the back control is tapped.
 */
package com.draderel.guider.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

/**
 * 消息详情（网页跳转）
 */
public class ActNoteDetial extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.head)
	private HeaderLayout header;

	@ViewInject(R.id.webView)
	private WebView webView;

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_web);
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "消息详情");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		// The header title reads "加载中……" for each page the WebView starts loading and returns to
		// "消息详情" when that page finishes.
		webView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				header.setTitle(ActNoteDetial.this, "加载中……");
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				header.setTitle(ActNoteDetial.this, "消息详情");
			}
		});
		// The URL is read once at creation, so a later change to F.noteurl does not reload this
		// screen.
		webView.loadUrl(F.noteurl);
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
