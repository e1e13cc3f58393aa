package com.app.smyy.view.widget.expandabletext;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.smyy.view.emoji.TextRender;
import com.app.smyy.view.widget.expandabletext.bean.StatusType;

/**
 * 可展开收起的文本
 * <p>
 * Text longer than MAX_LINES is cut to MAX_LINES lines ending in "...展开"; a tap on the toggle
 * shows the whole text ending in "收起", and a tap there collapses it again. Faces in the text are
 * drawn as images. Taps elsewhere go on to the parent.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int MAX_LINES = 5;
    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_CONTRACT = "收起";
    private static final String ELLIPSIS = "...";

    private String mContent;
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    /**
     * Where the toggle starts in the shown text, or -1 when the text is short enough to have none.
     */
    private int mToggleStart = -1;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mStatus = StatusType.STATUS_CONTRACT;
        // The cut needs the width, which a freshly inflated view only has after its layout.
        if (getWidth() > 0) {
            render();
        } else {
            setText(TextRender.renderFace(getTextSize(), mContent));
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mToggleStart = -1;
        SpannableStringBuilder text = new SpannableStringBuilder(TextRender.renderFace(getTextSize(), mContent));
        if (width > 0) {
            Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).build();
            if (layout.getLineCount() > MAX_LINES) {
                if (mStatus == StatusType.STATUS_CONTRACT) {
                    // Keep as much of the last shown line as leaves room for "...展开".
                    int start = layout.getLineStart(MAX_LINES - 1);
                    int end = layout.getLineEnd(MAX_LINES - 1);
                    float suffixWidth = getPaint().measureText(ELLIPSIS + TEXT_EXPAND);
                    while (end > start && (text.charAt(end - 1) == '\n'
                            || getPaint().measureText(text, start, end) + suffixWidth > width)) {
                        end--;
                    }
                    text.delete(end, text.length()).append(ELLIPSIS);
                    mToggleStart = text.length();
                    text.append(TEXT_EXPAND);
                } else {
                    mToggleStart = text.length();
                    text.append(TEXT_CONTRACT);
                }
                text.setSpan(new ForegroundColorSpan(0xFF576B95), mToggleStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mToggleStart >= 0 && getLayout() != null && getOffsetForPosition(event.getX(), event.getY()) >= mToggleStart) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                mStatus = mStatus == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
                render();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
