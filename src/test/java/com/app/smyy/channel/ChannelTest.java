package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.constant.Constant;
import com.app.smyy.view.activity.FeedbackActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(place.getLatitude());
        location.setLongitude(place.getLongitude());
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** A call of that user to the server, as its app would make it; answers the envelope. */
    static JsonObject api(Store.User user, String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).header("token", user.uToken);
        if (json != null) request.method(method, RequestBody.create(MediaType.get("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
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
