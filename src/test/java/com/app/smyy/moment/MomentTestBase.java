package com.app.smyy.moment;

import android.app.Fragment;
import android.view.View;

import com.app.smyy.AppTest;
import com.app.smyy.view.activity.MainActivity;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.Store;

/** Moments of other users, and relations between users, made through the server. */
public abstract class MomentTestBase extends AppTest {

    /** Publishes a moment as that user through the server's API; answers its id. */
    protected static int publish(Store.User author, String json) {
        Request request = new Request.Builder().url(server.baseUrl() + "/user/news/save").header("token", author.uToken)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try {
            new OkHttpClient().newCall(request).execute().close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return server.store.nextMomentId - 1;
    }

    protected static void befriend(Store.User a, Store.User b) {
        server.store.friends.computeIfAbsent(a.uId, k -> new HashSet<>()).add(b.uId);
        server.store.friends.computeIfAbsent(b.uId, k -> new HashSet<>()).add(a.uId);
    }

    protected static void watch(Store.User fan, Store.User star) {
        server.store.watches.computeIfAbsent(fan.uId, k -> new HashSet<>()).add(star.uId);
    }

    /** The view of a page of a main tab's pager (the tab's fragment of that class). */
    protected static View page(MainActivity main, Class<?> tab, int position) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getChildFragmentManager().findFragmentByTag("f" + position).getView();
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
