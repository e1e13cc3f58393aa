package com.app.smyy.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 是否没有内容: null, empty, or only blank characters.
     */
    public static boolean isNoChars(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Whether the whole input matches the regex, e.g. "^1[0-9]{10}$" for a phone number.
     */
    public static boolean isMatcher(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }

    /**
     * 金额格式化
     */
    public static String moneyFormat(float amount, boolean keepZero) {
        return decimalFormat(amount, keepZero);
    }

    /**
     * Two decimals, rounded half up. With keepZero the trailing zeros stay ("12.50"), otherwise
     * they are dropped ("12.5", "12").
     */
    public static String decimalFormat(float value, boolean keepZero) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP);
        return keepZero ? decimal.toPlainString() : decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 手机号脱敏: 13812341234 becomes 138****1234.
     */
    public static String telephoneMask(String mobile) {
        return mobile == null ? null : mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Whether the text is a JSON object or array.
     */
    public static boolean isJSON(String s) {
        try {
            JsonElement element = JsonParser.parseString(s);
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 获取剪贴板内容, or null when it holds nothing.
     */
    public static CharSequence getClipboardContext(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return null;
        return clip.getItemAt(0).coerceToText(context);
    }
}
