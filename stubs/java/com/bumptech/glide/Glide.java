package com.bumptech.glide;

import android.content.Context;

/**
 * Replacement for Glide 4's Glide: the entry point; with(context) starts image requests.
 */
public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
