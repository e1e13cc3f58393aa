package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

/**
 * Replacement for the Android part of EventBus (the "eventbus" Android library): delivers events of
 * ThreadMode.MAIN subscribers on Android's main looper. It sits in EventBus's package to reach its
 * package-private delivery method.
 */
public final class MainThreadPoster implements Poster, MainThreadSupport {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventBus eventBus;

    public MainThreadPoster(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        handler.post(() -> eventBus.invokeSubscriber(pendingPost));
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new MainThreadPoster(eventBus);
    }
}
