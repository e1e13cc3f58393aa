package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Address;
import android.view.View;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.constant.Constant;
import com.app.smyy.view.activity.FeedbackActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.annotation.Config;

import server.Store;

/** Base of the channel tab's tests: the device's place, and other users' calls to the server. */
@Config(shadows = {Places.class, Microphone.class})
public abstract class ChannelTest extends AppTest {

    @Before
    public void forgetPlace() {
        Constant.latLng = null;
        Constant.province = Constant.city = Constant.district = null;
    }

    /** Grants the location permission and puts the device at the place. */
    static void locate(Address place) {
        locate(place.getLatitude(), place.getLongitude());
    }

    /** A call of that user to the server, as its app would make it (method GET without json, POST with it); answers the envelope. */
    static JsonObject api(Store.User user, String method, String path, String json) {
        if (!method.equals(json == null ? "GET" : "POST")) throw new IllegalArgumentException(method + " " + path + " with json " + json);
        return JsonParser.parseString(http(path, "token", user.uToken, json)).getAsJsonObject();
    }

    /** Hands the screen that asked for a result the one the finished screen set, once that one is finishing. */
    protected static void result(Activity asker, Activity done) {
        assertTrue(done.isFinishing());
        AppTest.result(asker, done);
    }

    /** Sends the open report form with that type and text; answers the report the server keeps. */
    static Store.Report report(FeedbackActivity form, String type, String text) {
        waitFor("the report types", () -> form.binding.feedbackTypeTfl.getChildCount() > 0);
        click(text(form.binding.feedbackTypeTfl, type));
        form.binding.content.setText(text);
        click(form.binding.submit);
        waitFor("the report", form::isFinishing);
        assertEquals(1, toasted("我们已收到您的举报"));
        Store.Report report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals(type + text, report.warnType + report.warnContent);
        return report;
    }

    /** The message list of the main screen's world chatroom. */
    static View world(Activity main) {
        return main.findViewById(R.id.worldChatMessageRv);
    }
}
