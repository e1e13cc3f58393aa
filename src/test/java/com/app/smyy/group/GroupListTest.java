/*
 * Covers making a group from chosen friends and finding my groups in the group list. Both creation
 * tests reach the friend chooser from a different tab and then share choose(), which checks the
 * empty-choice toast, ticks the friends, hands the result back to the main screen and returns the
 * chat opened for the new group. The list tests seed groups straight into server.store and then
 * drive the search box and paging.
 */
package com.app.smyy.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.ChooseFriendActivity;
import com.app.smyy.view.activity.GroupActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.adapter.GroupAdapter;

import org.junit.Test;

import java.util.Set;

import server.Store;

/** Jobs 58 and 59: a group made from chosen friends, and my groups searched and opened. */
public class GroupListTest extends GroupCase {

    /** Ticks the friends by name in the chooser and confirms; answers the screen that asked. */
    static ChatGroupActivity choose(MainActivity main, String... names) throws Exception {
        // names must hold at least one name, since names[0] is the row waited for; an empty call
        // would throw.
        ChooseFriendActivity choose = follow(ChooseFriendActivity.class);
        View rv = choose.findViewById(R.id.chooseFriendRv);
        waitFor("my friends", () -> shows(rv, names[0]));
        View ok = text(choose.getWindow().getDecorView(), "确定");
        // Confirming before anything is ticked must give exactly one "请选择好友" toast.
        click(ok);
        assertEquals(1, toasted("请选择好友"));
        for (String name : names) clickRow(rv, name);
        click(ok);
        result(main, choose);
        // The chat is followed only after the "创建成功" toast, so the group exists on the server by
        // then.
        waitFor("the new group", () -> toasted("创建成功") == 1);
        return follow(ChatGroupActivity.class);
    }

    @Test
    public void createAGroupFromTwoFriendsOnTheChannelTab() throws Exception { // job 58
        MainActivity main = startApp();
        click(main.findViewById(R.id.topic));
        click(main.findViewById(R.id.more));
        clickRow(main.getWindow().getDecorView(), "创建群聊");
        ChatGroupActivity chat = choose(main, ann.uNickname, bob.uNickname);
        // The new group is found as the one whose gUid is mine, and it is the only such group in
        // this test.
        Store.Group group = server.store.groups.values().stream().filter(g -> g.gUid == me.uId).findFirst().get();
        assertEquals(Set.of(me.uId, ann.uId, bob.uId), group.members);
        waitFor("its title", () -> shows(chat.binding.title, group.gTitle + "(3)"));
        chat.binding.chatInput.setText("欢迎");
        click(chat.binding.send);
        // Bob must receive my message through the group, which shows the chat is wired to the new
        // group.
        waitFor("bob's message", () -> lastOf(bob, group) != null);
    }

    @Test
    public void createAGroupOnTheChatTab() throws Exception { // job 58
        MainActivity main = startApp();
        click(main.findViewById(R.id.chatView));
        click(main.findViewById(R.id.add));
        clickRow(main.getWindow().getDecorView(), "创建群聊");
        ChatGroupActivity chat = choose(main, ann.uNickname);
        // With no name given, the title joins the members' nicknames with "、" and adds the count:
        // me、ann(2).
        waitFor("its title", () -> shows(chat.binding.title, me.uNickname + "、" + ann.uNickname + "(2)"));
    }

    @Test
    public void myGroupsAreSearchedAndOpened() { // job 59
        Store.Group hiking = group(me, ann), books = group(bob, me), others = group(ann, bob);
        // The titles change under the store's monitor because the server reads the same objects.
        synchronized (server.store) {
            hiking.gTitle = "周末爬山";
            books.gTitle = "读书会";
        }
        GroupActivity list = groups(startApp());
        View rv = list.findViewById(R.id.groupRv);
        waitFor("my groups", () -> shows(rv, "读书会"));
        assertTrue(shows(rv, "周末爬山"));
        assertFalse(shows(rv, others.gTitle));
        EditText keyword = list.findViewById(R.id.keyword);
        keyword.setText("读书");
        // The list searches only on the editor's search action, so each new keyword is followed by
        // one.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> !shows(rv, "周末爬山"));
        keyword.setText("钓鱼");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no group", () -> shows(rv, "暂无群聊！"));
        // An empty keyword brings back every group of mine.
        keyword.setText("");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("all my groups", () -> shows(rv, "周末爬山") && shows(rv, "读书会"));
        clickRow(rv, "读书会");
        ChatGroupActivity chat = follow(ChatGroupActivity.class);
        waitFor("its title", () -> shows(chat.binding.title, "读书会(2)"));
    }

    @Test
    public void groupsPastTheFirstPageLoadAtTheEndOfTheList() { // job 59
        // 21 groups: the list first holds at least 20, and only scrolling to its last row brings
        // it to exactly 21.
        for (int i = 0; i < 21; i++) group(me, ann);
        RecyclerView rv = groups(startApp()).findViewById(R.id.groupRv);
        GroupAdapter adapter = (GroupAdapter) rv.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() >= 20);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page", () -> adapter.getData().size() == 21);
    }
}
