/*
 * Drives the chat screens that manage my stickers and checks the server's sticker list after each
 * action. manage() puts stickers on the server, opens a chat's sticker page and its add cell, and
 * answers the manage screen once its count header matches the number put there. mine() reads that
 * list back in server order, and tick() taps a sticker cell in the manage grid. The tests cover
 * adding from the picker, deleting ticked stickers after a confirm dialog, moving ticked ones to
 * the front, and adding a sticker previewed from a received message.
 */
package com.app.smyy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChatActivity;
import com.app.smyy.view.activity.ChatAnimEmojiManageActivity;
import com.app.smyy.view.activity.ChatAnimEmojiPreviewActivity;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Jobs 147-150: my stickers, managed from the sticker grid of a chat and previewed from a message. */
public class StickerTest extends ChatCase {

    /** Opens the chat's sticker grid and its "+" cell: the screen that manages my stickers. */
    ChatAnimEmojiManageActivity manage(String... urls) {
        // Each url is stored on the server before the chat opens, so the grid loads them; with no
        // urls nothing is added and the header below must count zero.
        for (String url : urls) call("/user/diagram/add", me.uToken, "{\"imageUrl\":\"" + url + "\"}");
        say("TXT", "text", "表情包");
        ChatActivity chat = openChat();
        click(chat.binding.emoji);
        click(chat.binding.animEmoji);
        // The second RecyclerView under the pager is taken as the sticker grid, and its first
        // child holds the add cell, so the two taps above must have brought the pager to that
        // page.
        click(find(chat.binding.emojiViewPager, RecyclerView.class).get(1).getChildAt(0).findViewById(R.id.addAnimEmoji));
        ChatAnimEmojiManageActivity manage = follow(ChatAnimEmojiManageActivity.class);
        // The expected header is built from urls.length, so this wait covers both loading and the
        // count; three urls wait for a header ending in 3.
        waitFor("my stickers", () -> shows(manage.getWindow().getDecorView(), "我添加的表情（" + urls.length + "）"));
        return manage;
    }

    /** My stickers' urls on the server, in my order. */
    List<String> mine() {
        List<String> urls = new ArrayList<>();
        // The urls are read in array order, which the ordering tests compare against whole lists.
        for (JsonElement e : call("/user/diagram/list", me.uToken, null).getAsJsonArray()) urls.add(e.getAsJsonObject().get("imageUrl").getAsString());
        return urls;
    }

    static void tick(ChatAnimEmojiManageActivity manage, int index) {
        // Child 0 of the manage grid is the add cell, so the +1 skips it: tick(manage, 1) taps
        // child 2, the second sticker.
        click(manage.binding.recyclerView.getChildAt(index + 1).findViewById(R.id.animImage));
    }

    @Test
    public void addsAPickedImageButNothingWhenThePickerIsLeft() throws Exception { // job 147
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatAnimEmojiManageActivity manage = manage();
        View add = manage.binding.recyclerView.getChildAt(0).findViewById(R.id.addAnimEmoji);
        // The first tap opens the picker with nothing to pick, and the empty server list shows
        // that leaving it adds nothing.
        click(add);
        assertEquals(List.of(), mine());
        photo(manage);
        click(add);
        waitFor("the new sticker", () -> shows(manage.getWindow().getDecorView(), "我添加的表情（1）"));
        // A picked image is expected to be stored under a path containing /animEmoji/ rather than
        // kept as a local file.
        assertTrue(mine().get(0).contains("/animEmoji/"));
    }

    @Test
    public void deletesTheTickedStickersAfterConfirming() throws Exception { // job 148
        ChatAnimEmojiManageActivity manage = manage("http://s.example/a.gif", "http://s.example/b.gif", "http://s.example/c.gif");
        clickRow(manage.getWindow().getDecorView(), "管理");
        Dialog before = latestDialog();
        // Manage mode is on but nothing is ticked, so delete must open no dialog; assertSame
        // checks the latest dialog is still the one from before.
        click(manage.binding.delete);
        assertSame(before, latestDialog());
        // Index 1 is b, so after confirming, a and c remain in their original order and the header
        // counts 2.
        tick(manage, 1);
        click(manage.binding.delete);
        clickRow(latestDialog().getWindow().getDecorView(), "确定");
        waitFor("the rest", () -> shows(manage.getWindow().getDecorView(), "我添加的表情（2）"));
        assertEquals(List.of("http://s.example/a.gif", "http://s.example/c.gif"), mine());
    }

    @Test
    public void movesTheTickedStickersToTheFront() throws Exception { // job 149
        ChatAnimEmojiManageActivity manage = manage("http://s.example/a.gif", "http://s.example/b.gif", "http://s.example/c.gif");
        clickRow(manage.getWindow().getDecorView(), "管理");
        click(manage.binding.sort);
        tick(manage, 2);
        // Sort is tapped once before anything is ticked and again after c (index 2) is ticked.
        click(manage.binding.sort);
        // The reorder reaches the server asynchronously, so the test polls until c leads; a and b
        // then keep their relative order.
        waitFor("the new order", () -> mine().get(0).equals("http://s.example/c.gif"));
        assertEquals(List.of("http://s.example/c.gif", "http://s.example/a.gif", "http://s.example/b.gif"), mine());
    }

    @Test
    public void previewsAStickerAndAddsItOnlyWhileItIsNotMine() { // job 150
        // The custom message's event marks it as a sticker and carries its url, so bubble 0 opens
        // the preview for that url.
        say("CUSTOM", "event", "event_chat_anim_emoji", "chat_attribute_anim_emoji_url", "http://s.example/new.gif");
        ChatActivity chat = openChat();
        click(bubble(chat, 0));
        ChatAnimEmojiPreviewActivity preview = follow(ChatAnimEmojiPreviewActivity.class);
        View screen = preview.getWindow().getDecorView();
        waitFor("the add button", () -> shows(screen, "添加表情"));
        clickRow(screen, "添加表情");
        waitFor("the sticker", () -> "添加成功".equals(toast()));
        assertEquals(List.of("http://s.example/new.gif"), mine());
        // Once the url is mine, the add button is expected to disappear from the same preview
        // screen.
        waitFor("the button to go", () -> !shows(screen, "添加表情"));
    }
}
