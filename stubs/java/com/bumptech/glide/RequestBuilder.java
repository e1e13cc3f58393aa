package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for Glide 4's RequestBuilder: loads an image into an ImageView. The placeholder
 * shows at once; the image is read on a background thread (http(s) over OkHttp, content:, file:
 * and android.resource: URIs through the ContentResolver, anything else as a file path), decoded
 * with BitmapFactory, kept in a memory cache and set on the main thread unless the view has been
 * given another request since. With the system property smyy.server set, URLs of the app's own
 * hosts go to that base instead, keeping path and query.
 */
public class RequestBuilder<TranscodeType> {

    private static final String TAG = "Glide";
    private static final List<String> APP_HOSTS = Arrays.asList("api.app.example", "api.chat.example");
    private static final Map<ImageView, RequestBuilder<?>> TARGETS = new WeakHashMap<>();
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String model;
    private int placeholderId;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return new RequestBuilder<TranscodeType>(context, string).placeholder(placeholderId);
    }

    /** Drops the view's pending load, so its image can no longer be set on the view. */
    static void clear(View view) {
        TARGETS.remove(view);
    }

    public void into(ImageView view) {
        TARGETS.put(view, this);
        Bitmap cached = model == null ? null : CACHE.get(model);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        if (model == null || model.isEmpty()) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode();
            if (bitmap != null) {
                MAIN.post(() -> {
                    CACHE.put(model, bitmap);
                    if (TARGETS.get(view) == this) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private Bitmap decode() {
        try {
            if (model.startsWith("http://") || model.startsWith("https://")) {
                try (Response response = CLIENT.newCall(new Request.Builder().url(route(model)).build()).execute()) {
                    return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                }
            }
            boolean uri = model.startsWith("content:") || model.startsWith("file:") || model.startsWith("android.resource:");
            try (InputStream in = uri ? context.getContentResolver().openInputStream(Uri.parse(model)) : new FileInputStream(model)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.w(TAG, "Load failed for " + model, e);
            return null;
        }
    }

    private static String route(String url) {
        return APP_HOSTS.contains(HttpUrl.get(url).host()) ? OkGo.rewrite(url) : url;
    }
}
