package com.app.smyy.pay;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.AppTest;
import com.app.smyy.view.activity.MainActivity;

import com.google.gson.JsonParser;

import java.util.ArrayList;

import server.Store;

/** Helpers of the VIP, prop, order and real-name tests: the Me tab's rows and taps, list items and Alipay orders. */
abstract class PayTest extends AppTest {

    protected MainActivity main;

    /** Logs the phone's user in, starts the app and taps the Me tab's row so labelled. */
    <A extends Activity> A open(String phone, String row, Class<A> screen) {
        me(phone);
        return tap(row, screen);
    }

    /** Logs the phone's user in, starts the app and opens the Me tab, once it shows the user's info. */
    void me(String phone) {
        String nickname = login(phone).uNickname;
        main = startApp();
        click(text(main.binding.bottomNavi, "我的"));
        waitFor("my info", () -> shows(main.getWindow().getDecorView(), nickname));
    }

    /** Taps the Me tab's row so labelled (content description or text) and starts the screen it asks for, if one. */
    <A extends Activity> A tap(String row, Class<A> screen) {
        ArrayList<View> found = new ArrayList<>();
        waitFor("the row " + row, () -> {
            main.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION | View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        click(found.get(0));
        return screen == null ? null : next(screen);
    }

    /** The list row under root that shows the text. */
    static View item(View root, String text) {
        View view = text(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** An Alipay order the user makes (as the app asks for it), paid through the Alipay stand-in when paid. */
    static void alipay(Store.User user, int type, int id, int count, boolean paid) {
        String body = "{\"type\":" + type + ",\"tableId\":" + id + ",\"count\":" + count + "}";
        String order = JsonParser.parseString(http("/user/order/aliPay", "token", user.uToken, body)).getAsJsonObject().get("data").getAsString();
        if (paid) AlipayPaid.pay(order);
    }
}
