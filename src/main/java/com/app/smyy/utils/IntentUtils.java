package com.app.smyy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * 拨打电话: opens the dialer with the number filled in.
     */
    public static void goCall(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
