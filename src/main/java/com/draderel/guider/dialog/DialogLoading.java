/*
 * Provides the framework's Loading indicator as a plain dialog with the RDialog style and the
 * dialog_loading layout, whose text is changed through a chainable setMessage.
 */
package com.draderel.guider.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mdx.mobile.dialogs.imple.Loading;
import com.draderel.guider.R;

public class DialogLoading extends Dialog implements Loading {

    private TextView tv_loading;

    public DialogLoading(Context context)
    {
        super(context, R.style.RDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tv_loading = (TextView) findViewById(R.loading.tv_loading);
    }

    /**
     * Returns this so that a caller can set the text and show the dialog in one expression.
     */
    public DialogLoading setMessage(CharSequence msg)
    {
        tv_loading.setText(msg);
        return this;
    }

}
