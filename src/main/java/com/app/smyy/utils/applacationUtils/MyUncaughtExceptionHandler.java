/*
 * Handles any uncaught throwable by showing a toast on a new thread, waiting one second, starting
 * WelcomeActivity in a new task and then killing its own process. The handler that was the default
 * when this object was constructed is kept, but it is called only when handleException returns
 * false, which happens only for a null throwable.
 */
package com.app.smyy.utils.applacationUtils;

import android.content.Intent;
import android.os.Looper;

import com.app.smyy.App;
import com.app.smyy.view.activity.WelcomeActivity;
import com.app.smyy.view.toast.ToastUtils;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final App app;
    private final Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    public MyUncaughtExceptionHandler(App app) {
        this.app = app;
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The chained handler runs only for a null throwable when one existed at construction.
        // Every other case, including a null throwable with no prior handler, takes the restart
        // path.
        if ((!handleException(ex)) && mUncaughtExceptionHandler != null) {
            mUncaughtExceptionHandler.uncaughtException(thread, ex);
        } else {
            Intent intent = new Intent(app, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // The one-second pause gives the toast thread time to show its message before the
                // process is killed.
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            app.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // A toast needs a Looper on its thread, so a fresh thread prepares one and then loops to
        // display it. The failing thread is not used for this.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                ToastUtils.showAndroidToast(app.getApplicationContext(), "很抱歉，程序出现异常，一秒钟后重启");
                Looper.loop();
            }
        }.start();
        return true;
    }
}
