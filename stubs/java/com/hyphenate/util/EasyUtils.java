package com.hyphenate.util;

import android.app.Activity;
import android.content.Context;

/** Replacement for the Easemob IM SDK's EasyUtils: whether an activity is the only one in its task. */
public class EasyUtils {

    public static boolean isSingleActivity(Context context) {
        return context instanceof Activity && ((Activity) context).isTaskRoot();
    }
}
