package com.app.smyy.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * Holds the content view of an ApplicationDialog, inflated from a layout or given directly.
 */
public class DialogHelper {

    private View mContentView;

    public DialogHelper() {
    }

    public DialogHelper(Context context, @LayoutRes int layoutResId) {
        mContentView = LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public View getContentView() {
        return mContentView;
    }
}
