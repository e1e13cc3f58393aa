package com.app.smyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.MyQrcodeActivity;
import com.app.smyy.view.activity.ScanActivity;
import com.app.smyy.view.activity.UserinfoEditActivity;
import com.app.smyy.view.fragment.ChannelFragment;
import com.app.smyy.view.fragment.MyFragment;
import com.zxing.util.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.Store;

/** Jobs 145 and 146: the QR card and scanning a QR code from the album. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest extends MeTest {

    private static final String USER_CODE = "jiedan://com.jxwwyy/qrcode?type=user&id=";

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
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), user.uNickname + "的二维码.jpg");
        // without the storage permission it asks for it and saves nothing
        click(text(page, "保存图片"));
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "保存图片需要储存权限"));
        assertFalse(saved.exists());
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(text(page, "保存图片"));
        assertEquals(1, toasted("保存成功"));
        assertEquals(USER_CODE + user.uId, CodeUtils.parseCode(saved.getPath()));
    }

    private ScanActivity scanner(String phone) {
        login(phone);
        ChannelFragment channel = (ChannelFragment) startApp().getFragmentManager().getFragments().get(0);
        click(channel.binding.support);
        click(channel.binding.more);
        grant(Manifest.permission.CAMERA);
        click(text(channel.getActivity().getWindow().getDecorView(), "扫一扫"));
        ScanActivity scan = follow(ScanActivity.class);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return scan;
    }

    @Test
    public void albumImageOfAUserCodeOpensThatUser() throws Exception {
        Store.User friend = user("13900001462");
        friend.uNickname = "扫码好友";
        picture("code.png", CodeUtils.createQRCode(USER_CODE + friend.uId, 400, null));
        ScanActivity scan = scanner("13900001461");
        click(scan.binding.openAlbum);
        waitFor("the scan", scan::isFinishing);
        ChatUserMainActivity page = follow(ChatUserMainActivity.class);
        waitFor("the user", () -> shows(page.getWindow().getDecorView(), "扫码好友"));
    }

    @Test
    public void albumImageWithoutACodeSaysSo() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        picture("sky.png", photo);
        ScanActivity scan = scanner("13900001463");
        click(scan.binding.openAlbum);
        waitFor("the scan", () -> toasted("无结果！") == 1);
        assertFalse(scan.isFinishing());
    }
}
