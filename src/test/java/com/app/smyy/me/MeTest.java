package com.app.smyy.me;

import android.Manifest;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.ScanActivity;
import com.app.smyy.view.fragment.ChannelFragment;
import com.app.smyy.view.fragment.MyFragment;
import com.zxing.util.CodeUtils;

import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import server.Store;

/**
 * Base of the Me tab's tests, drawn with real graphics (pictures are cropped, uploaded and decoded):
 * the Me tab and the scanner opened as a user does, and gallery files.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class MeTest extends AppTest {

    /** Starts the app as the phone's user and opens the Me tab once it shows that user. */
    static MyFragment openMe(String phone) {
        String name = login(phone).uNickname;
        MainActivity main = startApp();
        click(main.binding.bottomNavi.findViewById(R.id.my));
        MyFragment me = (MyFragment) main.getFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        waitFor("the Me tab", () -> name.contentEquals(me.binding.nickname.getText()));
        return me;
    }

    /** Starts the app as the phone's user and opens its scanner from the Channel tab's add menu. */
    static ScanActivity scanner(String phone) {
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

    /** Scans, as the phone's user, an album picture of a QR code that holds the text. */
    static void scan(String phone, String text) throws IOException {
        picture("code.png", CodeUtils.createQRCode(text, 400, null));
        ScanActivity scan = scanner(phone);
        click(scan.binding.openAlbum);
        waitFor("the scan", scan::isFinishing);
    }

    /** The other user's page, reached by scanning their QR code. */
    static ChatUserMainActivity userPage(String phone, Store.User other) throws IOException {
        scan(phone, "jiedan://com.jxwwyy/qrcode?type=user&id=" + other.uId);
        return follow(ChatUserMainActivity.class);
    }
}
