/*
 * Tests for following and unfollowing, and for the My Follows, My Fans and Shielded Users lists
 * reached from the Me tab. Relations are seeded straight into the server store with relate, or
 * through the API with call, and the results are checked both in the UI and in
 * server.store.watches or blacks. The me helper opens the Me tab and waits until the counts are
 * numeric before a test reads or clicks them.
 */
package com.app.smyy.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.FansActivity;
import com.app.smyy.view.activity.FollowingActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.activity.ShieldActivity;

import org.junit.Test;

import server.Store;

/** Jobs 127-130: following and unfollowing, my follows, my fans and my shielded users. */
public class FollowTest extends PeopleTest {

    @Test
    public void followAndUnfollowFromTheMainPage() {
        Store.User me = login("13770004001");
        friends(me, user("13770004002", "关注辰"));
        MainActivity main = addressBook();
        // The friend's card opens from the address book, and its basic info view leads to the
        // personal main page.
        click(card(main, "关注辰").binding.basicInfoView);
        PersonalMainPageActivity page = follow(PersonalMainPageActivity.class);
        waitFor("the page", () -> shows(root(page), "关注辰"));
        // Settling lets the page's relation request finish first; clicking more before it loads
        // toasts a failure instead of offering 关注TA.
        settle();
        click(page.binding.more);
        // The menu options are RecyclerView rows, so clickRow clicks the row itself rather than
        // the nearest clickable parent.
        clickRow(root(latestDialog()), "关注TA");
        waitFor("the follow", () -> toasted("已关注") > 0);
        assertEquals(1, Store.of(server.store.watches, me.uId).size());
        click(page.binding.more);
        clickRow(root(latestDialog()), "取消关注");
        waitFor("the unfollow", () -> toasted("已取消关注") > 0);
        assertTrue(Store.of(server.store.watches, me.uId).isEmpty());
    }

    private static MainActivity me() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.my));
        // The count text only becomes digits once the Me tab's counts have loaded, which is why
        // the wait matches \d+.
        waitFor("the counts", () -> ((TextView) main.findViewById(R.id.friendNumber)).getText().toString().matches("\\d+"));
        return main;
    }

    @Test
    public void unfollowingFromMyFollowsAsksFirst() {
        Store.User me = login("13770004011");
        relate(server.store.watches, me, user("13770004012", "偶像巳"));
        MainActivity main = me();
        assertEquals("1", ((TextView) main.findViewById(R.id.followingNumber)).getText().toString());
        click(main.findViewById(R.id.followingView));
        FollowingActivity following = follow(FollowingActivity.class);
        waitFor("the follows", () -> shows(root(following), "偶像巳"));
        click(following.binding.followRv.findViewById(R.id.cancel));
        assertTrue(shows(root(latestDialog()), "确定取消关注TA？"));
        // Choosing 取消 in the confirm dialog must leave the follow in place; only the second
        // attempt confirms.
        click(text(root(latestDialog()), "取消"));
        click(following.binding.followRv.findViewById(R.id.cancel));
        click(text(root(latestDialog()), "确定"));
        waitFor("the row removed", () -> !shows(root(following), "偶像巳"));
        assertTrue(Store.of(server.store.watches, me.uId).isEmpty());
    }

    @Test
    public void fansAreFollowedBack() {
        Store.User me = login("13770004021");
        Store.User fan = user("13770004022", "粉丝午");
        // The fan follows me through the API, which gives me one fan.
        call(fan, "/user/fans/watch", "{id: " + me.uId + "}");
        MainActivity main = me();
        assertEquals("1", ((TextView) main.findViewById(R.id.fansNumber)).getText().toString());
        click(main.findViewById(R.id.fansView));
        FansActivity fans = follow(FansActivity.class);
        waitFor("the fans", () -> shows(root(fans), "粉丝午"));
        // 回关TA follows the fan back and turns the button into 取消关注.
        click(text(root(fans), "回关TA"));
        waitFor("the follow back", () -> shows(root(fans), "取消关注"));
        assertTrue(Store.of(server.store.watches, me.uId).contains(fan.uId));
        click(text(root(fans), "取消关注"));
        // Cancelling the unfollow dialog keeps both the button and the stored follow.
        click(text(root(latestDialog()), "取消"));
        assertTrue(shows(root(fans), "取消关注"));
        assertTrue(Store.of(server.store.watches, me.uId).contains(fan.uId));
    }

    @Test
    public void unshieldingFromMyShieldedUsers() {
        Store.User me = login("13770004031");
        Store.User other = user("13770004032", "屏蔽未");
        relate(server.store.blacks, me, other);
        MainActivity main = me();
        // The app's local shielded list is keyed "user-" plus the user's id and is filled when the
        // Me tab loads.
        assertTrue(UserUtils.getInstance().isBlackUser("user-" + other.uId));
        click(main.findViewById(R.id.shieldView));
        ShieldActivity shield = follow(ShieldActivity.class);
        waitFor("the shielded users", () -> shows(root(shield), "屏蔽未"));
        click(text(root(shield), "移除"));
        assertTrue(shows(root(latestDialog()), "确定取消屏蔽TA？"));
        click(text(root(latestDialog()), "取消"));
        click(text(root(shield), "移除"));
        click(text(root(latestDialog()), "确定"));
        waitFor("the row removed", () -> !shows(root(shield), "屏蔽未"));
        // Confirming the removal clears the user from both the local shielded list and the
        // server's blacks set.
        assertFalse(UserUtils.getInstance().isBlackUser("user-" + other.uId));
        assertTrue(Store.of(server.store.blacks, me.uId).isEmpty());
    }
}
