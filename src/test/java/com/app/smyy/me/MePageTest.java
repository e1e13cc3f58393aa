/*
 * Drives the Me tab against the test server's store. Each test seeds or edits server.store, opens
 * the tab through openMe or startApp, taps views, and checks both the screen and what the app
 * passed on, such as a dial intent, loaded web data or a downloaded file. Tests that change shared
 * store entries (the service phone dictionary, the newest version) put them back in a finally
 * block, so the entry is as it was whatever the test's outcome.
 */
package com.app.smyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.smyy.view.activity.HelpCenterActivity;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.WebViewDataActivity;
import com.app.smyy.view.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import server.MeApi;
import server.Store;

/** Jobs 136, 163, 164 and 167: the Me page, calling customer service, the help centre and updates. */
public class MePageTest extends MeTest {

    @Test
    public void showsTheUserAndTheVipCardFromTheServer() {
        // Fields set on the store's user before the tab opens are what the app loads. The expiry
        // text is the date part of uMemberendtime, its first ten characters, followed by 到期.
        Store.User user = user("13900001361");
        user.uSign = "今天也要开心";
        user.uIsMember = "y";
        user.uMemberendtime = "2031-02-03 10:00:00";
        MyFragment me = openMe("13900001361");
        assertEquals("今天也要开心", me.binding.signature.getText().toString());
        assertEquals("2031-02-03到期", me.binding.vipDesc.getText().toString());
        assertEquals("查看权益", me.binding.vipButton.getText().toString());
        assertEquals("0", me.binding.fansNumber.getText().toString());
        // the membership ends on the server; pulling the page down shows it
        user.uIsMember = "n";
        user.uMemberendtime = "2024-05-06 00:00:00";
        View list = me.binding.refreshLayout;
        // All four events share one timestamp and x 100. Down at y 10, moves to 60 and then 600,
        // and up at 600 drag the refresh layout 590 pixels downward so that it starts a refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The refresh answer arrives asynchronously, so the test waits for the renew label before
        // it checks the title that carries the new end date.
        waitFor("the refresh", () -> "立即续费".contentEquals(me.binding.vipButton.getText()));
        assertEquals("VIP已于2024-05-06到期", me.binding.vipTitle.getText().toString());
    }

    @Test
    public void loggedOutTapOnTheAvatarOpensTheLogin() {
        // No login happens before startApp, so the Me tab shows its logged-out placeholders.
        MainActivity main = startApp();
        click(main.binding.bottomNavi.findViewById(com.app.smyy.R.id.my));
        View page = main.getWindow().getDecorView();
        assertTrue(shows(page, "登录/注册"));
        assertTrue(shows(page, "-"));
        click(text(page, "登录/注册"));
        follow(LoginActivity.class);
    }

    @Test
    public void servicePhoneDialsTheServersNumber() {
        MyFragment me = openMe("13900001631");
        // The phone row appears only once the number has come back from the server, as the next
        // test shows by removing it.
        waitFor("the service phone", () -> me.binding.servicePhone.isShown());
        click(me.binding.servicePhone);
        // The expected number is the first entry under service_phone in the store's dictionary,
        // not a value fixed in the test.
        String phone = server.store.dicts.get("service_phone").get(0);
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "客服电话：" + phone));
        click(text(latestDialog().getWindow().getDecorView(), "拨打"));
        // Robolectric records started activities instead of launching them, so the dial intent is
        // read back from the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void servicePhoneStaysHiddenWithoutANumber() {
        List<String> phones = server.store.dicts.remove("service_phone");
        try {
            MyFragment me = openMe("13900001632");
            // An absent view cannot be awaited with waitFor, so settle lets pending work finish;
            // without it the hidden check would prove nothing.
            settle();
            assertFalse(me.binding.servicePhone.isShown());
        } finally {
            // Restores the removed list even if an assertion fails.
            server.store.dicts.put("service_phone", phones);
        }
    }

    @Test
    public void helpCenterListsTheServersQuestionsAndOpensOne() {
        MyFragment me = openMe("13900001641");
        click(me.binding.helpCenter);
        HelpCenterActivity help = follow(HelpCenterActivity.class);
        View page = help.getWindow().getDecorView();
        waitFor("the questions", () -> shows(page, MeApi.QUESTIONS[0][0]));
        assertTrue(shows(page, MeApi.QUESTIONS[2][0]));
        // The text view is not the click target, so its parent row is tapped.
        click((View) text(page, MeApi.QUESTIONS[1][0]).getParent());
        WebViewDataActivity answer = follow(WebViewDataActivity.class);
        assertTrue(shows(answer.getWindow().getDecorView(), "帮助中心"));
        // Each QUESTIONS row holds a title at index 0 and an answer at index 1; the answer must
        // appear inside the data loaded into the web view.
        assertTrue(shadowOf(answer.binding.webView).getLastLoadDataWithBaseURL().data.contains(MeApi.QUESTIONS[1][1]));
    }

    @Test
    public void updateCheckShowsANewerVersionAndDownloadsIt() {
        // These three bytes are the file the download must produce, which is why the final wait
        // checks for a length of 3.
        server.store.objects.put("apps/smyy-1.2.0.apk", "apk".getBytes());
        Store.Version version = new Store.Version();
        version.versionCode = "19";
        version.versionName = "1.2.0";
        version.versionDesc = "修复了一些问题";
        // The URL points at the test server's /cos/ path, which serves the object stored above.
        version.downloadUrl = server.baseUrl() + "/cos/apps/smyy-1.2.0.apk";
        server.store.versions.put("2", version);
        try {
            MyFragment me = openMe("13900001671");
            waitFor("the red dot", () -> me.binding.isNew.isShown());
            // The start's own update check asks for storage first.
            waitFor("the start's update check", () -> latestDialog() != null);
            grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            click(me.binding.versionView);
            View dialog = latestDialog().getWindow().getDecorView();
            assertTrue(shows(dialog, "更新内容如下\n修复了一些问题"));
            click(text(dialog, "立即更新"));
            assertEquals(1, toasted("开始下载"));
            // The file is expected in the activity's cache directory, named after the app_name
            // string plus _1.2.0.apk.
            File apk = new File(me.getActivity().getCacheDir(), me.getString(com.app.smyy.R.string.app_name) + "_1.2.0.apk");
            waitFor("the download", () -> apk.length() == 3);
        } finally {
            // Removing the version means other tests find no newer version.
            server.store.versions.remove("2");
        }
    }

    @Test
    public void updateCheckSaysWhenUpToDate() {
        MyFragment me = openMe("13900001672");
        click(me.binding.versionView);
        // With no newer version in the store, the tap only toasts once and leaves the red dot
        // hidden.
        assertEquals(1, toasted("已是最新版本！"));
        assertFalse(me.binding.isNew.isShown());
    }
}
