/*
 * Drives the first launch from the welcome screen: the agreement dialog, its two policy links and
 * the advert pager on the splash screen. The advert test first replaces the server's adverts with
 * two tiny images and grants storage permission, then checks that both are saved in the local
 * LitePal table and that paging past the last one opens the main screen. drag() makes the swipes
 * the pager needs by dispatching touch events and running the main looper.
 */
package com.app.smyy.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.bean.Advert;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.SplashActivity;
import com.app.smyy.view.activity.WebViewDataActivity;
import com.app.smyy.view.activity.WelcomeActivity;

import org.junit.Test;
import org.litepal.LitePal;

import server.Store;

/** Jobs 1-3: the first launch, the agreements and the splash adverts. */
public class LaunchTest extends AppTest {

    @Test
    public void agreeingOnFirstLaunchReachesMain() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        click(text(dialog.getWindow().getDecorView(), "同意"));
        MainActivity main = follow(MainActivity.class);
        assertTrue(welcome.isFinishing());
        assertTrue(main.binding.bottomNavi.isShown());
    }

    @Test
    public void disagreeingClosesTheApp() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(text(latestDialog().getWindow().getDecorView(), "不同意"));
        assertTrue(welcome.isFinishing());
        // Declining closes the welcome screen and dismisses the dialog without opening any screen.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        launch(WelcomeActivity.class);
        TextView content = latestDialog().findViewById(R.id.content);
        // The agreement text carries its links as clickable spans, and they are clicked in the
        // order they appear.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Each pair is the page title and the end of the URL the web view must load, matched to
        // the links in order.
        String[][] pages = {{"用户协议", "type=2"}, {"隐私政策", "type=4"}};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            WebViewDataActivity page = follow(WebViewDataActivity.class);
            assertTrue(shows(page.getWindow().getDecorView(), pages[i][0]));
            assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().endsWith(pages[i][1]));
        }
        // Checked after the loop, because a missing link would just make the loop shorter.
        assertEquals(2, links.length);
    }

    @Test
    public void splashPagesThroughDownloadedAdvertsIntoMain() {
        grant(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        synchronized (server.store) {
            // Only the two adverts added here exist, each with location 2 and a one-byte image
            // served from the store's objects.
            server.store.adverts.clear();
            for (int i = 1; i <= 2; i++) {
                server.store.objects.put("ads/" + i + ".png", new byte[]{(byte) i});
                Store.Advert advert = new Store.Advert();
                advert.advertId = i;
                advert.location = 2;
                advert.imageUrl = server.baseUrl() + "/cos/ads/" + i + ".png";
                server.store.adverts.add(advert);
            }
        }
        launch(WelcomeActivity.class);
        waitFor("the agreement", () -> latestDialog() != null && latestDialog().isShowing());
        click(text(latestDialog().getWindow().getDecorView(), "同意"));
        SplashActivity splash = follow(SplashActivity.class);
        // Both adverts are in the local table by the time the splash screen is up.
        assertEquals(2, LitePal.findAll(Advert.class).size());
        drag(splash.binding.viewPager);
        assertEquals(1, splash.binding.viewPager.getCurrentItem());
        // A swipe from the first advert only turns the page; the swipe from the last one, below,
        // leaves for the main screen.
        assertFalse(splash.isFinishing());
        drag(splash.binding.viewPager);
        follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** A finger dragged from right to left across the view. */
    private static void drag(View view) {
        // All events share the down time t and step 10 ms apart, ending at t + 100.
        long t = SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        int w = view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            // X falls by a tenth of the width at each of eight moves: with width 1000 it goes 800,
            // 700, and on to 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        // Runs the work the pager posted to the main looper, so the page change has happened
        // before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
