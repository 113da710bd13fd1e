/*
 * Shows the guide's new orders in a pull-to-refresh list, six per "MBNewOrderList" page. Creation,
 * a new intent, pull-down and every resume reset to page 1 and reload, while a footer pull fetches
 * the next page. Loaded orders go into both the shared F.msgOrderInfos list and the adapter. The
 * adapter's click callback picks an order from that list by position and sends "MBTakeOrder", and
 * a successful reply opens ActOrderDetial.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.mdx.mobile.widget.AbPullToRefreshView;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.adapter.AdaNewOrder;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

/**
 * 新订单
 */
public class ActNewOrder extends MActivity implements View.OnClickListener,
		AdaNewOrder.Callback {
	@ViewInject(R.id.view_head)
	private HeaderLayout header;

	@ViewInject(R.id.lv_note)
	private ListView lv_note;
	@ViewInject(R.id.lv_note_refresh)
	private AbPullToRefreshView abPullToRefreshView;
	private AdaNewOrder ada;
	/**
	 * Page sent with the next list request; 1 means the reply replaces the list rather than
	 * appending to it.
	 */
	private int mPage = 1;
	/**
	 * Chooses which indicator to close when a reply or error arrives: the header after a
	 * pull-down, the footer after a load-more.
	 */
	private boolean isRefresh = true;// 是否为下拉
	private View view_nomore;// 加载全部
	private View view_nomore_b;
	/**
	 * Order number of the last clicked item, sent by the take request and then passed on to the
	 * detail screen.
	 */
	private String orderNo;
	int position;

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_note);
		initView();
		mPage = 1;
		isRefresh = true;
		abPullToRefreshView.setLoadMoreEnable(true);
		ada = new AdaNewOrder(this, F.msgOrderInfos, this);
		lv_note.setAdapter(ada);
		// List loads run with the inherited LoadShow flag off; click turns it on for the take
		// request.
		LoadShow = false;
		dataLoad(new int[] { 0 });
	}
	@Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mPage = 1;
		isRefresh = true;
		abPullToRefreshView.setLoadMoreEnable(true);
		dataLoad(new int[] { 0 });
    }

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "新订单");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		view_nomore = LayoutInflater.from(this).inflate(R.layout.view_nomore,
				null);
		view_nomore_b = LayoutInflater.from(this).inflate(
				R.layout.view_nomore_b, null);
		lv_note.addFooterView(view_nomore);
		abPullToRefreshView
				.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
					public void onHeaderRefresh(
							AbPullToRefreshView view) {
						mPage = 1;
						isRefresh = true;
						abPullToRefreshView.setLoadMoreEnable(true);
						dataLoad(new int[] { 0 });
					}
				});
		abPullToRefreshView
				.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
					@Override
					public void onFooterLoad(
							AbPullToRefreshView view) {
						isRefresh = false;
						// The page is advanced before the request, so the reply handler sees mPage
						// above 1 and appends instead of replacing.
						mPage++;
						dataLoad(new int[] { 0 });
					}

				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_getmoney:
			goActivity(ActGetMoneyA.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int[] typs) {
		// Type 0 fetches a page of the list and type 1 takes the order stored in orderNo; any
		// other value sends nothing.
		switch (typs[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone("MBNewOrderList", new String[][] {
					{ "pagecount", "6" }, { "page", mPage + "" } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone("MBTakeOrder", new String[][] { { "orderNo",
					orderNo } }) });
			break;
		default:
			break;
		}
	}

	@Override
	public void showError(MException me) {
		// Code 98 shows the network toast, other codes go to the superclass. Any failure closes
		// the refresh indicator.
		if (me.getCode() == 98) {
			Toast.makeText(this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		} else {
			super.showError(me);
		}
		if (isRefresh) {
			abPullToRefreshView.onHeaderRefreshFinish();
		} else {
			abPullToRefreshView.onFooterLoadFinish();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBNewOrderList")) {
				MBOrderInfo.MsgOrderList.Builder builder = (MBOrderInfo.MsgOrderList.Builder) son.getBuild();
				// A reply with no list body means there is no more data: the list is emptied only
				// on page 1, and the footer switches to view_nomore_b with load-more turned off.
				if (builder == null) {
					if (mPage == 1) {
						F.msgOrderInfos.clear();
						ada.clear();
					}
					if (isRefresh) {
						abPullToRefreshView.onHeaderRefreshFinish();
					} else {
						abPullToRefreshView.onFooterLoadFinish();
					}
					abPullToRefreshView.setLoadMoreEnable(false);
					lv_note.removeFooterView(view_nomore);
					lv_note.removeFooterView(view_nomore_b);
					lv_note.addFooterView(view_nomore_b);
				} else {
					// On page 1 the new items replace the list, even when it comes back empty, and
					// later pages append. An empty later page leaves the existing items untouched.
					if (mPage == 1) {
						F.msgOrderInfos.clear();
						ada.clear();
					}
					if (builder.getListCount() > 0) {
						if (view_nomore != null) {
							lv_note.removeFooterView(view_nomore);
							lv_note.removeFooterView(view_nomore_b);
						}
						for (int i = 0; i < builder.getListList().size(); i++) {
							F.msgOrderInfos.add(builder.getList(i));
						}
						ada.AddAll(builder.getListList());
					}
					if (isRefresh) {
						abPullToRefreshView.onHeaderRefreshFinish();
					} else {
						abPullToRefreshView.onFooterLoadFinish();
					}
					// A page shorter than six is taken as the last one; e.g. page 3 bringing 4
					// orders shows view_nomore at the end and disables load-more.
					if (builder.getListCount() < 6) {
						lv_note.removeFooterView(view_nomore);
						lv_note.addFooterView(view_nomore);
						lv_note.removeFooterView(view_nomore_b);
						abPullToRefreshView.setLoadMoreEnable(false);
					}
				}
			} else if (son.getMetod().equals("MBTakeOrder")) {
				goActivity(ActOrderDetial.class, orderNo);
			}
		}
	}

	<T> void goActivity(Class<T> clazz) {
		Intent intent = new Intent(this, clazz);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	<T> void goActivity(Class<T> clazz, String id) {
		Intent intent = new Intent(this, clazz);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These F flags are shared with other screens: ActivityTag is 1 and OrderStateTag 0 while
		// this screen is resumed, and OrderStateTag becomes 1 after onStop.
		F.ActivityTag=1;
		F.OrderStateTag = 0;
		mPage = 1;
		isRefresh = true;
		abPullToRefreshView.setLoadMoreEnable(true);
		dataLoad(new int[] { 0 });
	}

	@Override
	protected void onStop() {
		super.onStop();
		F.OrderStateTag = 1;
	}

	@Override
	public void click(View v) {
		try {
			// The clicked view's tag must hold an Integer index into F.msgOrderInfos; a missing or
			// wrong tag or an out-of-range index throws, is caught below, and nothing is sent.
			position = (Integer) v.getTag();
			orderNo = F.msgOrderInfos.get(position).getId();
			LoadShow = true;
			dataLoad(new int[] { 1 });
		} catch (Exception e) {
		}
	}

}
