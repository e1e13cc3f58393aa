package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Replacement for PictureSelector's DateUtils.
 */
public class DateUtils {

    /**
     * prefix followed by the current time, e.g. "CMP_20240102_030405678".
     */
    public static String getCreateFileName(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
