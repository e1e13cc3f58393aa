package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.app.smyy.R;
import com.app.smyy.utils.AppManager;
import com.app.smyy.view.activity.MainActivity;

import org.junit.Test;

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
        AppManager.getAppManager().finishAllActivity();
        login(phone);
        MainActivity main = startApp();
        waitFor(phone + " to see " + text, () -> shows(world(main), text));
        return main;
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
}
