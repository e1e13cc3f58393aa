package com.app.smyy.moment;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.fragment.ChannelFragment;

import server.Store;

/** Moments of other users, and relations between users, made through the server. */
public abstract class MomentTestBase extends AppTest {

    /** Publishes a moment as that user through the server's API; answers its id. */
    protected static int publish(Store.User author, String json) {
        post(author, "/user/news/save", json);
        return server.store.nextMomentId - 1;
    }

    /** A call of that user to the server's API, as the app makes it (a GET without json); answers the body. */
    protected static String post(Store.User user, String path, String json) {
        return http(path, "token", user.uToken, json);
    }

    /** Opens the recommended feed and in it the detail of the moment showing that text. */
    protected static MomentDetailActivity openDetail(MainActivity main, String text) {
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the moment in the feed", () -> shows(feed, text));
        click(near(text(feed, text), R.id.itemView));
        MomentDetailActivity detail = follow(MomentDetailActivity.class);
        waitFor("the detail", () -> shows(detail.getWindow().getDecorView(), text));
        return detail;
    }

    /** The view of that id in the nearest group around the given view that has one (its row). */
    protected static View near(View view, int id) {
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** A small picture in the server's object storage; answers its URL. */
    protected static String picture(String name) {
        return stored("pictures/" + name, png(8, 8));
    }

    /** Taps the item of that text in the menu popup a screen shows. */
    protected static void menu(Activity screen, String item) {
        click((View) text(screen.getWindow().getDecorView(), item).getParent());
    }

    /** Types into the comment input the screen shows and taps send. */
    protected static void comment(Activity screen, String text) {
        View input = screen.getWindow().getDecorView().findViewById(R.id.comment_input_layout);
        ((TextView) input.findViewById(R.id.content)).setText(text);
        click(input.findViewById(R.id.send));
    }

    protected static void befriend(Store.User a, Store.User b) {
        Store.of(server.store.friends, a.uId).add(b.uId);
        Store.of(server.store.friends, b.uId).add(a.uId);
    }

    /** The view of a page of a main tab's pager (the tab's fragment of that class). */
    protected static View page(MainActivity main, Class<?> tab, int position) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getChildFragmentManager().findFragmentByTag("f" + position).getView();
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
