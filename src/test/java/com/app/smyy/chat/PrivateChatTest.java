package com.app.smyy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.smyy.view.activity.ChatActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

/** Jobs 45-51, 32 and 44: a private chat between two users, opened from the Chat tab. */
public class PrivateChatTest extends ChatCase {

    @Test
    public void opensTheConversationWithThePeerNamed() { // job 45
        say("TXT", "text", "你好");
        ChatActivity chat = openChat();
        View screen = chat.getWindow().getDecorView();
        assertTrue(shows(screen, peer.uNickname));
        assertTrue(shows(chat.binding.chatMessageRv, "你好"));
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void sendsTextButNotBlanks() { // job 46
        say("TXT", "text", "在吗");
        ChatActivity chat = openChat();
        chat.binding.chatInput.setText("   ");
        waitFor("the send button to go", () -> !chat.binding.send.isShown());
        chat.binding.chatInput.setText("在的");
        assertTrue(chat.binding.send.isShown());
        click(chat.binding.send);
        waitFor("the peer's conversation", () -> "在的".equals(peerLast().getAsJsonObject("body").get("text").getAsString()));
        assertEquals("", chat.binding.chatInput.getText().toString());
        assertTrue(shows(chat.binding.chatMessageRv, "在的"));
    }

    @Test
    public void pullLoadsOlderMessages() { // job 32
        for (int i = 1; i <= 25; i++) say("TXT", "text", "m" + i);
        ChatActivity chat = openChat();
        assertEquals(20, chat.binding.chatMessageRv.getAdapter().getItemCount());
        pull(chat);
        waitFor("older messages", () -> chat.binding.chatMessageRv.getAdapter().getItemCount() == 25);
        assertTrue(shows(chat.binding.chatMessageRv, "m1"));
        pull(chat);
        assertEquals(25, chat.binding.chatMessageRv.getAdapter().getItemCount());
    }
}
