package com.app.smyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.LoginCheckActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.SettingActivity;

import android.view.View;

import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.TelephoneCodeActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import server.Store;

/** Jobs 4-9, 11, 12: the login screens. */
public class LoginTest extends AccountTest {

    @Test
    public void oneTapLoginFallsBackToSmsLogin() {
        MainActivity main = startApp();
        me(main);
        click(row(main, "设置"));
        SettingActivity setting = next(SettingActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(toasted("请登录"));
        LoginCheckActivity check = next(LoginCheckActivity.class);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(check.isFinishing());
        assertTrue(shows(login.getWindow().getDecorView(), "获取验证码"));
    }

    @Test
    public void smsCodeLoginLogsInAndClosesTheLoginScreens() {
        LoginActivity login = openLogin(startApp());
        View screen = login.getWindow().getDecorView();
        type(login.binding.telephone, "1380000050");
        click(login.binding.quickLogin);
        assertTrue(shows(screen, "请先阅读并同意用户协议和隐私政策"));
        click(login.binding.checkbox);
        click(login.binding.quickLogin);
        assertTrue(toasted("请输入正确格式的手机号"));
        type(login.binding.telephone, "13800000501");
        click(login.binding.quickLogin);
        TelephoneCodeActivity codeScreen = next(TelephoneCodeActivity.class);
        String code = code("13800000501");
        type(codeScreen.binding.verifyCode, code.equals("000000") ? "111111" : "000000");
        click(text(codeScreen.binding.getRoot(), "登录"));
        waitToast("验证码错误");
        type(codeScreen.binding.verifyCode, code);
        click(codeScreen.binding.confirm);
        waitFor("the login", () -> codeScreen.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(toasted("登录成功"));
        Store.User user = server.store.userByMobile("13800000501");
        assertEquals(user.uToken, UserUtils.getInstance().getToken());
        assertTrue(UserUtils.getInstance().isFullLogin());
        assertEquals("user-" + user.uId, EMClient.getInstance().getCurrentUser());
    }
}
