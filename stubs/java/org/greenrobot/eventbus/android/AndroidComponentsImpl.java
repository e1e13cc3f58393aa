package org.greenrobot.eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadPoster;

/**
 * Replacement for the Android part of EventBus, which EventBus looks up by this name when it runs
 * on Android: its logger and main-thread support.
 */
public class AndroidComponentsImpl extends AndroidComponents {

    public AndroidComponentsImpl() {
        super(new Logger.JavaLogger("EventBus"), new MainThreadPoster(null));
    }
}
