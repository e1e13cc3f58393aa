/*
 * Checks two Settings rows reached from the Me tab through settings: clearing the cache, and the
 * About us page with its agreement links.
 */
package com.app.smyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.smyy.view.activity.AboutUsActivity;
import com.app.smyy.view.activity.SettingActivity;
import com.app.smyy.view.activity.WebViewDataActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 161 and 162: clearing the cache and reading About us. */
public class SettingTest extends MeTest {

    private SettingActivity settings(String phone) {
        click(openMe(phone).binding.settings);
        return follow(SettingActivity.class);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 40 KiB file in the app's cache directory makes the shown size non-zero before
        // clearing, so both the change to 0KB and the file's removal can be seen.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[40 * 1024]);
        }
        SettingActivity settings = settings("13900001611");
        assertTrue(settings.binding.cacheSize.getText().toString().endsWith("KB"));
        click(settings.binding.clearCache);
        assertEquals("0KB", settings.binding.cacheSize.getText().toString());
        assertEquals(1, toasted("缓存清除成功"));
        assertFalse(cached.exists());
    }

    @Test
    public void aboutUsOpensEachAgreement() {
        SettingActivity settings = settings("13900001621");
        assertTrue(shows(settings.getWindow().getDecorView(), "设置"));
        clickRow(settings.getWindow().getDecorView(), "关于我们");
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertTrue(shows(about.getWindow().getDecorView(), "关于我们"));
        // Pairs by index: rows[i] is the label tapped in About us, and pages[i] holds the title of
        // the page it opens and the type its URL ends with. So 会员说明 opens 会员用户协议 with type=3.
        String[][] pages = {{"平台简介", "1"}, {"用户协议", "2"}, {"会员用户协议", "3"}, {"隐私政策", "4"}};
        String[] rows = {"功能介绍", "用户协议", "会员说明", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            clickRow(about.getWindow().getDecorView(), rows[i]);
            WebViewDataActivity page = follow(WebViewDataActivity.class);
            assertTrue(shows(page.getWindow().getDecorView(), pages[i][0]));
            String url = shadowOf(page.binding.webView).getLastLoadedUrl();
            // Only the scheme and the ending are checked, so the host may differ.
            assertTrue(url.startsWith("https://") && url.endsWith("content.html?type=" + pages[i][1]));
        }
    }
}
