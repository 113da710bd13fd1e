/*
 * The About screen injects its views, then sends the header back button and three rows to one
 * click handler. The help row opens ActHelp. The recommend row builds and shows a share popup,
 * which reports back through a listener prepared in initView. The call row starts a phone call.
 * onActivityResult passes login results to the share controller's SSO handler so a share that
 * needed authorization can go on. Each resume sets the shared F.ActivityTag to 2.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.sso.UMSsoHandler;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.pop.PopShare;
import com.draderel.guider.widget.HeaderLayout;

public class ActAbout extends MActivity implements OnClickListener{

	@ViewInject(R.id.ll_about)
	private LinearLayout ll_about;
	
	@ViewInject(R.id.view_head)
	private HeaderLayout header;
	
	@ViewInject(R.id.rl_help)
	private RelativeLayout rl_help;
	
	@ViewInject(R.id.rl_recommend)
	private RelativeLayout rl_recommend;
	
	@ViewInject(R.id.rl_call)
	private RelativeLayout rl_call;
	
	// 分享
	private PopShare popShare;
	//分享接口的回调
	private SnsPostListener snsPostListener;
		
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_about);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Set on every resume rather than once in create, so the shared static holds 2 again
		// whenever this screen comes back to the front.
		F.ActivityTag = 2;
	}
	
	private void initView(){
		// Must run after setContentView and before any annotated field is used, or those fields
		// stay null.
		ViewUtils.inject(this);
		header.setTitle(this, "关于我们");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		
		rl_recommend.setOnClickListener(this);
		rl_call.setOnClickListener(this);
		rl_help.setOnClickListener(this);
		
		// The listener has to exist before the first recommend click, because PopShare is handed
		// the field's value when it is built.
		initShareListener();
		
	}
	
	/**
	 * 初始化分享回调
	 */
	private void initShareListener(){
		
		// 分享后回调
		snsPostListener = new SnsPostListener() {
			@Override
			public void onStart() {
				Toast.makeText(ActAbout.this, "开始分享", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onComplete(SHARE_MEDIA arg0, int eCode,SocializeEntity arg2) {
				// Only 200 counts as success. The code -101 adds a note that authorization is
				// missing; any other code shows just the number, e.g. -1 gives "分享失败[-1] ".
				if(eCode == 200){
					Toast.makeText(ActAbout.this, "分享成功", Toast.LENGTH_SHORT).show();
				}else{
					String eMsg = "";
					if(eCode == -101){
						eMsg = "没有授权";
					}
					
					Toast.makeText(ActAbout.this, "分享失败[" + eCode + "] " +	eMsg,Toast.LENGTH_SHORT).show();
				}
			}
		};

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.rl_help:
			goActivity(ActHelp.class);
			break;
		// Each click builds a new PopShare anchored to the root layout and drops the previous one.
		// The shared listener is passed in so the outcome of the share comes back to the toasts
		// above.
		case R.id.rl_recommend:
			// 设置要分享的内容
			popShare = new PopShare(
					ActAbout.this,
					ll_about, 
					"用E导游啦！",
					"使用E导游！有让旅游更简单",
					"",
					"http://www.tourapp.example/download.do",
					snsPostListener);
			popShare.show();
			break;
		case R.id.rl_call:
			
			// ACTION_CALL dials at once without showing the dialer first, and Android requires the
			// CALL_PHONE permission for it.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:400-000-0000"));
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 社会化分享的回调函数
	 */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	     super.onActivityResult(requestCode, resultCode, data);
	     // The share controller is a static on PopShare, and requestCode picks the SSO handler. A
	     // null handler means the result did not come from a login flow, so it is ignored.
	     UMSsoHandler ssoHandler = PopShare.mController.getConfig().getSsoHandler(requestCode);
	         if (ssoHandler != null) {
	            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	         }
	     }
	 
	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
		
}
