/*
 * Opens the system app-details settings page for this package from an activity or a fragment, so
 * the result is delivered to whichever one made the call.
 */
package com.app.smyy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * 跳转到应用设置页, where the user can grant the permissions; the result comes back with
 * requestCode.
 */
public class PermissionIntentUtils {

    public static void goToSetting(Activity activity, int requestCode) {
        activity.startActivityForResult(getSettingIntent(activity.getPackageName()), requestCode);
    }

    public static void goToSetting(Fragment fragment, int requestCode) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        fragment.startActivityForResult(getSettingIntent(fragment.requireActivity().getPackageName()), requestCode);
    }

    private static Intent getSettingIntent(String packageName) {
        // The "package" URI scheme tells the settings page which app's details to show.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
