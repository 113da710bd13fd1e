/*
 * Shows the guide's order history as a pull-to-refresh list loaded six orders per page. A header
 * pull reloads page 1 and a footer pull asks for the next page; isRefresh tells the reply and
 * error paths which indicator to close. Replies append to both the shared F.msgOrderInfos and the
 * adapter, with page 1 clearing both first, so row positions index F.msgOrderInfos. A short or
 * empty page turns load-more off and shows an end-of-list footer.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.draderel.guider.adapter.AdaOrder;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBOrderInfo;

public class ActOrder extends MActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.view_head)
	private HeaderLayout header;
	@ViewInject(R.id.lv_note)
	private ListView lv_note;
	@ViewInject(R.id.lv_note_refresh)
	private AbPullToRefreshView abPullToRefreshView;

	private View view_nomore;
	private View view_nomore_b;

	/**
	 * Page last requested, counted from 1.
	 */
	private int mPage = 1;
	private boolean isRefresh = true;
	private AdaOrder ada;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_note);
		initView();
		mPage = 1;
		isRefresh = true;
		abPullToRefreshView.setLoadMoreEnable(true);
		// The adapter starts from what F.msgOrderInfos already holds; the first reply is page 1,
		// so it clears that list before filling it.
		ada = new AdaOrder(this, F.msgOrderInfos);
		lv_note.setAdapter(ada);
		lv_note.setOnItemClickListener(this);
		LoadShow = false;
		dataLoad(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		F.ActivityTag = 2;
	}
 	private void initView() {
		ViewUtils.inject(ActOrder.this);
		header.setTitle(ActOrder.this, "订单记录");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		view_nomore = LayoutInflater.from(this).inflate(R.layout.view_nomore,
				null);
		view_nomore_b = LayoutInflater.from(this).inflate(
				R.layout.view_nomore_b, null);
		// Stays attached until a non-empty page arrives.
		lv_note.addFooterView(view_nomore);
		abPullToRefreshView
				.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(
							AbPullToRefreshView view) {
						mPage = 1;
						isRefresh = true;
						// A refresh turns load-more back on, since the last short page may have
						// turned it off.
						abPullToRefreshView.setLoadMoreEnable(true);
						dataLoad(null);
					}
				});
		abPullToRefreshView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
				isRefresh = false;
				// Incremented before the request goes out; showError takes it back on failure.
				mPage++;
				dataLoad(null);
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_getmoney:
			goActivity(ActGetMoneyA.class);
			break;
		case R.id.ll_retrun:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// Footer rows have positions past the end of the list, so get throws and the tap is
		// ignored.
		try {
			goActivity(ActOrderDetial.class,
					F.msgOrderInfos.get(position).getId());
		} catch (Exception e) {
		}
	}

	@Override
	public void dataLoad(int[] typs) {
		// typs is ignored; the page size 6 here matches the short-page check in disposeMessage.
		loadData(new Updateone[] { new Updateone("MBOrderListByGuide",
				new String[][] { { "pagecount", "6" }, { "page", mPage + "" } }) });
	}
 
	@Override
	public void showError(MException me) {
		// Code 98 adds the network toast. Any failure finishes the pull indicator, and a failed
		// load-more gives its page back, so the next pull asks for that page again.
		if (me.getCode() == 98) {
			Toast.makeText(ActOrder.this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		}
		if (isRefresh) {
			abPullToRefreshView.onHeaderRefreshFinish();
		} else {
			abPullToRefreshView.onFooterLoadFinish();
			mPage--;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBOrderListByGuide")) {
				  MBOrderInfo.MsgOrderList.Builder builder = (MBOrderInfo.MsgOrderList.Builder) son
						.getBuild();
				// A reply with no body is treated as the end of the list: load-more turns off and
				// the second footer replaces the first.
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
					// Both footers are removed before one is added, so at most one shows.
					lv_note.removeFooterView(view_nomore);
					lv_note.removeFooterView(view_nomore_b);
					lv_note.addFooterView(view_nomore_b);
				} else {
					// Page 1 replaces the list, even when it comes back empty.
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
					// Fewer than 6 rows marks the last page: page 3 with 4 rows turns load-more
					// off. A full page of 6 keeps it on, and if the next page then holds 0 rows,
					// this check ends the list.
					if (builder.getListCount() < 6) {
						lv_note.removeFooterView(view_nomore);
						lv_note.addFooterView(view_nomore);
						abPullToRefreshView.setLoadMoreEnable(false);
					}
				}
			}
		}
	}

	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(ActOrder.this, cls);
		startActivity(intent);
	}
 
	 
	<T> void goActivity(Class<T> cls, String id) {
		Intent intent = new Intent(ActOrder.this, cls);
		intent.putExtra("id", id);
		startActivity(intent);
	}

}
