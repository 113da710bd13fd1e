/*
 * Top-level container that hosts ActOffice as its single child page inside the content layout and
 * keeps its own header hidden. The child-change callback passes each page's title object to
 * setHeaderByPage. The back key goes through close, which ends the app only on a second press
 * within two seconds. Activity results that arrive here are forwarded to the current child when
 * that child is an MActivity.
 */
package com.draderel.guider.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.entity.statistic.StatisticalService;
import com.mdx.mobile.widget.AMLayout;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动界面
 * 	按返回键，关闭程序
 */
public class AgFrame extends MActivityGroup{
	@ViewInject(R.id.content)
	private AMLayout layout;
	@ViewInject(R.id.head)
	private HeaderLayout mHeaderLayout;
	private Boolean mbol;
	private LocationClient mLocationClient;
	
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.ag_frame);
		ViewUtils.inject(this);
		
		mHeaderLayout.setVisibility(View.GONE);
		setContentLayout(layout);// 通过这句绑定view
		// FLAG_ACTIVITY_SINGLE_TOP lets a repeated start of the same child reuse the instance on
		// top instead of creating another.
		Intent intent = new Intent(this,ActOffice.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		addChild(R.string.more, getResources().getString(R.string.more),intent);
		/**
		 * 获取子视图并给视图添加标志
		 */
		setOnCurrAct(new MActivityGroup.OnCurrAct() {
			
			@Override
			public void onCurr(boolean bol, String id, Object obj) {// 子视图
				
				setHeaderByPage(bol, id, obj);
				mbol = bol;
			}
		});

	}

	@Override
	public void disposeMsg(int type, Object obj) {

	}

	public void setHeaderByPage(boolean bol, String id, Object obj) {
		// The title comes from obj.toString(), so callers must pass a non-null object.
		mHeaderLayout.setTitle(this, obj.toString());
		
	}

	/**
	 * 按系统返回键，关闭程序
	 */
	@Override
	public boolean onkeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return true;
		}

		return false;
	}

	public static class ExitHelp {

		/**
		 * Static flag shared by all AgFrame instances; the first back press sets it and the close
		 * timer clears it.
		 */
		public static Boolean isExit = false;

		public static void setExit(boolean isExit) {
			ExitHelp.isExit = isExit;
		}

		public static boolean getExit() {
			return ExitHelp.isExit;
		}

	}

	public void close() {

		// The first press arms the exit and shows a toast, and a timer disarms it after 2000 ms and
		// then ends its thread. A second press within that window records the stop event, finishes,
		// and ends the process.
		if (ExitHelp.getExit() == false) {
			ExitHelp.setExit(true);
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					ExitHelp.setExit(false);
					timer.cancel();
				}
			};
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			timer.schedule(task, 2000);// 延迟2秒
		} else {
			StatisticalService.getInstance(this).addAppStopEvent();
			finish();
			System.exit(0);
		}

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 获取到当前activity的句柄
		Activity a = mLocalActivityManager.getCurrentActivity();
		// 判断该activity是否为MActivity
		if (a instanceof MActivity) {
			((MActivity) a).disposeMsg(resultCode, data);
		}
	}
}
