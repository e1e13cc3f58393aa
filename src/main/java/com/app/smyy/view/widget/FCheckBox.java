/*
 * Every constructor turns off font padding and applies a fake-bold flag, read from attribute index
 * 0 of the FTextView styleable, so the check box text matches FTextView.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.app.smyy.R;

/**
 * CheckBox with optional fake-bold text and no font padding (the FTextView styleable, index 0).
 */
public class FCheckBox extends AppCompatCheckBox {

    private boolean isBold = false;

    public FCheckBox(Context context) {
        super(context);
        initView(context, null);
    }

    public FCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FTextView);
            // The flag defaults to false when the attribute is absent or no attributes are given,
            // and the TypedArray is recycled right after the read.
            isBold = typedArray.getBoolean(0, isBold);
            typedArray.recycle();
        }
        setIncludeFontPadding(false);
        getPaint().setFakeBoldText(isBold);
    }
}
