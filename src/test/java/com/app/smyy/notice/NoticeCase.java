package com.app.smyy.notice;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.view.activity.MainActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import server.Store;

/** What other users do through the server, and the Chat tab's conversation list. */
abstract class NoticeCase extends AppTest {

    /** A call of that user to the server, as the app makes it: POST with json, GET without; answers the body. */
    static String call(Store.User as, String path, String json) {
        return http(path, "token", as.uToken, json);
    }

    /** What the server's IM service answers that user's IM account at the path (in a session of its own). */
    static String im(Store.User as, String path) {
        return http(path, "X-Im-Session", imLogin(as), null);
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** A text from one user to another, with the sender's name as the app attaches it. */
    static void say(Store.User from, Store.User to, String text) {
        JsonObject body = new JsonObject(), ext = new JsonObject();
        body.addProperty("text", text);
        ext.addProperty("chat_attribute_nickname_from", from.uNickname);
        server.im.send("user-" + from.uId, "user-" + to.uId, "Chat", "TXT", body, ext);
    }

    /** The logged-in user's app started and on its Chat tab, the list loaded with the text shown. */
    static RecyclerView conversations(MainActivity main, String shown) {
        click(main.findViewById(R.id.chatView));
        RecyclerView list = main.findViewById(R.id.messageRv);
        waitFor("the list", () -> shows(list, shown));
        return list;
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        View view = text(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** The unread count a row shows, "" when it shows none. */
    static String count(View row) {
        TextView count = row.findViewById(R.id.messageCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    static String badge(MainActivity main) {
        TextView count = main.findViewById(R.id.chatCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Taps the screen's 全部已读 button. */
    static void readAll(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "全部已读", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(found.get(0));
    }

    /** Whether the list's row that shows the text has its unread mark shown. */
    static boolean unread(View list, String text) {
        View row = text(list, text);
        while (row.findViewById(R.id.unread) == null) row = (View) row.getParent();
        return row.findViewById(R.id.unread).getVisibility() == View.VISIBLE;
    }
}
