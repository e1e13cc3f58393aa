package com.app.smyy.account;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.AppTest;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.wxapi.WXEntryActivity;
import com.hyphenate.chat.EMClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Helpers of the login and account tests: labelled rows, dialogs, SMS codes and WeChat's answers. */
abstract class AccountTest extends AppTest {

    /** The view of the activity labelled (content description) so. */
    static View row(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) fail("no view labelled " + label);
        return found.get(0);
    }

    static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /** Taps the button of the showing dialog that shows this text. */
    static void answer(String button) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && shows(root, button)) {
                click(text(root, button));
                return;
            }
        }
        fail("no dialog offers " + button);
    }

    /** The SMS code the server sent to the phone, once it is sent. */
    static String code(String phone) {
        waitFor("an SMS to " + phone, () -> server.store.smsCodes.get(phone) != null);
        return server.store.smsCodes.get(phone);
    }

    /** WeChat's answer to a sign-in or bind request, handed to the app's callback screen as WeChat does. */
    static void wechatAnswers(String code) {
        launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("errCode", 0).putExtra("code", code));
    }

    /** Opens the Me tab. */
    static View me(MainActivity main) {
        click(text(main.binding.bottomNavi, "我的"));
        return main.getWindow().getDecorView();
    }

    /** From the Me tab's "登录/注册" to the login screen (one-tap login is not available), once the guest reads the world room. */
    static LoginActivity openLogin(MainActivity main) {
        waitFor("the guest account", () -> EMClient.getInstance().isConnected());
        click(text(me(main), "登录/注册"));
        return next(LoginActivity.class);
    }
}
