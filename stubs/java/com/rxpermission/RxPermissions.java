package com.rxpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

/**
 * Replacement for RxPermissions (repackaged): answers from the permissions the context already
 * holds (Context.checkSelfPermission), emitting synchronously on an RxJava 2 Observable. No
 * system dialog is shown.
 */
public class RxPermissions {
    private final Activity activity;
    private final Fragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        return activity != null ? activity : fragment.getActivity();
    }

    public boolean isGranted(String... permissions) {
        Activity a = activity();
        for (String p : permissions) {
            if (a.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * One Permission for all: granted if every one is granted, rationale if a denied one may
     * still be asked.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        Activity a = activity();
        boolean granted = true;
        boolean rationale = false;
        for (String p : permissions) {
            if (a.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= a.shouldShowRequestPermissionRationale(p);
            }
        }
        return Observable.just(new Permission(String.join(", ", permissions), granted, rationale));
    }
}
