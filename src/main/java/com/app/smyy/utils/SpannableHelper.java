package com.app.smyy.utils;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class SpannableHelper {

    /**
     * 关键字高亮: every occurrence of keyword in text gets the colour. A null text gives an empty
     * builder.
     */
    public static SpannableStringBuilder getLightKeyWordSsb(@ColorInt int color, String text, String keyword) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword)) return ssb;
        String plain = ssb.toString();
        int index = plain.indexOf(keyword);
        while (index >= 0) {
            ssb.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = plain.indexOf(keyword, index + keyword.length());
        }
        return ssb;
    }

    /**
     * 关键字可点击: the first occurrence of keyword gets the click span and the colour (a null
     * keyword, as MobLoginPage passes without an operator, sets nothing). The
     * TextView needs a LinkMovementMethod for the clicks. The colour is set after the click span
     * so that it wins over the link colour.
     */
    public static void setKeyWordClickable(SpannableStringBuilder ssb, String keyword, @ColorInt int color, ClickableSpan clickableSpan) {
        if (TextUtils.isEmpty(keyword)) return;
        int start = ssb.toString().indexOf(keyword);
        if (start < 0) return;
        int end = start + keyword.length();
        ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
