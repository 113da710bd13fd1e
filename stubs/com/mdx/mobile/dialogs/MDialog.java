// Stand-in for the mdx framework's MDialog: a dialog that loads protobuf replies from the server.
package com.mdx.mobile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.mdx.mobile.http.HttpLoader;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.tasks.MException;

public abstract class MDialog extends Dialog implements HttpLoader.Receiver {

	public MDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		create();
	}

	public abstract void create();

	public void loadData(Updateone... ups) {
		HttpLoader.load(this, ups);
	}

	@Override
	public void showLoad() {
	}

	@Override
	public void closeLoad() {
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
	}

	@Override
	public void showError(MException me) {
		Toast.makeText(getContext(), me.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
