package com.app.smyy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.WelcomeActivity;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ImService;
import server.SmyyServer;
import server.Store;

/**
 * Base of the app's tests: one replacement server for the whole run (named by the setting
 * smyy.server), the main looper run until things happen, the screens the app starts launched
 * as the launcher would, and the helpers every area's tests share: clicks past the app's fast-click
 * guard, permissions, toasts and screen results, calls to the server as another user's app makes
 * them, gallery pictures, stored objects and the device's place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static SmyyServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new SmyyServer(0);
        }
        System.setProperty("smyy.server", server.baseUrl());
        // The app's crash handler ends the process; a test reports the exception instead.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void cleanUp() throws Exception {
        PayTask.testPayer = null;
        // Answers still on their way belong to this test, not to the next one.
        settle();
        EMClient.getInstance().logout(false);
        // Screens and subscribers of this test must not answer events of the next one.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppManager.getAppManager().finishAllActivity();
    }

    /** Waits until the server has answered every call the app made and the answers are handled. */
    protected static void settle() {
        waitFor("the server's answers", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user the server knows, made on first use of the phone. */
    protected static Store.User user(String phone) {
        synchronized (server.store) {
            Store.User user = server.store.userByMobile(phone);
            if (user == null) user = server.signUp(phone);
            if (user.uToken == null) server.store.newToken(user);
            return user;
        }
    }

    protected static Store.User user(String phone, String nickname) {
        Store.User user = user(phone);
        user.uNickname = nickname;
        return user;
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Leaves the app logged in as that phone's user, as a finished login leaves it: user id, token
     * and info stored. The next start of the app logs its IM client in.
     */
    protected static Store.User login(String phone) {
        Store.User user = user(phone);
        UserUtils.getInstance().setUserId(user.uId);
        UserUtils.getInstance().setToken(user.uToken);
        UserUtils.getInstance().setUserinfo(SmyyServer.GSON.fromJson(SmyyServer.GSON.toJson(user), LoginInfo.class));
        return user;
    }

    /**
     * Starts the app from its launcher and returns the main screen: a first launch agrees to the
     * agreements, a logged-in user's start waits for the IM login.
     */
    protected static MainActivity startApp() {
        boolean loggedIn = UserUtils.getInstance().isAppLogin();
        launch(WelcomeActivity.class);
        if (!loggedIn) click(text(latestDialog().getWindow().getDecorView(), "同意"));
        MainActivity main = next(MainActivity.class);
        if (loggedIn) waitFor("a full login", () -> UserUtils.getInstance().isFullLogin());
        return main;
    }

    /** Runs the main looper until the condition holds, for at most 30 seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the screen the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Class<A> expected) {
        Intent next = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            next = intent;
        }
        assertNotNull("no screen was started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, next);
    }

    /** Waits for the app to start a screen and starts it. */
    protected static <A extends Activity> A next(Class<A> type) {
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(type);
    }

    /** Hands the screen that asked for a result the one the finished screen set, as the system would. */
    protected static void result(Activity asker, Activity done) {
        shadowOf(asker).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible view under root whose text is the given one. */
    protected static View text(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        if (found.isEmpty()) fail("no view shows \"" + text + "\" in " + texts(root));
        return found.get(0);
    }

    protected static boolean shows(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        return !found.isEmpty();
    }

    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), text, found);
        }
    }

    /** The texts of the visible views under root, in drawing order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        addTexts(root, out);
        return out;
    }

    private static void addTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) addTexts(group.getChildAt(i), out);
        }
    }

    /** How often the app has toasted this text in this test. */
    protected static int toasted(String text) {
        int count = 0;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (shows(toast.getView(), text)) count++;
        }
        return count;
    }

    protected static void waitToast(String text) {
        waitFor("the toast " + text, () -> toasted(text) > 0);
    }

    /** The text of the toast shown last, or null when none was. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : String.join("", texts(ShadowToast.getLatestToast().getView()));
    }

    /** A tap, half a second after the last one on the view at the earliest: the app drops faster taps (OnNoFastClickListener). */
    protected static void click(View view) {
        Object last = view.getTag(R.id.view_click_tag_key);
        if (last != null) waitFor("a pause", () -> System.currentTimeMillis() - (Long) last > 500);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row (the nearest clickable parent) that shows the text. */
    protected static void clickRow(View root, String text) {
        View view = text(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /**
     * A call to the server at the path with that header (none when its value is null), e.g.
     * http(path, "token", user.uToken, json) as the user's app makes it: POST with the JSON body, GET
     * without. Answers the body.
     */
    protected static String http(String path, String header, String value, String json) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (value != null) request.header(header, value);
        if (json != null) request.post(RequestBody.create(MediaType.get("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Logs the user's IM account in at the server, as the user's app does; answers the session for the header X-Im-Session. */
    protected static String imLogin(Store.User user) {
        String login = http("/im/login", null, null, "{\"user\":\"user-" + user.uId + "\",\"pwd\":\"" + ImService.USER_PASSWORD + "\"}");
        return JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** Puts an image as a PNG file of that name into the app's Pictures folder, where the gallery offers it first. */
    protected static File picture(String name, Bitmap bitmap) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The bytes of a blank PNG picture of that size. */
    protected static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Stores the bytes in the server's object storage under the key; answers the object's URL. */
    protected static String stored(String key, byte[] bytes) {
        synchronized (server.store) {
            server.store.objects.put(key, bytes);
        }
        return server.baseUrl() + "/cos/" + key;
    }

    /** Grants the location permission and puts the device at the place. */
    protected static void locate(double latitude, double longitude) {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }
}
