/*
 * Each test builds users and friendships in the server's store and opens a user's card
 * (ChatUserMainActivity). It then checks the card's bound views, toasts and dialogs, and, where
 * the card changes data, the store or the server's answer afterwards. Results arrive after the
 * clicks, so the tests wait with waitFor on a view's state rather than asserting at once. A
 * friend's card is reached through card(...) or the address book. A stranger's card is reached
 * from the add-friend search through stranger().
 */
package com.app.smyy.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.AddFriendActivity;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.MainActivity;

import org.junit.Test;

import server.Store;

/** Jobs 122-125: a user's chat card, remark, deleting and shielding (reporting, job 126, is FeedbackTest's). */
public class UserCardTest extends PeopleTest {

    @Test
    public void aFriendsCardShowsTheUser() {
        Store.User friend = user("13770003002", "卡片壬");
        friend.uSign = "天天向上";
        friends(login("13770003001"), friend);
        ChatUserMainActivity card = card("卡片壬");
        assertEquals("卡片壬", card.binding.remark.getText().toString());
        // The info line shows the user's uno after the fixed ID prefix with its full-width colon.
        assertEquals("ID：" + friend.uno, card.binding.info.getText().toString());
        assertEquals("天天向上", card.binding.signature.getText().toString());
        assertEquals("发消息", card.binding.sendMessageText.getText().toString());
        // A friend's card hides the add-friend button; after the deletion test's confirmation the
        // same button appears.
        assertFalse(card.binding.addFriend.isShown());
    }

    @Test
    public void aDeletedUsersCardCloses() {
        Store.User gone = user("13770003012", "注销癸");
        friends(login("13770003011"), gone);
        MainActivity main = addressBook();
        waitFor("the friends", () -> shows(root(main), "注销癸"));
        // The user is removed only after the address book has listed them, so the row is still
        // there to click while the card's own lookup of that user fails.
        synchronized (server.store) {
            server.store.users.remove(gone.uId);
        }
        click(root(main), "注销癸", R.id.userView);
        ChatUserMainActivity card = follow(ChatUserMainActivity.class);
        waitFor("the card closed", card::isFinishing);
        // That failed lookup shows the 获取用户信息失败 toast.
        assertTrue(toasted("获取用户信息失败") > 0);
    }

    @Test
    public void aRemarkIsShownInTheLists() {
        Store.User me = login("13770003021");
        friends(me, user("13770003022", "备注子"));
        MainActivity main = addressBook();
        ChatUserMainActivity card = card(main, "备注子");
        click(card.binding.remarkView);
        ((TextView) latestDialog().findViewById(R.id.content)).setText(" ");
        click(latestDialog().findViewById(R.id.confirm));
        assertTrue(toasted("请输入好友备注") > 0);
        ((TextView) latestDialog().findViewById(R.id.content)).setText("阿子");
        click(latestDialog().findViewById(R.id.confirm));
        waitFor("the remark", () -> "阿子".contentEquals(card.binding.remark.getText()));
        // Once a remark is set, it becomes the card's title and the nickname moves to the first
        // line of the info, as 昵称： followed by the original name.
        assertEquals("昵称：备注子", card.binding.info.getText().toString().split("\n")[0]);
        assertTrue(shows(root(main), "阿子"));
        // The remark must also reach the server: its remarkList answer for this user contains it.
        assertTrue(call(me, "/user/friend/remarkList", null).contains("阿子"));
    }

    @Test
    public void deletingAFriendAsksFirst() {
        Store.User me = login("13770003031");
        friends(me, user("13770003032", "绝交丑"));
        MainActivity main = addressBook();
        ChatUserMainActivity card = card(main, "绝交丑");
        click(card.binding.deleteView);
        // After 取消 the delete entry is still shown, so nothing was deleted.
        click(text(root(latestDialog()), "取消"));
        assertTrue(card.binding.deleteView.isShown());
        click(card.binding.deleteView);
        assertTrue(shows(root(latestDialog()), "确认删除好友？"));
        click(text(root(latestDialog()), "确定"));
        // After deletion the card reloads as a stranger's: the add-friend button appears and the
        // send label reads 私信TA instead of the 发消息 a friend's card shows.
        waitFor("the card reloaded", () -> card.binding.addFriend.isShown());
        assertEquals("私信TA", card.binding.sendMessageText.getText().toString());
        waitFor("the address book reloaded", () -> !shows(root(main), "绝交丑"));
        // The store then holds no friend for this user.
        assertTrue(Store.of(server.store.friends, me.uId).isEmpty());
    }

    @Test
    public void shieldingAndUnshielding() {
        Store.User me = login("13770003041");
        Store.User other = user("13770003042", "屏蔽寅");
        friends(me, other);
        MainActivity main = addressBook();
        waitFor("the friends", () -> shows(root(main), "屏蔽寅"));
        ChatUserMainActivity card;
        // Inside the store's lock the shield is clicked before the wait for the relation below,
        // and this early click must not bring up the confirmation.
        synchronized (server.store) {
            click(root(main), "屏蔽寅", R.id.userView);
            card = follow(ChatUserMainActivity.class);
            click(card.binding.shieldView);
            assertFalse(shows(root(latestDialog()), "确认屏蔽此人？"));
        }
        // The send-message label gets text once the card's relation has loaded, which the shield
        // clicks below rely on.
        waitFor("the relation", () -> card.binding.sendMessageText.length() > 0);
        click(card.binding.shieldView);
        click(text(root(latestDialog()), "确定"));
        waitFor("the shield", () -> card.binding.isShield.isChecked());
        // Shielding is stored as the other user's id in this user's blacks entry.
        assertTrue(Store.of(server.store.blacks, me.uId).contains(other.uId));
        click(card.binding.shieldView);
        // Lifting the shield asks with its own message, 确定解除屏蔽？.
        assertTrue(shows(root(latestDialog()), "确定解除屏蔽？"));
        click(text(root(latestDialog()), "确定"));
        waitFor("the shield lifted", () -> !card.binding.isShield.isChecked());
        assertTrue(Store.of(server.store.blacks, me.uId).isEmpty());
    }

    @Test
    public void privateLettersKeepToTheOtherUsersSetting() {
        login("13770003061");
        Store.User other = user("13770003062", "私信辰");
        server.store.privacy(other.uId).talkType = 1;
        AddFriendActivity add = FriendApplyTest.addFriend();
        FriendApplyTest.search(add, other.uno);
        waitFor("the user found", () -> add.binding.userSearchResultRv.isShown());
        // With the other user's talkType at 1 and no relation yet, a stranger's card hides the
        // send-message button.
        assertFalse(stranger(add).binding.sendMessage.isShown());
        // Recording a watch between the other user and the logged-in user makes the button appear,
        // labelled 私信TA.
        relate(server.store.watches, other, server.store.users.get(UserUtils.getInstance().getUserId()));
        // Each check opens a new card from the same search results, so it reflects the store as it
        // is now.
        ChatUserMainActivity card = stranger(add);
        assertTrue(card.binding.sendMessage.isShown());
        assertEquals("私信TA", card.binding.sendMessageText.getText().toString());
        synchronized (server.store) {
            server.store.privacy(other.uId).talkType = 0;
        }
        // With talkType 0 the button stays hidden, although the watch recorded above remains.
        assertFalse(stranger(add).binding.sendMessage.isShown());
    }

    /** The card of the user found first, its relation loaded. */
    private static ChatUserMainActivity stranger(AddFriendActivity add) {
        // Clicks the first search result; the card counts as ready once its send-message label has
        // text.
        click(add.binding.userSearchResultRv.getChildAt(0));
        ChatUserMainActivity card = follow(ChatUserMainActivity.class);
        waitFor("the relation", () -> card.binding.sendMessageText.length() > 0);
        return card;
    }
}
