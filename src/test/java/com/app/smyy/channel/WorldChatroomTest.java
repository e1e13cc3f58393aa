package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.app.smyy.R;
import com.app.smyy.utils.AppManager;
import com.app.smyy.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.function.Predicate;

import server.Store;

/** Jobs 18 and 21-31: the world chatroom of the channel tab. */
public class WorldChatroomTest extends ChannelTest {

    static String say(Store.User from, String text) throws Exception {
        return api(from, "POST", "/user/im/sendWorldMessage", "{\"messageType\":\"TEXT\",\"textMessage\":{\"text\":\"" + text
                + "\"},\"messageExt\":{\"chat_attribute_nickname_from\":\"" + from.uNickname
                + "\",\"chat_attribute_province_from\":\"浙江省\",\"chat_attribute_city_from\":\"杭州市\",\"chat_attribute_district_from\":\"西湖区\"}}").toString();
    }

    /** Opens the world input overlay of the main screen; answers its root. */
    static View input(MainActivity main) {
        click(main.findViewById(R.id.inputMessage));
        return main.findViewById(R.id.world_chatroom_input_layout);
    }

    /** Starts the app as another user at the same place and waits until its world room shows the text. */
    static MainActivity seenBy(String phone, String text) {
        return seenBy(phone, text, room -> shows(room, text));
    }

    static MainActivity seenBy(String phone, String what, Predicate<View> seen) {
        AppManager.getAppManager().finishAllActivity();
        // another phone: it has not granted storage
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(phone);
        MainActivity main = startApp();
        waitFor(phone + " to see " + what, () -> seen.test(world(main)));
        return main;
    }

    /** Whether a shown view of the room has that id. */
    static boolean has(View room, int id) {
        View view = room.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void loggedInUserSeesTheRoom() throws Exception {
        Store.User other = user("13811110002");
        say(other, "早上好");
        login("13811110001");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        waitFor("the message", () -> shows(world(main), "早上好"));
        say(other, "还在吗");
        waitFor("a new message", () -> shows(world(main), "还在吗"));
    }

    @Test
    public void sendText() {
        login("13811110003");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        View input = input(main);
        EditText text = input.findViewById(R.id.chatInput);
        text.setText("   ");
        click(input.findViewById(R.id.send));
        assertTrue(input.isAttachedToWindow());
        text.setText("大家好");
        click(input.findViewById(R.id.send));
        assertFalse(input.isAttachedToWindow());
        waitFor("my message", () -> shows(world(main), "大家好"));
        seenBy("13811110004", "大家好");
    }

    @Test
    public void sendPhoto() throws Exception {
        login("13811110005");
        locate(Places.WEST_LAKE);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = startApp();
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View input = input(main);
        click(input.findViewById(R.id.chatImage));
        waitFor("the preview", () -> input.findViewById(R.id.imageMessageParentView).isShown());
        int stored = server.store.objects.size();
        click(input.findViewById(R.id.send));
        waitFor("my photo", () -> has(world(main), R.id.imageContent));
        assertEquals(stored + 2, server.store.objects.size());
        seenBy("13811110006", "the photo", room -> has(room, R.id.imageContent));
    }

    @Test
    public void sendVoice() throws Exception {
        login("13811110007");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View input = input(main);
        click(input.findViewById(R.id.voiceSend));
        View talk = input.findViewById(R.id.voiceView);
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        touch(talk, MotionEvent.ACTION_DOWN);
        Thread.sleep(1100);
        touch(talk, MotionEvent.ACTION_UP);
        assertTrue(input.findViewById(R.id.voiceMessageParentView).isShown());
        click(input.findViewById(R.id.send));
        waitFor("my voice message", () -> shows(world(main), "1''"));
        seenBy("13811110008", "1''");
    }

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
