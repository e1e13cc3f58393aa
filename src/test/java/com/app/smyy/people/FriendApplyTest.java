package com.app.smyy.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.app.smyy.R;
import com.app.smyy.view.activity.AddFriendActivity;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.FriendApplyActivity;
import com.app.smyy.view.activity.FriendApplyDetailActivity;
import com.app.smyy.view.activity.FriendSendApplyActivity;
import com.app.smyy.view.activity.MainActivity;

import org.junit.Test;

import server.Store;

/** Jobs 116-120: searching users, sending, seeing, accepting and deleting friend applications. */
public class FriendApplyTest extends PeopleTest {

    /**
     * The route is chat tab, then the add menu, then its add-friend option, which opens
     * AddFriendActivity.
     */
    static AddFriendActivity addFriend() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.chatView));
        click(main.findViewById(R.id.add));
        click(main.findViewById(R.id.addFriend));
        return follow(AddFriendActivity.class);
    }

    static void search(AddFriendActivity add, String keyword) {
        add.binding.keyword.setText(keyword);
        // Firing IME_ACTION_SEARCH on the field acts like the keyboard's search key, which is what
        // starts a search.
        add.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsUsersByNicknameOrId() {
        login("13770002001");
        Store.User other = user("13770002002", "寻人甲");
        AddFriendActivity add = addFriend();
        search(add, "寻人");
        waitFor("the user found by nickname", () -> shows(add.binding.userSearchResultRv, "寻人甲"));
        // A blank keyword hides the results instead of running a search.
        search(add, "  ");
        assertEquals(View.GONE, add.binding.userSearchResultRv.getVisibility());
        // Searching by uno, the user's ID, finds that user as well.
        search(add, other.uno);
        waitFor("the user found by ID", () -> add.binding.userSearchResultRv.isShown());
        // A single hit is followed by the list footer 没有更多了.
        assertEquals("[寻人甲, 没有更多了]", texts(add.binding.userSearchResultRv).toString());
    }

    @Test
    public void searchKeepsToTheWaysEachUserAllows() {
        login("13770002061");
        Store.User byId = user("13770002062", "隐身庚");
        Store.User byName = user("13770002063", "隐身辛");
        // Given these settings, nickname "隐身" finds only 隐身辛 ("1,2"). 隐身庚 ("3") is found by ID but
        // not by phone, and 隐身辛 is not found by ID.
        server.store.privacy(byId.uId).searchType = "3";
        server.store.privacy(byName.uId).searchType = "1,2";
        AddFriendActivity add = addFriend();
        search(add, "隐身");
        waitFor("the user found by nickname", () -> add.binding.userSearchResultRv.isShown());
        assertEquals("[隐身辛, 没有更多了]", texts(add.binding.userSearchResultRv).toString());
        search(add, byId.uMobile);
        waitFor("no user found by phone", () -> !add.binding.userSearchResultRv.isShown());
        search(add, byId.uno);
        waitFor("the user found by ID", () -> shows(add.binding.userSearchResultRv, "隐身庚"));
        search(add, byName.uno);
        waitFor("no user found by ID", () -> !add.binding.userSearchResultRv.isShown());
    }

    @Test
    public void sendingAnApplicationLeavesOutAnEmptyMemo() {
        Store.User me = login("13770002011");
        // The send screen pre-fills the memo as 我是 plus my nickname, so setting the nickname fixes
        // the expected text.
        me.uNickname = "申请人乙";
        Store.User other = user("13770002012", "受邀人乙");
        AddFriendActivity add = addFriend();
        search(add, "受邀人乙");
        waitFor("the result", () -> shows(add.binding.userSearchResultRv, "受邀人乙"));
        click(add.binding.userSearchResultRv.getChildAt(0));
        ChatUserMainActivity card = follow(ChatUserMainActivity.class);
        // The add-friend button is shown only once the card's relation has loaded and shows that
        // we are not yet friends.
        waitFor("the relation", () -> card.binding.addFriend.isShown());
        click(card.binding.addFriend);
        FriendSendApplyActivity send = follow(FriendSendApplyActivity.class);
        assertEquals("我是申请人乙", send.binding.memo.getText().toString());
        // After the memo is cleared, the test expects the server to store memo as null rather than
        // an empty string.
        send.binding.memo.setText("");
        send.binding.remark.setText("老同学");
        click(send.binding.send);
        // The send screen finishes itself once the application is sent, so isFinishing marks the
        // request as done.
        waitFor("the application sent", send::isFinishing);
        assertTrue(toasted("好友申请发送成功") > 0);
        String applies = call(other, "/user/friend/apply/list", null);
        // The reply body is the assertion message, so a failure prints what the server returned.
        assertTrue(applies, applies.contains("\"uId\":" + me.uId) && applies.contains("\"memo\":null"));
    }

    @Test
    public void theOtherUserSeesTheApplication() {
        Store.User me = login("13770002021");
        call(user("13770002022", "来访者丙"), "/user/friend/apply", "{userId: " + me.uId + ", memo: '你好，我是丙'}");
        MainActivity main = addressBook();
        // The chat tab's badge counts unread applications; one application gives "1".
        waitFor("the chat tab's badge", () -> "1".contentEquals(((TextView) main.findViewById(R.id.chatCount)).getText()));
        click(main.findViewById(R.id.newFriendApplyView));
        FriendApplyActivity applies = follow(FriendApplyActivity.class);
        waitFor("the application", () -> shows(root(applies), "来访者丙"));
        // A row reads: applicant name, time group (近三天), memo, the 查看 and 删除 buttons, and then the
        // list footer.
        assertEquals("[来访者丙, 近三天, 你好，我是丙, 查看, 删除, 没有更多了]", texts(applies.binding.recyclerView).toString());
    }

    private static FriendApplyActivity applications() {
        MainActivity main = addressBook();
        click(main.findViewById(R.id.newFriendApplyView));
        return follow(FriendApplyActivity.class);
    }

    @Test
    public void acceptingMakesBothFriends() {
        Store.User me = login("13770002031");
        Store.User other = user("13770002032", "求友丁");
        // The remark comes from the applicant and, after acceptance, appears in the applicant's
        // own remark list.
        call(other, "/user/friend/apply", "{userId: " + me.uId + ", remark: '新同事'}");
        FriendApplyActivity applies = applications();
        waitFor("the application", () -> shows(root(applies), "求友丁"));
        click(root(applies), "求友丁", R.id.content);
        FriendApplyDetailActivity detail = follow(FriendApplyDetailActivity.class);
        // Opening the detail marks the application read, so the unread count falls to 0.
        waitFor("the application read", () -> call(me, "/user/friend/apply/count", null).contains("\"data\":0"));
        click(detail.binding.agree);
        waitFor("the acceptance", detail::isFinishing);
        assertTrue(toasted("操作成功") > 0);
        // Back on the list, the accepted row now shows 已添加.
        waitFor("the list refreshed", () -> shows(root(applies), "已添加"));
        assertTrue(Store.of(server.store.friends, me.uId).contains(other.uId));
        assertTrue(call(other, "/user/friend/remarkList", null).contains("新同事"));
    }

    @Test
    public void acceptingTwiceShowsTheServersMessage() {
        Store.User me = login("13770002041");
        call(user("13770002042", "求友戊"), "/user/friend/apply", "{userId: " + me.uId + "}");
        FriendApplyActivity applies = applications();
        waitFor("the application", () -> shows(root(applies), "求友戊"));
        click(root(applies), "求友戊", R.id.content);
        FriendApplyDetailActivity detail = follow(FriendApplyDetailActivity.class);
        // Waiting for the loading dialog to close makes sure the detail has finished reading the
        // application.
        waitFor("the application read", () -> !latestDialog().isShowing());
        // The regex keeps the first id of the data array: a body like {"data":[{"id":42,... yields
        // "42".
        String id = call(me, "/user/friend/apply/list", null).replaceAll(".*\\[\\{\"id\":(\\d+).*", "$1");
        // The application is passed through the API first, so the app's own agree hits an
        // application that is already handled.
        call(me, "/user/friend/apply/pass", "{id: " + id + "}");
        click(detail.binding.agree);
        // The server's refusal appears in a dialog with 我知道了, and the detail screen stays open.
        waitFor("the refusal", () -> latestDialog().isShowing() && shows(root(latestDialog()), "我知道了"));
        assertTrue(shows(root(latestDialog()), "该好友申请已处理"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void deletingAnApplicationAsksFirst() {
        Store.User me = login("13770002051");
        call(user("13770002052", "求友己"), "/user/friend/apply", "{userId: " + me.uId + "}");
        FriendApplyActivity applies = applications();
        waitFor("the application", () -> shows(root(applies), "求友己"));
        click(text(root(applies), "删除"));
        click(text(root(latestDialog()), "取消"));
        assertTrue(shows(root(applies), "求友己"));
        click(text(root(applies), "删除"));
        // The confirm text is checked exactly as the app shows it.
        assertTrue(shows(root(latestDialog()), "确当删除好友请求？"));
        click(text(root(latestDialog()), "确定"));
        // Once the only application is deleted, the list shows its empty text.
        waitFor("the application gone", () -> shows(root(applies), "暂无好友申请！"));
        assertTrue(call(me, "/user/friend/apply/list", null).contains("\"data\":[]"));
    }
}
