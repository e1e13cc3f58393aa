/*
 * Tests of the interactions list. Other users like and comment on the logged-in user's moments and
 * comments through server calls. The Chat tab's 互动消息 row then shows the unread total, `open` taps
 * that row and waits for `InteractMessageActivity`'s list, and the tests check rows, unread marks,
 * navigation and marking all read.
 */
package com.app.smyy.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.view.activity.InteractMessageActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.adapter.InteractMessageAdapter;

import org.junit.Test;

import server.Store;

/** Job 81: likes and comments of other users on my moments and comments, read and marked read. */
public class InteractMessageTest extends NoticeCase {

    /** Publishes a moment as that user; answers its id. */
    private static int moment(Store.User author, String text) {
        call(author, "/user/news/save", "{nContent: '" + text + "'}");
        // Takes the id as the store's counter minus one, which holds only if no other moment was
        // saved between the call and this read.
        return server.store.nextMomentId - 1;
    }

    private static InteractMessageActivity open(RecyclerView list) {
        // The tap targets the row's inner `interactView`.
        click(row(list, "互动消息").findViewById(R.id.interactView));
        InteractMessageActivity screen = follow(InteractMessageActivity.class);
        // Waits until the list holds at least one row.
        waitFor("the interactions", () -> screen.binding.recyclerView.getChildCount() > 0);
        return screen;
    }

    @Test
    public void likeAndCommentOnMyMomentAreListedAndMarkedRead() {
        Store.User me = login("13440000101");
        Store.User fan = user("13440000102", "点评己");
        int id = moment(me, "周末爬山");
        call(fan, "/user/like/save", "{id: " + id + "}");
        call(fan, "/user/comment/save", "{ntcNId: " + id + ", ntcContent: '风景真好'}");
        MainActivity main = startApp();
        RecyclerView list = conversations(main, "点评己评论了你的动态");
        // One like and one comment make an unread count of 2.
        assertEquals("2", count(row(list, "互动消息")));
        InteractMessageActivity screen = open(list);
        View rows = screen.binding.recyclerView;
        assertTrue(shows(rows, "风景真好") && shows(rows, "点赞了你的动态") && unread(rows, "风景真好"));
        // Opening a comment's moment marks that row read, which drops the Chat tab's count from 2
        // to 1.
        click(row(screen.binding.recyclerView, "风景真好").findViewById(R.id.itemView));
        MomentDetailActivity detail = follow(MomentDetailActivity.class);
        waitFor("the moment", () -> shows(detail.getWindow().getDecorView(), "周末爬山"));
        // The Chat tab's list, still held from `MainActivity`, must show the lowered count.
        waitFor("the row read", () -> !unread(rows, "风景真好") && count(row(list, "互动消息")).equals("1"));
        // Tapping a row's avatar opens the acting user's page, whose id is carried in
        // `extra_user_id`.
        click(row(screen.binding.recyclerView, "点赞了你的动态").findViewById(R.id.avatar));
        assertEquals(fan.uId, follow(PersonalMainPageActivity.class).getIntent().getIntExtra("extra_user_id", 0));
        readAll(screen);
        readAll(screen);
        // With every row read, the row count and the tab badge both disappear.
        waitFor("all read", () -> !unread(rows, "点赞了你的动态") && count(row(list, "互动消息")).isEmpty() && badge(main).isEmpty());
    }

    @Test
    public void repliesAndLikesOnMyCommentsButNotMyOwnActions() {
        Store.User me = login("13440000111");
        Store.User other = user("13440000112", "回复庚");
        int mine = moment(me, "我的动态"), theirs = moment(other, "他的动态");
        // My own like on my own moment must not show up as an interaction.
        call(me, "/user/like/save", "{id: " + mine + "}");
        call(me, "/user/comment/save", "{ntcNId: " + theirs + ", ntcContent: '我的评论'}");
        int comment = server.store.nextCommentId - 1;
        // A reply to my comment, addressed to me through `parentId` and `ntcUIds`.
        call(other, "/user/comment/save", "{ntcNId: " + theirs + ", ntcContent: '回复你了', parentId: " + comment + ", ntcUIds: " + me.uId + "}");
        // The three like calls on one comment still end in a single entry, as the totals below
        // show.
        for (int i = 0; i < 3; i++) call(other, "/user/like/commentLike", "{id: " + comment + "}");
        RecyclerView list = conversations(startApp(), "回复庚赞了你的评论");
        assertEquals("2", count(row(list, "互动消息")));
        RecyclerView rows = open(list).binding.recyclerView;
        // Exactly two entries: the reply and the comment like.
        assertEquals(2, ((InteractMessageAdapter) rows.getAdapter()).getData().size());
        // Both rows quote the comment they refer to.
        assertTrue(shows(row(rows, "回复你了"), "我的评论") && shows(row(rows, "点赞了你的评论"), "我的评论"));
    }
}
