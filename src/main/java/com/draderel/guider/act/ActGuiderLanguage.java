/*
 * Lists the service languages returned by the MBLanguageList request in a grid. The request is
 * sent as soon as the screen is created. On a successful reply, each entry's name becomes a
 * DataLanguage with 0 as its first value, and the list is handed to AdaChooseLanguage.
 */
package com.draderel.guider.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.guider.R;
import com.draderel.guider.adapter.AdaChooseLanguage;
import com.draderel.guider.data.DataLanguage;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBLanguage;

import java.util.ArrayList;
import java.util.List;

public class ActGuiderLanguage extends MActivity{

	@ViewInject(R.id.gridView1) private GridView gridView1;
	@ViewInject(R.id.view_head) private HeaderLayout header;
	
	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_language);
		initView();
		// Passing null is fine because dataLoad ignores its argument and always sends the same
		// request.
		dataLoad(null);
	}
	
	private void initView(){
		ViewUtils.inject(this);
		header.setTitle(this, "导服语言");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		// Set during setup, so the caller receives RESULT_OK with this screen's original intent
		// when the screen closes.
		setResult(Activity.RESULT_OK, this.getIntent());
	}

	@Override
	public void dataLoad(int[] typs) {
		loadData(new Updateone[]{
				new Updateone("MBLanguageList", new String[][]{})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.getError() == 0 && son.getMetod().equals("MBLanguageList")){
			super.disposeMessage(son);
			MBLanguage.MsgLanguageList.Builder builder = (MBLanguage.MsgLanguageList.Builder) son.getBuild();
			List<DataLanguage> languages = new ArrayList<DataLanguage>();
			for(int i = 0; i < builder.getListCount(); i++){
				DataLanguage language = new DataLanguage(0, builder.getList(i).getName());
				languages.add(language);
			}
			// A new adapter is built for each reply, so an empty list leaves the grid with no
			// cells.
			AdaChooseLanguage adaChooseLanguage = new AdaChooseLanguage(this, languages);
			
			gridView1.setAdapter(adaChooseLanguage);
			
		}
	}
	
}
