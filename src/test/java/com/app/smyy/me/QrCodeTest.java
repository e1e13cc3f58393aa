/*
 * Checks both ends of the user QR code. The card shows and saves a code that decodes to a link
 * carrying the user's uId. The scanner, fed album pictures through the base class's scan and
 * scanner, routes each decoded text: a user link goes to that user's page, a link with a bad id
 * shows its raw text, a web address opens a web page, and a picture with no code gives a toast.
 */
package com.app.smyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.MyQrcodeActivity;
import com.app.smyy.view.activity.ScanActivity;
import com.app.smyy.view.activity.ScanResultActivity;
import com.app.smyy.view.activity.UserinfoEditActivity;
import com.app.smyy.view.activity.WebViewActivity;
import com.app.smyy.view.fragment.MyFragment;
import com.zxing.util.CodeUtils;

import org.junit.Test;

import java.io.File;

import server.Store;

/** Jobs 145 and 146: the QR card and scanning a QR code from the album. */
public class QrCodeTest extends MeTest {

    @Test
    public void qrCardEncodesTheUserAndIsSavedToTheGallery() {
        Store.User user = user("13900001451");
        user.address = "北京市北京市海淀区";
        MyFragment me = openMe("13900001451");
        click(me.binding.userinfoEdit);
        click(follow(UserinfoEditActivity.class).binding.qrcode);
        MyQrcodeActivity card = follow(MyQrcodeActivity.class);
        View page = card.getWindow().getDecorView();
        assertTrue(shows(page, "北京市北京市海淀区"));
        waitFor("the code", () -> card.binding.qrcode.getDrawable() instanceof BitmapDrawable);
        // The card is saved in the public Pictures folder under the user's nickname plus 的二维码.jpg.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), user.uNickname + "的二维码.jpg");
        // without the storage permission it asks for it and saves nothing
        click(text(page, "保存图片"));
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "保存图片需要储存权限"));
        assertFalse(saved.exists());
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(text(page, "保存图片"));
        assertEquals(1, toasted("保存成功"));
        // Decoding the saved file shows that the picture holds the user link with uId.
        assertEquals("jiedan://com.jxwwyy/qrcode?type=user&id=" + user.uId, CodeUtils.parseCode(saved.getPath()));
    }

    @Test
    public void albumImageOfAUserCodeOpensThatUser() throws Exception {
        // The second argument sets the friend's nickname, which the page must show once loaded.
        Store.User friend = user("13900001462", "扫码好友");
        ChatUserMainActivity page = userPage("13900001461", friend);
        waitFor("the user", () -> shows(page.getWindow().getDecorView(), "扫码好友"));
    }

    @Test
    public void codeWithABadUserIdShowsItsText() throws Exception {
        // A non-numeric id is not opened as a user; the whole text is shown instead.
        scan("13900001464", "jiedan://com.jxwwyy/qrcode?type=user&id=abc");
        ScanResultActivity result = follow(ScanResultActivity.class);
        assertEquals("jiedan://com.jxwwyy/qrcode?type=user&id=abc", result.binding.sweepResult.getText().toString());
    }

    @Test
    public void codeWithALinkOpensIt() throws Exception {
        scan("13900001465", server.baseUrl() + "/about");
        WebViewActivity web = follow(WebViewActivity.class);
        assertTrue(shows(web.getWindow().getDecorView(), "扫面结果"));
        assertEquals(server.baseUrl() + "/about", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void albumImageWithoutACodeSaysSo() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        picture("sky.png", photo);
        ScanActivity scan = scanner("13900001463");
        click(scan.binding.openAlbum);
        // Unlike scan, which waits for the scanner to close, this waits for one no-result toast,
        // and the scanner must stay open.
        waitFor("the scan", () -> toasted("无结果！") == 1);
        assertFalse(scan.isFinishing());
    }
}
