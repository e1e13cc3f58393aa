package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Replacement for Glide 4's RequestManager: makes a request for an image model.
 */
public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /**
     * A builder for animated GIFs; here GIFs load as their first frame like any image.
     */
    public RequestBuilder<Drawable> asGif() {
        return new RequestBuilder<>(context, null);
    }

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<>(context, string);
    }

    public void clear(View view) {
        RequestBuilder.clear(view);
    }
}
