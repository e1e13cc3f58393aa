/*
 * Every constructor turns off font padding and applies a fake-bold flag read from attribute index
 * 0 of its styleable. The tab rows in the chat and circle fragments later toggle the same paint
 * flag directly.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.smyy.R;

/**
 * TextView with optional fake-bold text and no font padding (the FTextView styleable, index 0).
 */
public class FTextView extends AppCompatTextView {

    private boolean isBold = false;

    public FTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public FTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FTextView);
            // Defaults to false when the attribute is absent; the TypedArray is recycled right
            // after the read.
            isBold = typedArray.getBoolean(0, isBold);
            typedArray.recycle();
        }
        setIncludeFontPadding(false);
        getPaint().setFakeBoldText(isBold);
    }
}
