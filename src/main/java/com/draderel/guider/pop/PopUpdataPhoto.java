/*
 * The three buttons are bound in the shared constructor. takePhoto and pickPhoto are overridable
 * hooks that pass the choice on to the owning screen.
 */
package com.draderel.guider.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.draderel.guider.R;
import com.draderel.guider.act.ActPersonInfo;

/**
 * Bottom menu for a new head image: camera, album or cancel. The choice is handed to the screen.
 */
public class PopUpdataPhoto extends PopupWindow implements View.OnClickListener {

	private ActPersonInfo act;
	private View parent;

	public PopUpdataPhoto(ActPersonInfo act, View parent) {
		// The Context cast selects the protected constructor, which does all the window setup. act
		// is stored only after it returns.
		this((Context) act, parent);
		this.act = act;
	}

	/**
	 * This constructor leaves act null, so a subclass built through it needs its own takePhoto and
	 * pickPhoto.
	 */
	protected PopUpdataPhoto(Context context, View parent) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_updata_photo, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.parent = parent;
		// A background is needed for a tap outside or Back to close the window.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		View view = getContentView();
		view.findViewById(R.id.btn_takephoto).setOnClickListener(this);
		view.findViewById(R.id.btn_pickphoto).setOnClickListener(this);
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	public void show() {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void hide() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_takephoto:
			// Neither choice closes the popup here; the screen can call hide.
			takePhoto();
			break;
		case R.id.btn_pickphoto:
			pickPhoto();
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}

	protected void takePhoto() {
		act.onTakePhoto();
	}

	protected void pickPhoto() {
		// The album choice is passed on as act.onLocation.
		act.onLocation();
	}
}
