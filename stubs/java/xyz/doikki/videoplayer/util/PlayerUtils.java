package xyz.doikki.videoplayer.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Replacement for DKVideoPlayer's PlayerUtils.
 */
public class PlayerUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
