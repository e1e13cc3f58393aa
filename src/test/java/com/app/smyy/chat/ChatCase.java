package com.app.smyy.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.view.activity.ChatActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.popup.ChatMessageOperatePopup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ImService;
import server.Store;

/** Two new users: me, logged in here, and a peer who speaks through the server. */
abstract class ChatCase extends AppTest {

    private static int phones;
    Store.User me, peer;

    @Before
    public void users() {
        peer = user(String.format("1669%07d", phones++));
        me = login(String.format("1669%07d", phones++));
    }

    /** Starts the app and opens the conversation with the peer from the Chat tab. */
    ChatActivity openChat() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.chatView));
        RecyclerView list = main.findViewById(R.id.messageRv);
        waitFor("the conversation", () -> list.getChildCount() > 0 && shows(list, peer.uNickname));
        click(list.getChildAt(0).findViewById(R.id.conversationView));
        ChatActivity chat = follow(ChatActivity.class);
        waitFor("the messages", () -> chat.binding.chatMessageRv.getAdapter().getItemCount() > 0);
        return chat;
    }

    /** A message from the peer to me, as the peer's app sends it: body fields and chat_ attributes as key, value, ... */
    ImService.ImMessage say(String type, String... pairs) {
        JsonObject body = new JsonObject(), ext = new JsonObject();
        ext.addProperty("chat_attribute_nickname_from", peer.uNickname);
        for (int i = 0; i < pairs.length; i += 2) (pairs[i].startsWith("chat_") ? ext : body).addProperty(pairs[i], pairs[i + 1]);
        return server.im.send("user-" + peer.uId, "user-" + me.uId, "Chat", type, body, ext);
    }

    /** The last message of our conversation as the peer's IM client lists it. */
    JsonObject peerLast() {
        for (JsonElement c : peerCall("/im/conversations", null).getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsString().equals("user-" + me.uId)) return c.getAsJsonObject().getAsJsonObject("last");
        }
        return null;
    }

    /** A call of the peer's IM client. */
    JsonElement peerCall(String path, String json) {
        return JsonParser.parseString(http(path, "X-Im-Session", imLogin(peer), json)).getAsJsonObject().get("data");
    }

    /** A call to the server with that user's app token: POST with a JSON body, GET without; answers the data. */
    static JsonElement call(String path, String token, String json) {
        return JsonParser.parseString(http(path, "token", token, json)).getAsJsonObject().get("data");
    }

    /** The bubble of the message shown at this position from the end (0: the last). */
    static View bubble(ChatActivity chat, int fromEnd) {
        RecyclerView rv = chat.binding.chatMessageRv;
        int position = rv.getAdapter().getItemCount() - 1 - fromEnd;
        rv.scrollToPosition(position);
        waitFor("the row", () -> rv.getLayoutManager().findViewByPosition(position) != null);
        return rv.getLayoutManager().findViewByPosition(position).findViewById(R.id.contentParent);
    }

    /** The menu a long press on the bubble opens. */
    static ChatMessageOperatePopup menu(ChatActivity chat, View bubble) {
        bubble.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ChatMessageOperatePopup> shown = find(chat.getWindow().getDecorView(), ChatMessageOperatePopup.class);
        return shown.get(shown.size() - 1);
    }

    /** Pulls the list down from its top, as a finger would. */
    static void pull(ChatActivity chat) {
        chat.binding.chatMessageRv.scrollToPosition(0);
        waitFor("the top", () -> !chat.binding.chatMessageRv.canScrollVertically(-1));
        long t = SystemClock.uptimeMillis();
        int[] ys = {10, 100, 300, 500, 500};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            chat.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0));
        }
    }

    /** A new 40x30 photo in the app's Pictures folder, where the gallery finds it. */
    static File photo(Context context) throws Exception {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "p" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static byte[] download(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** The views of that type under root, in drawing order. */
    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> all = new ArrayList<>();
        collect(root, type, all);
        return all;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text and taps 发送. */
    static void send(ChatActivity chat, String text) {
        chat.binding.chatInput.setText(text);
        click(chat.binding.send);
    }

    /** Does what the user does while the network is down. */
    static void offline(Runnable actions) {
        String base = System.getProperty("smyy.server");
        System.setProperty("smyy.server", "http://127.0.0.1:1");
        try {
            actions.run();
        } finally {
            System.setProperty("smyy.server", base);
        }
    }
}
