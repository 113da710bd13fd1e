/*
 * Shows the balance and a paged bill list. The balance text comes from F.money. The list adapter
 * is seeded from F.msgGuideBillInfos, a shared list that each response also fills. Pulling down
 * resets to page 1 and pulling up moves to the next page; both go through dataLoad(0), which
 * requests MBGuideBillList with 10 rows per page. disposeMessage merges the rows and closes the
 * matching refresh animation. It shows a "no more" footer and turns off load-more when a page is
 * short or has no body. showError closes the animation and takes back a failed page increment.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.mdx.mobile.widget.AbPullToRefreshView;
import com.mdx.mobile.widget.AbPullToRefreshView.OnFooterLoadListener;
import com.mdx.mobile.widget.AbPullToRefreshView.OnHeaderRefreshListener;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.adapter.AdaBalance;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuideBill;

public class ActBalance extends MActivity implements OnClickListener{

	@ViewInject(R.id.view_head)
	private HeaderLayout  header;

	@ViewInject(R.id.btn_getmoney)
	private Button btn_getmoney;
	
	@ViewInject(R.id.tv_balance)
	private TextView tv_balance;
	
	@ViewInject(R.id.lv_balance)
	private ListView lv_balance;
	
	@ViewInject(R.id.lv_note_refresh)
	private AbPullToRefreshView abPullToRefreshView;
	
	private AdaBalance ada;
	
	//分页信息  从1开始, retfresh下拉刷新
	private int mPage=1;
	/**
	 * Records which gesture started the current request, so the response or error closes the
	 * header or footer animation that matches it.
	 */
	private boolean isRefresh = true;
	private View view_nomore;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_balance);
		initView();
		
		mPage = 1;
		isRefresh = true;
		abPullToRefreshView.setLoadMoreEnable(true);
		
		// The adapter and F.msgGuideBillInfos receive the same rows, so they stay in step as pages
		// arrive.
		ada = new AdaBalance(this,F.msgGuideBillInfos);
		lv_balance.setAdapter(ada);
		
		LoadShow = false;

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		F.ActivityTag = 2;
	}
	
	
	private void initView(){
		
		ViewUtils.inject(this);
		
		header.setTitle(this, "我的余额");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		
		btn_getmoney.setOnClickListener(this);
		
		// Inflated once and reused; it is removed while more pages may follow and added again when
		// the data ends.
		view_nomore = LayoutInflater.from(this).inflate(R.layout.view_nomore, null);
		lv_balance.addFooterView(view_nomore);
		
		setView();

		/**
		 * 刷新操作
		 */
		abPullToRefreshView
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(
							AbPullToRefreshView view) {

						mPage = 1;
						isRefresh = true;
						// Load-more is turned back on because a short page from an earlier load
						// may have turned it off.
						abPullToRefreshView.setLoadMoreEnable(true);
						dataLoad(0);

					}
				});

		/**
		 * 加载更多
		 */
		abPullToRefreshView.setOnFooterLoadListener(new OnFooterLoadListener() {

			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
				isRefresh = false;
				// The page is advanced before the request. showError subtracts it again on
				// failure, so if page 3 fails, the next pull-up asks for page 3 again.
				mPage++;
				dataLoad(0);

			}
		});

		dataLoad(0);
		
	}

	
	public void setView(){
		
		// Shows F.money as it is when the screen is built; the bill list response never updates
		// it.
		tv_balance.setText(F.money);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_getmoney:
			// An empty or null payout account sends the user to binding first. ActBindingAlipay
			// fills F.payAccount on success, so the next click opens withdrawal instead.
			goActivity((Class<?>) (TextUtils.isEmpty(F.payAccount) ? ActBindingAlipay.class : ActGetMoneyA.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int... typs) {
		// Only type 0 is handled, and typs needs at least one element or reading typs[0] throws.
		switch (typs[0]) {
		case 0:
			// For example, after two pull-ups the request carries page=3 and pagecount=10.
			loadData(
					new Updateone("MBGuideBillList", new String[][] {
							{ "pagecount", 10 + "" },
							{ "page", mPage + "" } }));
			break;

		default:
			break;
		}

	}

	@Override
	public void showError(MException me) {
		// 98: 网络连接错误
		if (me.getCode() == 98) {
			Toast.makeText(this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		}
		// Any failure stops the spinner, and a failed load-more gives its page back.
		if (isRefresh == true) {
			abPullToRefreshView.onHeaderRefreshFinish();
		} else {
			abPullToRefreshView.onFooterLoadFinish();
			mPage--;
		}
	}
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideBillList")) {
				// The cast relies on the framework having parsed this method's reply into this
				// builder type.
				MBGuideBill.MsgGuideBillList.Builder backdata = (MBGuideBill.MsgGuideBillList.Builder) son.build;
				
				// A missing body is treated as the end of the data: the animation stops, load-more
				// is turned off and the footer is shown. Removing before adding keeps only one
				// copy of the footer.
				if(backdata == null){
					// 下拉或加载更多结束
					if (isRefresh == true) {
						abPullToRefreshView.onHeaderRefreshFinish();
					} else {
						abPullToRefreshView.onFooterLoadFinish();
					}
					
					abPullToRefreshView.setLoadMoreEnable(false);
					// 没有数据
					lv_balance.removeFooterView(view_nomore);
					lv_balance.addFooterView(view_nomore);
					
					return;
				}
				
				// 有数据
				if (backdata.getListCount() > 0 ) {
					// 重新初始化数据
					if (mPage == 1) {
						// Page 1 replaces the contents of both stores; later pages only append.
						F.msgGuideBillInfos.clear();
						ada.clear();
					}
					
					if (view_nomore != null) {
						lv_balance.removeFooterView(view_nomore);
					}

					for (int i = 0; i < backdata.getListList().size(); i++) {
						F.msgGuideBillInfos.add(backdata.getList(i));
					}
					
					ada.AddAll(backdata.getListList());
					
				}

				// 下拉或加载更多结束
				if (isRefresh == true) {
					abPullToRefreshView.onHeaderRefreshFinish();
				} else {
					abPullToRefreshView.onFooterLoadFinish();
				}

				// 数据小于分页的摸样，认为已经是全部数据
				if (backdata.getListCount() < 10) {
					// A page with fewer than 10 rows is the last. With 25 bills, pages return 10,
					// 10 and 5, and the third shows the footer. With exactly 20 bills, the third
					// request returns 0 rows, which also ends the list here.
					lv_balance.removeFooterView(view_nomore);
					lv_balance.addFooterView(view_nomore);
					abPullToRefreshView.setLoadMoreEnable(false);
				}
				
				
			}

		}
	}
	
	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	
}
