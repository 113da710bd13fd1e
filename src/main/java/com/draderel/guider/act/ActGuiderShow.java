/*
 * Manages the guide's photo gallery. It fetches photos with MBGuideShowList, shows them in a grid,
 * uploads pictures taken with the camera or picked from the gallery, and deletes chosen photos.
 * The header's right text toggles edit mode. In that mode, taps mark cells in the status array and
 * append ids to deleteString, which the delete button sends as MBGuideShowDelete. Every successful
 * add or delete is followed by a fresh list request. Each list reply resets status and stores the
 * photos in F.msgGuideShowInfos, which the tap and select-all handlers read by grid position.
 */
package com.draderel.guider.act;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.adapter.AdaGuiderShow;
import com.draderel.guider.pop.PopUpdataPhotoShow;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ActGuiderShow extends MActivity implements View.OnClickListener{
	
	@ViewInject(R.id.view_head) private HeaderLayout header;
	@ViewInject(R.id.rl_act_guide_show) private RelativeLayout rl_act_guide_show;
	@ViewInject(R.id.tv_chooseall) private TextView tv_chooseall;
	@ViewInject(R.id.btn_upload)private Button btn_upload;
	@ViewInject(R.id.btn_delete)private Button btn_delete;
	@ViewInject(R.id.gridView1) private GridView gridView1;
	
	/**
	 * Popup shown by the upload button; onActivityResult hides it once a camera or gallery picture
	 * arrives.
	 */
	private PopUpdataPhotoShow pop;
	/**
	 * JPEG bytes of the latest picture, set in onActivityResult just before dataLoad(1) reads
	 * them.
	 */
	private byte[] uploadImageByte = null;
	private MBGuide.MsgGuideShowList.Builder builder;
	
	/**
	 * Holds one state per grid cell, sized to the list on each reload: 1 for normal, 2 for
	 * selectable in edit mode, 3 for marked for deletion.
	 */
	private int status[] = new int[16];	
	private boolean isEdit = false;
	
	AdaGuiderShow adaGuiderShow;
	/**
	 * Photo ids joined with commas, trailing comma included: ids 7 and 9 give "7,9,". The string
	 * is sent as the ids parameter of the delete request.
	 */
	String deleteString = "";

	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_guider_show);
		initView();
	}
	
	private void initView(){
		ViewUtils.inject(this);
		header.setTitle(this, "导游风采");
		header.ll_retrun.setVisibility(View.VISIBLE);
		tv_chooseall.setVisibility(View.INVISIBLE);
		header.setRightTitle("编辑");
		
		tv_chooseall.setOnClickListener(this);
		header.rightText.setOnClickListener(this);
		header.ll_retrun.setOnClickListener(this);
		btn_upload.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		
		pop = new PopUpdataPhotoShow(this, rl_act_guide_show);
		
		// The first list request goes out during setup; its reply fills status,
		// F.msgGuideShowInfos and the grid.
		dataLoad(new int[]{0});
		
		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(isEdit){
					// The string is only ever extended here, so tapping the same cell again
					// appends its id a second time.
					status[position] = 3;
					deleteString += F.msgGuideShowInfos.get(position).getId() + ",";
					// A new adapter is set on each tap, so the grid redraws with the updated
					// status values.
					adaGuiderShow = new AdaGuiderShow(ActGuiderShow.this, F.msgGuideShowInfos, status);
					gridView1.setAdapter(adaGuiderShow);
					adaGuiderShow.notifyDataSetChanged();
				}else{
					// Outside edit mode the tap opens the viewer, and only the grid index is
					// passed.
					Intent intent = new Intent(ActGuiderShow.this,ViewPagerActivity.class);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void dataLoad(int[] types) {
		switch(types[0]){
		case 0:
			loadData(new Updateone[]{
					new Updateone("MBGuideShowList", new String[][]{
							{"guideId", F.USER_ID + ""},
							})});
			break;
		case 1:
			// The add request carries a list with one entry, whose image field holds
			// uploadImageByte copied into a ByteString.
			builder = MBGuide.MsgGuideShowList.newBuilder();
			MBGuide.MsgGuideShowInfo.Builder info = MBGuide.MsgGuideShowInfo.newBuilder();
			try {
				ByteString.Output imgFile = ByteString.newOutput();
				imgFile.write(uploadImageByte);
				ByteString bs = imgFile.toByteString();
				info.setShowImgByte(bs);
				builder.addList(info);
			} catch (Exception e) {
			}
			loadData(new Updateone[]{
					new Updateone("MBGuideShowAdd", builder)});
			break;
		case 2:
			loadData(new Updateone[]{
					new Updateone("MBGuideShowDelete", new String[][]{
							{"ids", deleteString}
					})});
			break;
		}
	}
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.getError() != 0) return;
		if(son.getMetod().equals("MBGuideShowList")){
			MBGuide.MsgGuideShowList.Builder b = (MBGuide.MsgGuideShowList.Builder) son.build;
			List<MBGuide.MsgGuideShowInfo> list = b.getListList();
			// Status is rebuilt from the new list, so after each reply its length equals the photo
			// count: 5 photos give five 1s.
			status = new int[list.size()];
			for(int i = 0; i < status.length; i++){
				status[i] = 1;
			}
			adaGuiderShow = new AdaGuiderShow(this, list, status);
			
			F.msgGuideShowInfos = list;
			// With no photos the edit toggle is hidden, so edit mode cannot be entered on an empty
			// gallery.
			if(F.msgGuideShowInfos.size() < 1){
				header.rightText.setVisibility(View.GONE);
			}else{
				header.rightText.setVisibility(View.VISIBLE);
			}
			gridView1.setAdapter(adaGuiderShow);
		}else if(son.getMetod().equals("MBGuideShowAdd")){
			// An upload reply triggers a fresh list request, so the grid shows the updated set.
			dataLoad(new int[]{0});
		}else if(son.getMetod().equals("MBGuideShowDelete")){
			// Leaves edit mode and restores the normal buttons before reloading the list.
			isEdit = false;
			header.rightText.setText("编辑");
			tv_chooseall.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.GONE);
			btn_upload.setVisibility(View.VISIBLE);
			dataLoad(new int[]{0});
		}
	}
	
	@Override
	public void showError(MException me) 
	{
		
		// Code 110 shows the server's message and opens the login screen. Code 100 asks the user
		// to choose photos to delete. All other codes go to the default handling.
		if(me.getCode()==110)
		{
			Toast.makeText(this, me.getMessage(), Toast.LENGTH_SHORT).show();
			
			Intent intent=new Intent(this, ActLogin.class);
			startActivity(intent);
			
			return;
		}
		if (me.getCode() == 100) {
			Toast.makeText(this, "请选择要删除的照片", Toast.LENGTH_SHORT).show();
			return;
		}
		super.showError(me);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_retrun:
			finish();
			break;
		case R.id.btn_upload:
			pop.show();
			break;
		case R.id.righttext:
			// Cancelling resets every cell to 1 and drops the collected ids. Entering edit mode
			// sets every cell to 2 and shows select-all and delete in place of upload.
			if (isEdit) {
				isEdit = false;
				for(int i = 0; i < status.length; i++){
					status[i] = 1;
				}
				deleteString = "";
				adaGuiderShow = new AdaGuiderShow(this, F.msgGuideShowInfos, status);
				gridView1.setAdapter(adaGuiderShow);
				adaGuiderShow.notifyDataSetChanged();
				header.rightText.setText("编辑");
				tv_chooseall.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.GONE);
				btn_upload.setVisibility(View.VISIBLE);
			} else {
				isEdit = true;
				for(int i = 0; i < status.length; i++){
					status[i] = 2;
				}
				adaGuiderShow = new AdaGuiderShow(this, F.msgGuideShowInfos, status);
				gridView1.setAdapter(adaGuiderShow);
				adaGuiderShow.notifyDataSetChanged();
				header.rightText.setText("取消");
				tv_chooseall.setVisibility(View.VISIBLE);
				btn_delete.setVisibility(View.VISIBLE);
				btn_upload.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_chooseall:
			// Starts from an empty string, so ids already added by single taps are not listed
			// twice.
			deleteString = "";
			// Every slot is marked and adds its item's id, so 5 photos give 5 ids.
			for (int j = 0; j < status.length; j++) {
				status[j] = 3;
				// A lookup that throws leaves only that id out; its cell stays marked.
				try {
					deleteString += F.msgGuideShowInfos.get(j).getId() + ",";
				} catch (Exception e) {
					
				}
			}
			adaGuiderShow = new AdaGuiderShow(this, F.msgGuideShowInfos, status);
			gridView1.setAdapter(adaGuiderShow);
			adaGuiderShow.notifyDataSetChanged();
			break;
		case R.id.btn_delete:
			dataLoad(new int[]{2});
			break;
		}
	}
	
	// ImageLoader
		public ImageLoader initImageLoader(Context context, ImageLoader imageLoader, String path) {
			// Any earlier configuration of the shared ImageLoader is destroyed first, so the new
			// configuration with this cache path takes effect.
			ImageLoader mImageLoader = ImageLoader.getInstance();
			if (mImageLoader.isInited()) {
				mImageLoader.destroy();
			}
			mImageLoader.init(initImageLoaderConfig(context, path));
			return mImageLoader;
		}
		private ImageLoaderConfiguration initImageLoaderConfig(Context context, String path) {
			// Uses three loader threads below normal priority, newest requests first, one decoded
			// size per image in memory, and an unlimited disk cache under path with MD5-hashed
			// file names.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
	    		.threadPriority(Thread.NORM_PRIORITY - 2)
	    		.threadPoolSize(3)
	    		.memoryCacheSize(getMemoryCacheSize(context))
	    		.denyCacheImageMultipleSizesInMemory()
	    		.discCacheFileNameGenerator(new Md5FileNameGenerator())
	    		.discCache(new UnlimitedDiscCache(new File(path)))
	    		.tasksProcessingOrder(QueueProcessingType.LIFO)
	    		.build();
	    		return config;
	    }
		private int getMemoryCacheSize(Context context) {
	    		int memoryCacheSize;
	    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
	    			int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
	    			// One eighth of the app's memory class, divided before scaling to bytes: a 64
	    			// MB class gives 8 MB, and a 20 MB class gives 2 MB.
	    			memoryCacheSize = (memClass / 8) * 1024 * 1024;
	    		} else {
	    			// Platforms older than the check get a fixed 2 MB.
	    			memoryCacheSize = 2 * 1024 * 1024;
	    		}
	    		return memoryCacheSize;
	    }
	
	//拍照与选图
	public void onTakePhoto() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes to image.jpg in external storage, and the request-0 result decodes
		// that same path, so the two names must match.
		String fileName = "image.jpg";
		Uri imageUri = Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), fileName));
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(openCameraIntent, 0);
	}

	public void onLocation() {
		Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
		openAlbumIntent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(openAlbumIntent, 1);
	}
	
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Width and height scale independently; the camera path passes a quarter of each side, so
		// a 4000x3000 picture becomes 1000x750.
		float scaleWidth = ((float) width / w);
		float scaleHeight = ((float) height / h);
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return newbmp;
	}

	public static Bitmap zoomBitmap2(Bitmap bitmap, int width, int height) {
		// Width is fixed at 1024 and height follows the aspect ratio. When width and height equal
		// the bitmap's own size, as in the gallery path, a 2048x1536 image scales by 0.5 to
		// 1024x768, and narrower images are enlarged.
		int w = 1024;
		int h = (int) (w * ((double) bitmap.getHeight() / bitmap.getWidth()));
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) w / width);
		float scaleHeight = ((float) h / height);
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return newbmp;
	}

	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 30 keeps the upload bytes small.
		bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
		return baos.toByteArray();
	}

	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
			return sdDir.toString();
		}
		return "";
	}

	private void saveSDCard(byte[] byteIcon) {
		try {
			FileOutputStream fileOut = new FileOutputStream(
					getSDPath() + "/cstempsave.jpg");
			fileOut.write(byteIcon, 0, byteIcon.length);
			fileOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks return early, so uploadImageByte keeps its last value.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		// 拍一张
		if (requestCode == 0) {

			// 定义一个Bitmap对象，获取想扫描到的图片
			Bitmap bitmap = BitmapFactory.decodeFile(Environment
					.getExternalStorageDirectory() + "/image.jpg");
			// The camera picture is cut to a quarter of each side before compression, and the
			// full-size original is recycled right after.
			Bitmap newBitmap = ActGuiderShow.zoomBitmap(bitmap,
					bitmap.getWidth() / 4, bitmap.getHeight() / 4);
			bitmap.recycle();
			try {
				pop.hide();
				uploadImageByte = Bitmap2Bytes(newBitmap);
				dataLoad(new int[]{1});
			} catch (Exception e) {
				Toast.makeText(this, "图片错误，请选择其他图片", Toast.LENGTH_SHORT).show();
			}
		}
		// 选择一张
		if (requestCode == 1) {
			ContentResolver resolver = getContentResolver();
			Uri originalUri = data.getData();
			try {
				Bitmap photo = MediaStore.Images.Media.getBitmap(resolver,
						originalUri);
				if (photo != null) {
					Bitmap smallBitmap = ActGuiderShow.zoomBitmap2(photo,
							photo.getWidth(), photo.getHeight());
					pop.hide();
					// createBitmap can return the source object when no change is needed, so the
					// source is recycled only when a new bitmap was made.
					if (photo != smallBitmap)
						photo.recycle();
					uploadImageByte = Bitmap2Bytes(smallBitmap);
					dataLoad(new int[]{1});
					saveSDCard(uploadImageByte);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (requestCode == 3) {
			if (data != null) {
				// A result under request code 3 carries a bitmap in its data extra, which is
				// compressed and uploaded the same way.
				Bitmap bitmap_crop = data.getParcelableExtra("data");
				uploadImageByte = Bitmap2Bytes(bitmap_crop);
				dataLoad(new int[]{1});
			}
		}
	}
}
