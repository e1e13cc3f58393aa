/*
 * Turns bracketed emoji keys in text into image spans sized relative to a font or face height. The
 * two renderFace overloads scan text with REGEX, look each match up through FaceUtil, and lay an
 * AlignImageSpan over the matched characters. getFaceImageSpan builds a single span for one known
 * key and resource, which EmojiView uses when an emoji is tapped. The key text stays in the
 * result, so copying or deleting works on the plain key.
 */
package com.app.smyy.view.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.app.smyy.App;
import com.app.smyy.utils.AlignImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本渲染器
 * <p>
 * 文本中表情解析并显示
 */

public class TextRender {

    public static final String REGEX = "\\[([\u4e00-\u9fa5\\w])+]";

    private static final Pattern PATTERN = Pattern.compile(REGEX);

    public static CharSequence renderFace(float faceHeight, String moodContent) {
        // Height is 1.5 times the face height, truncated to an int; e.g. 30.5 gives 45.75, stored
        // as 45.
        final float height = (int) (1.5f * faceHeight);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(moodContent);
        Matcher matcher = PATTERN.matcher(moodContent);
        while (matcher.find()) {
            // Exclusive-exclusive spans keep text typed right before or after the key outside the
            // image.
            String key = matcher.group();

            // 这里是要获取key代表的图标
            Integer resId = FaceUtil.getFaceImageRes(key);

            // A null id leaves the key as plain text, and an id of 0 is skipped the same way.
            if (resId != null) {
                if (resId == 0) {
                    //不显示表情
                    continue;
                }
                Drawable drawable = ContextCompat.getDrawable(App.getApp(), resId);
                if (drawable != null) {
                    //图片居中显示

                    int width = (int) (height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                    drawable.setBounds(0, 0, width, (int) height);
                    AlignImageSpan span = new AlignImageSpan(drawable, 4);
                    int strart = matcher.start();
                    spannableStringBuilder.setSpan(span, strart, strart + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 把文本框字符串换成表情
     */
    public static SpannableStringBuilder renderFace(int faceHeight, SpannableStringBuilder moodContent) {
        // Unlike the float overload, this one styles the passed-in builder itself and returns that
        // same object.
        final int height = (int) (1.5f * faceHeight);
        // The pattern is compiled per call with CASE_INSENSITIVE rather than reusing PATTERN.
        Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(moodContent);
        while (matcher.find()) {
            String key = matcher.group();
            Integer resId = FaceUtil.getFaceImageRes(key);
            if (resId != null) {
                if (resId == 0) {
                    //不显示表情
                    continue;
                }
                Drawable drawable = ContextCompat.getDrawable(App.getApp(), resId);
                if (drawable != null) {
                    //图片居中显示

                    drawable.setBounds(0, 0, height, height);
                    AlignImageSpan span = new AlignImageSpan(drawable, 4);
                    int strart = matcher.start();
                    moodContent.setSpan(span, strart, strart + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return moodContent;
    }

    public static CharSequence getFaceImageSpan(String matchStr, int faceResId, int fontSize) {
        int height = (int) (1.5f * fontSize);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(matchStr);

        Drawable drawable = ContextCompat.getDrawable(App.getApp(), faceResId);
        if (drawable != null) {
            // Multiplying before dividing keeps integer precision; e.g. fontSize 40 gives height
            // 60, and a 72x64 drawable gives 60*72/64 = 67.
            int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
            AlignImageSpan imageSpan = new AlignImageSpan(drawable, 4);
            spannableStringBuilder.setSpan(imageSpan, 0, matchStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When the drawable cannot be loaded, the key is returned as plain unstyled text.
        return spannableStringBuilder;
    }
}
