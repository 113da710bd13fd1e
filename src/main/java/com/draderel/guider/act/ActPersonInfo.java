/*
 * Profile screen for a guide. It fills its rows from the static fields of F. Each tap either opens
 * another screen or collects a new value (sex, birthday, work date, head photo, or language on
 * return) and sends it through dataLoad as an "MBGuideUpdate" request whose "type" parameter names
 * the changed field. The single builder field carries every update. After a successful reply,
 * disposeMessage replaces that builder with the server's, hands it to F.setLogin and redraws the
 * rows through setView. Photos come back through onActivityResult, where they are scaled, shown,
 * JPEG-encoded into uploadImageByte and uploaded as type 1.
 */
package com.draderel.guider.act;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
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
import com.mdx.mobile.widget.MImageView;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.pop.PopUpdataPhoto;
import com.draderel.guider.widget.DialogTimePicker;
import com.draderel.guider.widget.HeaderLayout;
import com.alvinor.wifi.probuffer.guide.MBGuide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class ActPersonInfo extends MActivity implements View.OnClickListener {

	@ViewInject(R.id.rl_age)
	private RelativeLayout rl_age;

	@ViewInject(R.id.rl_changepassword)
	private RelativeLayout rl_changepassword;

	@ViewInject(R.id.rl_guidershow)
	private RelativeLayout rl_guidershow;

	@ViewInject(R.id.rl_guiderskill)
	private RelativeLayout rl_guiderskill;

	// 头像
	@ViewInject(R.id.rl_headpic)
	private RelativeLayout rl_headpic;

	// 更改登录的用户名
	@ViewInject(R.id.rl_changeaccount)
	private RelativeLayout rl_changeaccount;

	// 性别。
	@ViewInject(R.id.rl_choose_sex)
	private RelativeLayout rl_choose_sex;

	// 支付宝
	@ViewInject(R.id.rl_bindingalipay)
	private RelativeLayout rl_bindingalipay;

	// 主要能使用的语言选择RelativeLayout id
	@ViewInject(R.id.rl_language)
	private RelativeLayout rl_language;

	// 从业时间
	@ViewInject(R.id.rl_work_age)
	private RelativeLayout rl_work_age;

	@ViewInject(R.id.tv_account)
	private TextView tv_account;

	@ViewInject(R.id.tv_age)
	private TextView tv_age;

	@ViewInject(R.id.tv_bindalipay)
	private TextView tv_bindalipay;

	@ViewInject(R.id.tv_favourite)
	private TextView tv_favourite;

	@ViewInject(R.id.tv_guideid)
	private TextView tv_guideid;

	@ViewInject(R.id.tv_guidershow)
	private TextView tv_guidershow;

	@ViewInject(R.id.tv_id)
	private TextView tv_id;

	// 语言显示的TextView id
	@ViewInject(R.id.tv_language)
	private TextView tv_language;

	@ViewInject(R.id.tv_name)
	private TextView tv_name;

	@ViewInject(R.id.tv_sex)
	private TextView tv_sex;

	@ViewInject(R.id.tv_workday)
	private TextView tv_workday;

	@ViewInject(R.id.view_head)
	private HeaderLayout header;

	@ViewInject(R.id.img_head)
	private MImageView img_head;
	@ViewInject(R.id.ll_actmybaseinfo)
	private LinearLayout ll_actmybaseinfo;
	/**
	 * Last birthday picked, as year-month-day with no zero padding; dataLoad(4) reads it.
	 */
	private String Brithday;

	/**
	 * Last work start date picked, in the same format; dataLoad(6) reads it.
	 */
	private String workDate;
	private PopUpdataPhoto pop;
	// 选择性别dialog
	private Dialog dialogChooseSex;

	private Calendar calendar;
	/**
	 * Created once in initView and reused, so fields set by an earlier update stay set in later
	 * requests until a server reply replaces the whole builder.
	 */
	private MBGuide.MsgGuideInfo.Builder builder;
	/**
	 * JPEG bytes of the newest head image; this must be set before dataLoad(1), which copies it
	 * into the builder.
	 */
	private byte[] uploadImageByte;

	/**
	 * Shared by both sex dialog buttons: the positive "男" button maps to 0 and the negative one to
	 * 1, the same mapping setView uses. F.sex changes before the request is sent, not after the
	 * server answers.
	 */
	DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			F.sex = (which == DialogInterface.BUTTON_POSITIVE ? 0 : 1);
			dataLoad(3);
		}
	};

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_person_info);
		initView();
		// The head image is loaded from F.headimgurl only here, while the text rows are refreshed
		// on every resume.
		img_head.setObj(F.headimgurl);
	}

	@Override
	protected void onResume() {
		super.onResume();
		F.ActivityTag = 2;
		// Refills the rows from F on every return, so values changed while another screen was on
		// top are shown.
		setView();
		
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "个人资料");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		rl_changeaccount.setOnClickListener(this);
		rl_changepassword.setOnClickListener(this);
		rl_language.setOnClickListener(this);

		rl_guidershow.setOnClickListener(this);

		rl_guiderskill.setOnClickListener(this);

		rl_headpic.setOnClickListener(this);
		rl_choose_sex.setOnClickListener(this);
		rl_age.setOnClickListener(this);
		rl_bindingalipay.setOnClickListener(this);
		rl_work_age.setOnClickListener(this);
		pop = new PopUpdataPhoto(this, ll_actmybaseinfo);
		builder = MBGuide.MsgGuideInfo.newBuilder();
	}

	@Override
	public void showError(MException me) {
		// Code 98 gets a network toast; any other code is passed on as dataLoad(0).
		if (me.getCode() == 98) {
			Toast.makeText(this, "连接错误,请检查网络!", Toast.LENGTH_SHORT).show();
		} else{
			dataLoad(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_headpic:// 头像
			pop.show();
			break;
		case R.id.rl_changeaccount:// 切换账号
			goActivity(ActChangePhoneNum.class);
			break;
		case R.id.rl_changepassword:// 更改密码
			goActivity(ActChangePasswordIndex.class);
			break;
		case R.id.rl_choose_sex:// 选择性别
			// A new dialog is built on each tap and replaces the previous one.
			CreateSexDialog();
			dialogChooseSex.show();
			break;
		case R.id.rl_age:// 生日
			calendar = Calendar.getInstance();
			DialogTimePicker.CreateTimePicker(this,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker dp, int year,
								int month, int day) {
							// DatePicker months start at 0, hence month + 1: picking 7 May 1990
							// arrives as (1990, 4, 7) and becomes "1990-5-7".
							Brithday = new StringBuilder(String.valueOf(year))
									.append("-").append(month + 1).append("-")
									.append(day).toString();
							dataLoad(4);
						}
					}, calendar);
			break;
		case R.id.rl_work_age:// 工作日期
			calendar = Calendar.getInstance();
			DialogTimePicker
					.CreateTimePicker(this, new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker dp, int year,
								int month, int day) {
							workDate = new StringBuilder(String.valueOf(year))
									.append("-").append(month + 1).append("-")
									.append(day).toString();
							dataLoad(6);
						}
					}, calendar);
			break;
		case R.id.rl_language:// 更改语言
			// Opened for result with code 10, so onActivityResult sends the language update when
			// that screen closes.
			goActivity(ActGuiderLanguage.class, 10);
			break;
		case R.id.rl_guidershow:// 导游风采
			goActivity(ActGuiderShow.class);
			break;
		case R.id.rl_guiderskill:// 导游才艺
			goActivity(ActGuiderSkill.class);
			break;
		case R.id.rl_bindingalipay:// 支付宝
			// With no pay account stored the bind screen opens, otherwise the unbind screen;
			// setView shows "已绑定" under the same test.
			goActivity((Class<?>) (TextUtils.isEmpty(F.payAccount) ? ActBindingAlipay.class
					: ActUnBindingAlipay.class));
			break;
		case R.id.ll_retrun:
			finish();
			break;

		default:
			break;
		}
	}

	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	<T> void goActivity(Class<T> cls, int requestCode) {
		Intent intent = new Intent(this, cls);
		startActivityForResult(intent, requestCode);
	}

	private void setView() {
		tv_account.setText(F.ACCOUNT);
		tv_name.setText(F.name);
		tv_id.setText(F.idCard);
		tv_guideid.setText(F.guideNo);
		// 0 shows "男"; any other value shows "女".
		tv_sex.setText((F.sex == 0 ? "男" : "女"));
		tv_age.setText(F.age + "");
		tv_workday.setText(F.workdate);
		tv_language.setText(F.language);
		tv_guidershow.setText(F.showImgCnt+"");
		
		tv_favourite.setText(F.scenicSpots);
		
		tv_bindalipay.setText(TextUtils.isEmpty(F.payAccount) ? "" : "已绑定");
	}

	private void CreateSexDialog() {
		dialogChooseSex = new AlertDialog.Builder(this)
				.setTitle("性别选择").setMessage("选择您的性别")
				.setPositiveButton("男", onClickListener)
				.setNegativeButton("女", onClickListener).create();
	}

	@Override
	public void dataLoad(int... action) {
		// Each case stamps the user id and one field, then sends the whole builder with the
		// matching type code: 1 head image, 3 sex, 4 birthday, 5 language, 6 work date. Any other
		// action sends nothing.
		switch (action[0]) {
		case 1:
			try {
				// Copies the JPEG bytes into a protobuf ByteString; if the copy throws, the stack
				// trace is printed and the request below still goes out.
				ByteString.Output imgFile = ByteString.newOutput();
				imgFile.write(uploadImageByte);
				builder.setHeadImgByte(imgFile.toByteString());
				builder.setId(F.USER_ID);
			} catch (IOException e) {
				e.printStackTrace();
			}
			loadData(new Updateone("MBGuideUpdate", new String[][] { { "type",
					"1" } }, builder));
			break;
		case 3:
			builder.setId(F.USER_ID);
			builder.setSex(F.sex);
			loadData(new Updateone("MBGuideUpdate", new String[][] { { "type",
					"3" } }, builder));
			break;
		case 4:
			builder.setId(F.USER_ID);
			builder.setBirthday(Brithday);
			loadData(new Updateone("MBGuideUpdate", new String[][] { { "type",
					"4" } }, builder));
			break;
		case 5:
			builder.setId(F.USER_ID);
			// Uses F.language as it stands when the language screen returns with code 10.
			builder.setLanguage(F.language);
			loadData(new Updateone("MBGuideUpdate", new String[][] { { "type",
					"5" } }, builder));
			break;
		case 6:
			builder.setId(F.USER_ID);
			builder.setWorkDate(workDate);
			loadData(new Updateone("MBGuideUpdate", new String[][] { { "type",
					"6" } }, builder));
			break;
		default:
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Only a successful MBGuideUpdate reply changes anything here.
		if (son.getError() == 0) {
			if (son.getMetod().equals("MBGuideUpdate")) {
				// The reply's build object is taken as the updated guide record and becomes the
				// builder for the next update, so later requests start from the server's values.
				MBGuide.MsgGuideInfo.Builder result = (MBGuide.MsgGuideInfo.Builder) son.build;
				F.setLogin(this, result);
				builder = result;
				setView();

			}
		}
	}

	public ImageLoader initImageLoader(Context context,
			ImageLoader imageLoader, String catalogPath) {
		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.

		ImageLoader loader = ImageLoader.getInstance();
		// Destroys an already running loader first so that init applies this new configuration.
		if (loader.isInited()) {
			loader.destroy();
		}
		loader.init(initImageLoaderConfig(context, catalogPath));
		return loader;
	}

	/**
	 * 
	 * 功能描述：初始化图片配置信息（ImageLoader）
	 * 
	 * @return 创建一个 ImageLoader 配置
	 */
	private ImageLoaderConfiguration initImageLoaderConfig(Context context,
			String catalogPath) {
		// Three worker threads below normal priority, a memory cache sized by getMemoryCacheSize,
		// one size per image in memory, MD5-named files in an unlimited disk cache under
		// catalogPath, and LIFO order so the most recently queued image loads first.
		return new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.threadPoolSize(3)
				.memoryCacheSize(getMemoryCacheSize(context))
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCache(new UnlimitedDiscCache(new File(catalogPath)))
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
	}

	/**
	 * 
	 * 功能描述： 设置图片的缓存的大小
	 * 
	 * @param context
	 * @return 图片的缓存的大小
	 */
	private int getMemoryCacheSize(Context context) {
		int memoryCacheSize;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			int memClass = ((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE))
					.getMemoryClass();
			// The memory class is in megabytes: 64 gives 8 MB, and integer division makes 20 give
			// 2 MB.
			memoryCacheSize = (memClass / 8) * 1024 * 1024; // 1/8 of app memory
															// limit
		} else {
			// Fixed size for devices older than Eclair.
			memoryCacheSize = 2 * 1024 * 1024;
		}
		return memoryCacheSize;
	}

	public void onTakePhoto() {// 拍照
		// The camera writes to image.jpg at the external storage root; request 0 in
		// onActivityResult decodes that same path.
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String fileName = "image.jpg";// 创建一个名字
		Uri imageUri = Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), fileName));
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 指定拍照保存的位置
		startActivityForResult(openCameraIntent, 0);
	}

	public void onLocation() {// 本地相册
		// 激活系统图库，选择一张图片
		Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
		openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// Request code 1 routes the picked image to the album branch of onActivityResult.
		startActivityForResult(openAlbumIntent, 1);
	}

	public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {// 缩放图片
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Independent x and y factors stretch to exactly w by h; a 4000x3000 bitmap with w 1000
		// and h 750 gets 0.25 on both axes.
		float scaleWidht = ((float) w / width);
		float scaleHeight = ((float) h / height);
		matrix.postScale(scaleWidht, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
	}

	/**
	 * Callers pass the bitmap's own size as w/h. The output is 1024 wide with the aspect ratio
	 * kept: 2048x1536 gives 1024x768 (factor 0.5).
	 */
	public static Bitmap zoomBitmap2(Bitmap bitmap, int w, int h) {// 通过宽度缩放
		int width = 1024;
		int height = (int) (width * ((double) bitmap.getHeight() / bitmap
				.getWidth()));
		Matrix matrix = new Matrix();
		float scaleWidht = ((float) width / w);
		float scaleHeight = ((float) height / h);
		matrix.postScale(scaleWidht, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
				true);
	}

	public static byte[] Bitmap2Bytes(Bitmap bm) {// BitMap转Byte
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 30 keeps the upload small at the cost of detail.
		bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
		return baos.toByteArray();
	}

	public String getSDPath() {// 获取SD卡路径
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// Stays empty when storage isn't mounted, in which case saveSDCard writes to
		// "/cstempsave.jpg".
		String sdpath = "";
		if (sdCardExist) {
			sdpath = Environment.getExternalStorageDirectory().toString();
		}
		return sdpath;
	}

	private void saveSDCard(byte[] imageBytes) {
		String picpath = getSDPath() + "/cstempsave.jpg";
		try {
			// Any open or write failure is printed and the save is skipped; the upload was already
			// queued before this copy.
			FileOutputStream out = new FileOutputStream(picpath);
			out.write(imageBytes, 0, imageBytes.length);
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results return before the head image is touched; every other result,
		// including request 10, clears the image source next.
		if (resultCode != RESULT_OK)
			return;
		img_head.setObj(null);
		switch (requestCode) {
		case 0:// 相机
			Bitmap bitmap = BitmapFactory.decodeFile(Environment
					.getExternalStorageDirectory() + "/image.jpg");
			// Quarter size on each side: a 4000x3000 photo becomes 1000x750 before encoding.
			Bitmap newBitmap = zoomBitmap(bitmap, bitmap.getWidth() / 4,
					bitmap.getHeight() / 4);// 缩放
			bitmap.recycle();// 回收旧图片所占的空间
			pop.hide();
			img_head.setImageBitmap(newBitmap);
			uploadImageByte = Bitmap2Bytes(newBitmap);
			dataLoad(1);
			break;
		case 1:// 相册数据
			ContentResolver resolver = getContentResolver();
			Uri originalUri = data.getData();
			try {
				Bitmap photo = MediaStore.Images.Media.getBitmap(resolver,
						originalUri);
				if (photo != null) {
					Bitmap smallBitmap = zoomBitmap2(photo, photo.getWidth(),
							photo.getHeight());// 缩放
					pop.hide();
					// A photo already 1024 wide comes back itself from zoomBitmap2 and is the one shown.
					if (photo != smallBitmap)
						photo.recycle();// 回收旧图片所占的空间
					img_head.setImageBitmap(smallBitmap);
					uploadImageByte = Bitmap2Bytes(smallBitmap);
					dataLoad(1);
					// Also writes the encoded bytes to cstempsave.jpg on external storage after
					// the request is queued.
					saveSDCard(uploadImageByte);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 3:// 结果
			if (data != null) {
				// The cropped image arrives as a bitmap under the "data" extra; nothing happens
				// when no intent comes back.
				Bitmap bitmap_crop = data.getParcelableExtra("data");
				img_head.setImageBitmap(bitmap_crop);
				uploadImageByte = Bitmap2Bytes(bitmap_crop);
				dataLoad(1);
			}
			break;
		case 10:// 修改语言
			// Sends the language update once the language screen closes with RESULT_OK.
			dataLoad(5);
			break;
		}
	}
}
