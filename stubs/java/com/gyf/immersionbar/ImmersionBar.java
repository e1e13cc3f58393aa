package com.gyf.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Replacement for ImmersionBar 3: init() makes the activity's status bar transparent with the
 * content laid out under it, switches to dark status-bar icons when statusBarDarkFont(true), and
 * gives the statusBarView the status bar's height; the static helpers read the system bar heights
 * from the framework's dimensions.
 */
public class ImmersionBar {

    private final Activity activity;
    private View statusBarView;
    private boolean statusBarDarkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (statusBarDarkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
        if (statusBarView != null) {
            setStatusBarView(activity, statusBarView);
        }
    }

    public static void setStatusBarView(Fragment fragment, View... views) {
        setStatusBarView(fragment.requireActivity(), views);
    }

    private static void setStatusBarView(Activity activity, View... views) {
        int height = getStatusBarHeight(activity);
        // ImmersionBar skips null views and gives layout params to a view that has none, but this
        // stub does neither, so each view must already be attached with params.
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return dimension(activity, "status_bar_height");
    }

    /**
     * Unlike ImmersionBar, which gives 0 when the activity shows no navigation bar, this stub
     * returns the framework's navigation bar dimension whether or not the bar is shown.
     */
    public static int getNavigationBarHeight(Activity activity) {
        return dimension(activity, "navigation_bar_height");
    }

    public static int getNavigationBarHeight(Fragment fragment) {
        return getNavigationBarHeight(fragment.requireActivity());
    }

    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
