/*
 * Grid cell that shows one guide image through Universal Image Loader, with an optional check-mark
 * overlay for edit mode. initView initializes the shared ImageLoader with a default configuration,
 * inflates the layout and hides the overlay. setValue picks the overlay state from its type
 * argument and then loads the image for the item.
 */
package com.draderel.guider.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mdx.mobile.widget.MImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.alvinor.wifi.probuffer.guide.MBGuide;

public class GridViewShow extends LinearLayout {

	Context mcontext;
	MImageView imageView;
	ImageView img_edit;// 编辑图标

	public GridViewShow(Context context) {
		super(context);
		this.mcontext = context;
		initView();
	}

	public GridViewShow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mcontext = context;
		initView();
	}

	private void initView() {
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(mcontext);
		// Runs on every construction, so the singleton loader has a configuration before setValue
		// calls displayImage.
		ImageLoader.getInstance().init(configuration);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.gridview_show, this);
		imageView = (MImageView) view.findViewById(R.id.pic);
		img_edit = (ImageView) view.findViewById(R.id.img_edit);

		// The overlay stays hidden until setValue is called with type 2 or 3.
		img_edit.setVisibility(View.GONE);
	}

	/**
	 * 
	 * @param item
	 * @param type
	 *            1、GONE:全部隐藏； 2、编辑：未选 3、编辑：选中
	 */
	public void setValue(MBGuide.MsgGuideShowInfo item, int type) {
		// Any type other than 1 to 3 leaves the overlay as it was, which matters when a cell is
		// reused.
		switch (type) {
		case 1:
			img_edit.setVisibility(View.GONE);
			break;
		case 2:
			img_edit.setVisibility(View.VISIBLE);
			img_edit.setImageResource(R.drawable.bt_check_n);
			break;
		case 3:
			img_edit.setVisibility(View.VISIBLE);
			img_edit.setImageResource(R.drawable.bt_check);
			break;
		}
		// Shows ic_submit while loading and nopic on failure, and caches in memory and on disk.
		// RGB_565 stores 2 bytes per pixel instead of 4 and keeps no alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_submit)
				.showImageOnFail(R.drawable.nopic).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// The item's image path goes through F.getFullUrl before it is loaded.
		ImageLoader.getInstance().displayImage(F.getFullUrl(item.getShowImg()),
				imageView, options);
		imageView.setType(9);
	}

}
