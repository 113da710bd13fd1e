/*
 * Shows the news list in a pull-to-refresh list, six items per "MBNewsList" page, with pull-down
 * reloading page 1 and a footer pull fetching the next page. Items are stored in both the shared
 * F.msgNewsInfos list and the adapter. Tapping an item builds a page address from its id into
 * F.noteurl and opens ActNoteDetial. That screen loads whatever F.noteurl holds, so the address
 * must be set before it starts.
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
import com.draderel.guider.adapter.AdaNote;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBNews;

/**
 * 消息中心
 */
public class ActNote extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.view_head)
	private HeaderLayout header;

	@ViewInject(R.id.lv_note)
	private ListView lv_note;
	@ViewInject(R.id.lv_note_refresh)
	private AbPullToRefreshView abPullToRefreshView;
	private AdaNote ada;
	private int mPage = 1;
	private boolean isRefresh = true;// 是否为下拉
	private View view_nomore;// 加载全部
	private View view_nomore_b;

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_note);
		initView();
		dataLoad(new int[] { 0 });
		mPage=1;
		isRefresh=true;
		// The adapter is built over the shared F.msgNewsInfos list, the same list the item click
		// reads ids from.
		ada=new AdaNote(this, F.msgNewsInfos);
		
		lv_note.setAdapter(ada);
		LoadShow=false;
		lv_note.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					// Position is the tapped row index; a tap on the footer row gives an index
					// past the end of the list, which throws and is ignored.
					F.noteurl=F.getFullUrl("mweb.newsContext.do?appid=10&id="+F.msgNewsInfos.get(position).getId());
					goActivity(ActNoteDetial.class);
				} catch (Exception e) {
				}
			}
		});
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "消息中心");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		view_nomore=LayoutInflater.from(this).inflate(R.layout.view_nomore, null);
		// view_nomore_b is inflated from the same layout as view_nomore, so the two footers look
		// alike.
		view_nomore_b=LayoutInflater.from(this).inflate(R.layout.view_nomore, null);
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
						// The page advances before the request; showError steps it back if the
						// load fails.
						isRefresh = false;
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
		switch (typs[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone("MBNewsList", new String[][] {
					{ "pagecount", "6" }, { "page", mPage + "" } }) });
			break;
		default:
			break;
		}
	}

	@Override
	public void showError(MException me) {
		// Code 98 shows the network toast, other codes go to the superclass. Any failure closes
		// the refresh indicator, and a failed load-more gives its page back.
		if (me.getCode() == 98) {
			Toast.makeText(this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		} else {
			super.showError(me);
		}
		if (isRefresh) {
			abPullToRefreshView.onHeaderRefreshFinish();
		} else {
			abPullToRefreshView.onFooterLoadFinish();
			mPage--;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBNewsList")) {
				MBNews.MsgNewsList.Builder builder = (MBNews.MsgNewsList.Builder) son.getBuild();
				// No list body: the list is emptied on page 1 only, the indicator is closed, and
				// view_nomore_b is shown with load-more off.
				if (builder == null) {
					if(mPage == 1){
						F.msgNewsInfos.clear();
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
					// Existing items are cleared only when the reply carries at least one item, so
					// an empty page 1 leaves the old list showing, while later pages append.
					if (builder.getListCount() > 0) {
						if(mPage == 1){
							F.msgNewsInfos.clear();
							ada.clear();
						}
						if (view_nomore != null) {
							lv_note.removeFooterView(view_nomore);
							lv_note.removeFooterView(view_nomore_b);
						}
						for (int i = 0; i < builder.getListList().size(); i++) {
							F.msgNewsInfos.add(builder.getList(i));
						}
						ada.AddAll(builder.getListList());
					}

					if (isRefresh) {
						abPullToRefreshView.onHeaderRefreshFinish();
					} else {
						abPullToRefreshView.onFooterLoadFinish();
					}
					// Fewer than six items marks the last page; e.g. page 2 with 3 items adds
					// view_nomore at the end and turns load-more off.
					if (builder.getListCount() < 6) {
						lv_note.removeFooterView(view_nomore);
						lv_note.addFooterView(view_nomore);
						lv_note.removeFooterView(view_nomore_b);
						abPullToRefreshView.setLoadMoreEnable(false);
					}

				}

			} 
		}
	}

	<T> void goActivity(Class<T> clazz) {
		// Starts the screen with no extras or flags; ActNoteDetial takes its address from
		// F.noteurl instead.
		Intent intent = new Intent(this, clazz);
		startActivity(intent);
	}
}
