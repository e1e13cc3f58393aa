/*
 * Seeds the server's store with users, moments and relations through the MomentTestBase helpers,
 * then starts MainActivity, switches to a tab and checks which moment texts appear in the pager
 * page that page(...) finds by class and position. Loading is asynchronous, so each test first
 * waits for a text that must appear and only then asserts what must be absent. If it asserted
 * absence before the list had loaded, the check would pass without testing anything.
 */
package com.app.smyy.moment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.activity.PrivateSettingActivity;
import com.app.smyy.view.fragment.ChannelFragment;
import com.app.smyy.view.fragment.CircleFragment;

import org.junit.Test;

import java.util.List;

import server.Store;

/** Jobs 84-87: the recommended, nearby, friends' and following feeds. */
public class MomentListTest extends MomentTestBase {

    @Test
    public void recommendedShowsPublicMomentsWithoutLogin() {
        Store.User other = user("13900008401");
        // privateType 1 is the public case and privateType 3 is the only-self case, as the
        // visibility test in MomentPublishTest shows, so the second moment must stay out of the
        // feed.
        publish(other, "{\"type\":1,\"nContent\":\"推荐里的公开动态\",\"privateType\":1}");
        publish(other, "{\"type\":1,\"nContent\":\"推荐里的私密动态\",\"privateType\":3}");
        MainActivity main = startApp();
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the feed", () -> shows(feed, "推荐里的公开动态"));
        // Both moments were published before the app started, so once the public one is on screen
        // the list has loaded and this absence check is meaningful.
        assertFalse(shows(feed, "推荐里的私密动态"));
    }

    @Test
    public void theAuthorsPageFromTheFeedListsOnlyWhatOthersMaySee() {
        Store.User author = user("13900008404");
        publish(author, "{\"type\":1,\"nContent\":\"主页上的公开动态\"}");
        publish(author, "{\"type\":1,\"nContent\":\"主页上的私密动态\",\"privateType\":3}");
        login("13900008405");
        MainActivity main = startApp();
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the feed", () -> shows(feed, "主页上的公开动态"));
        // near climbs from the matching text to the row that holds an avatar, so the tap hits this
        // moment's author and not another row's.
        click(near(text(feed, "主页上的公开动态"), R.id.avatar));
        View home = follow(PersonalMainPageActivity.class).getWindow().getDecorView();
        waitFor("the author's moments", () -> shows(home, "主页上的公开动态"));
        assertFalse(shows(home, "主页上的私密动态"));
    }

    @Test
    public void recommendationsTurnedOffExplainTheEmptyFeed() {
        publish(user("13900008403"), "{\"type\":1,\"nContent\":\"关了推荐看不到\"}");
        // Turning personal recommendations off before startApp makes the recommended page build in
        // its off state, which shows a prompt linking to the privacy settings instead of moments.
        UserUtils.getInstance().setPersonalSupport(false);
        MainActivity main = startApp();
        View feed = page(main, ChannelFragment.class, 1);
        assertFalse(shows(feed, "关了推荐看不到"));
        click(text(feed, "去开启"));
        follow(PrivateSettingActivity.class);
    }

    @Test
    public void nearbyListsLocatedMomentsNearestFirst() {
        Store.User far = user("13900008501"), near = user("13900008502");
        // The viewer is placed in Shanghai, about 0.01° of latitude from the Bund moment and about
        // 8.7° from the Beijing one, so the Shanghai moment must sort first.
        publish(far, "{\"type\":1,\"nContent\":\"北京的动态\",\"nAddress\":\"天安门\",\"nLatitude\":39.9,\"nLongitude\":116.4}");
        publish(near, "{\"type\":1,\"nContent\":\"上海的动态\",\"nAddress\":\"外滩\",\"nLatitude\":31.24,\"nLongitude\":121.49}");
        // A moment without coordinates has no distance and must not appear in the nearby list.
        publish(near, "{\"type\":1,\"nContent\":\"没有位置的动态\"}");
        locate(31.23, 121.47);
        MainActivity main = startApp();
        click(main.findViewById(R.id.circleView));
        View feed = page(main, CircleFragment.class, 0);
        // The test waits for the farthest moment, which is expected to sort last, so by then the
        // nearer entries are present too.
        waitFor("the nearby feed", () -> shows(feed, "北京的动态"));
        List<String> texts = texts(feed);
        assertTrue(texts.indexOf("上海的动态") < texts.indexOf("北京的动态"));
        // The place name sent as nAddress is shown with the moment.
        assertTrue(texts.contains("外滩"));
        assertFalse(texts.contains("没有位置的动态"));
    }

    @Test
    public void nearbyWithoutLocationPermissionAsksForIt() {
        // Neither locate nor a permission grant comes first here, so the nearby page shows its
        // request for location access instead of a list.
        MainActivity main = startApp();
        click(main.findViewById(R.id.circleView));
        View feed = page(main, CircleFragment.class, 0);
        assertTrue(shows(feed, "定位授权"));
    }

    @Test
    public void friendsAndFollowingFeedsShowTheirPeopleWithUnreadCounts() {
        Store.User me = user("13900008601"), friend = user("13900008602"), star = user("13900008603"), stranger = user("13900008604");
        // befriend links the two users in both directions, while the watch below is one-way, from
        // me to star only.
        befriend(me, friend);
        Store.of(server.store.watches, me.uId).add(star.uId);
        publish(friend, "{\"type\":1,\"nContent\":\"好友的动态\"}");
        publish(star, "{\"type\":1,\"nContent\":\"关注的人的动态\"}");
        publish(stranger, "{\"type\":1,\"nContent\":\"陌生人的动态\"}");
        login(me.uMobile);
        MainActivity main = startApp();
        TextView count = main.findViewById(R.id.circleCount);
        // The unread badge counts only the friend's and the followed user's moments, which gives
        // 2; the stranger's moment adds nothing.
        waitFor("the unread count", () -> count.isShown() && "2".contentEquals(count.getText()));
        click(main.findViewById(R.id.circleView));
        // Page 1 of the circle pager is the friends' feed and page 2 is the following feed.
        View friends = page(main, CircleFragment.class, 1), following = page(main, CircleFragment.class, 2);
        waitFor("the feeds", () -> shows(friends, "好友的动态") && shows(following, "关注的人的动态"));
        assertFalse(shows(friends, "关注的人的动态") || shows(friends, "陌生人的动态"));
        assertFalse(shows(following, "好友的动态") || shows(following, "陌生人的动态"));
        // Refreshing the friends' list marks the moments as read, and the badge then hides.
        pull(friends.findViewById(R.id.refreshLayout));
        waitFor("the counts read", () -> !main.findViewById(R.id.circleCount).isShown());
    }

    @Test
    public void friendsAndFollowingFeedsAskALoggedOutUserToLogIn() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.circleView));
        // Logged out, the following page shows a login prompt and the friends' page links to the
        // login screen.
        assertTrue(shows(page(main, CircleFragment.class, 2), "请登录后再浏览关注动态内容"));
        click(text(page(main, CircleFragment.class, 1), "去登录"));
        follow(LoginActivity.class);
    }

    /** A finger pulling the list down. */
    private static void pull(View list) {
        // All four events share one down and event time. Only y changes, from 10 through 60 to
        // 900, which is a downward drag of 890 px at x = 100 that a pull-to-refresh layout reads
        // as a refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
    }
}
