package com.app.smyy.people;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.MainActivity;

import java.util.Map;
import java.util.Set;

import server.Store;

/** Helpers of the people tests: relations set up on the server, rows clicked. */
abstract class PeopleTest extends AppTest {

    /** Makes two users friends, as an accepted application leaves them. */
    static void friends(Store.User a, Store.User b) {
        relate(server.store.friends, a, b);
        relate(server.store.friends, b, a);
    }

    /** Puts b in a's set of the relation, e.g. relate(server.store.watches, a, b): a follows b. */
    static void relate(Map<Integer, Set<Integer>> relation, Store.User a, Store.User b) {
        synchronized (server.store) {
            Store.of(relation, a.uId).add(b.uId);
        }
    }

    /** Another user's call to the server: call(b, "/user/friend/apply", "{userId: 1}"), or a GET without json. */
    static String call(Store.User as, String path, String json) {
        String body = http(path, "token", as.uToken, json);
        if (!body.contains("10200")) throw new IllegalStateException(body);
        return body;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the view with the id that holds the text shown, e.g. a list row's button. */
    static void click(View root, String text, int id) {
        View view = text(root, text);
        while (view.getId() != id) view = (View) view.getParent();
        click(view);
    }

    /** Clicks the list row (the child of the RecyclerView, not AppTest's nearest clickable parent) that shows the text. */
    protected static void clickRow(View root, String text) {
        View view = text(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        click(view);
    }

    /** The app started by the logged-in user, on its chat tab's address book. */
    static MainActivity addressBook() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.chatView));
        click(main.findViewById(R.id.addressBook));
        return main;
    }

    /** The card of a friend opened from the address book, its relation loaded. */
    static ChatUserMainActivity card(String name) {
        return card(addressBook(), name);
    }

    static ChatUserMainActivity card(MainActivity main, String name) {
        waitFor("the friends", () -> shows(root(main), name));
        click(root(main), name, R.id.userView);
        ChatUserMainActivity card = follow(ChatUserMainActivity.class);
        waitFor("the relation", () -> card.binding.sendMessageText.length() > 0);
        return card;
    }
}
