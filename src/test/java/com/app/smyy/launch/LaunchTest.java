package com.app.smyy.launch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.app.smyy.AppTest;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.WelcomeActivity;

import org.junit.Test;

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
        assertFalse(latestDialog().isShowing());
    }
}
