/*
 * An EditText that can draw with a fake-bold paint and that handles paste itself. Clipboard text
 * goes through TextRender.renderFace at the current text size and is written into the editable
 * text, either at the caret or over the selection.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.smyy.R;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.emoji.TextRender;

import java.util.Objects;

public class FEditText extends AppCompatEditText {

    /**
     * Read from the FTextView attribute at index 0 and applied to the paint only once, in
     * initView.
     */
    private boolean isBold = false;

    public FEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public FEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FTextView);
            isBold = typedArray.getBoolean(0, isBold);
            typedArray.recycle();
        }
        setIncludeFontPadding(false);
        getPaint().setFakeBoldText(isBold);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            CharSequence clipboard = StringUtils.getClipboardContext(this.getContext());
            if (clipboard != null) {
                CharSequence charSequence = TextRender.renderFace(this.getTextSize(), clipboard.toString());
                // The selection start can be greater than the end when the user selects backwards,
                // so min and max give a valid range for replace.
                int minStart = Math.min(this.getSelectionStart(), this.getSelectionEnd());
                int maxCount = Math.max(this.getSelectionStart(), this.getSelectionEnd());
                // An empty selection inserts at the caret; otherwise the selected text is
                // replaced.
                if (minStart == maxCount) {
                    Objects.requireNonNull(getText()).insert(minStart, charSequence);
                } else {
                    Objects.requireNonNull(getText()).replace(minStart, maxCount, charSequence);
                }
            }
            // Paste ends here whether or not the clipboard had content, so the superclass paste
            // never runs.
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

}
