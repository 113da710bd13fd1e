/*
 * Forwards the framework's save and restore calls to the two abstract hooks, so each subclass
 * handles only its own keys.
 */
package com.draderel.guider.act;

import android.os.Bundle;

import com.mdx.mobile.activity.MActivity;

/**
 * Screen base that hands the state callbacks on to its subclass.
 */
public abstract class BaseActivity extends MActivity {

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// super runs first, so the views' own state is handled before the subclass adds or reads
		// its entries.
		super.onSaveInstanceState(outState);
		saveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		restoreInstanceState(savedInstanceState);
	}

	protected abstract void saveInstanceState(Bundle outState);

	protected abstract void restoreInstanceState(Bundle savedInstanceState);
}
