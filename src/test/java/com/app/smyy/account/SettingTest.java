/*
 * Tests account security from the settings screen of a logged-in user: changing the password and
 * the phone, binding and unbinding WeChat, logging out and deleting the account. Each case is
 * checked on screen and in the server's store. The settings helper logs a phone's user in, starts
 * the app and opens settings. It keeps the main screen in a field for the tests that come back to
 * it after settings closes.
 */
package com.app.smyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ForgetPasswordActivity;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PrivateSettingActivity;
import com.app.smyy.view.activity.SettingActivity;
import com.app.smyy.view.activity.TelephoneCodeActivity;
import com.app.smyy.view.activity.UpdateTelephoneActivity;

import org.junit.Test;

import server.Store;

/** Jobs 10, 13-17: account security in the settings. */
public class SettingTest extends AccountTest {

    /**
     * Set by settings(); read after the settings screen closes, or to open settings again.
     */
    private MainActivity main;

    /**
     * Must run before anything else in a test: login only stores the credentials, and the app
     * reads them when it starts here.
     */
    private SettingActivity settings(String phone) {
        login(phone);
        main = startApp();
        me(main);
        click(row(main, "设置"));
        return next(SettingActivity.class);
    }

    @Test
    public void changeThePasswordWhileLoggedIn() {
        SettingActivity settings = settings("13800001001");
        click(row(settings, "修改密码"));
        ForgetPasswordActivity screen = next(ForgetPasswordActivity.class);
        assertEquals("修改密码", screen.binding.title.getText().toString());
        // The phone is shown masked, with its middle four digits as stars (13800001001 becomes
        // 138****1001), and cannot be edited, so the code goes to the logged-in phone.
        assertEquals("138****1001", screen.binding.telephone.getText().toString());
        assertFalse(screen.binding.telephone.isEnabled());
        click(screen.binding.getCode);
        type(screen.binding.verifyCode, code("13800001001"));
        type(screen.binding.password, "pw10");
        click(screen.binding.confirm);
        // An empty repeat is refused with a toast.
        assertTrue(toasted("请确认密码") > 0);
        type(screen.binding.passwordRepeat, "pw10");
        click(screen.binding.confirm);
        waitFor("the change", screen::isFinishing);
        assertTrue(toasted("重置成功") > 0);
        assertEquals("pw10", server.store.userByMobile("13800001001").password);
    }

    @Test
    public void changeTheBoundPhoneWithBothCodes() {
        Store.User user = user("13800001301");
        SettingActivity settings = settings("13800001301");
        click(row(settings, "手机号"));
        UpdateTelephoneActivity screen = next(UpdateTelephoneActivity.class);
        click(screen.binding.getCode);
        type(screen.binding.verifyCode, code("13800001301"));
        // Waits until the first code button is disabled, meaning its countdown is running, before
        // typing the new phone.
        waitFor("the countdown", () -> !screen.binding.getCode.isEnabled());
        type(screen.binding.telephone, "13800001302");
        click(screen.binding.getNewCode);
        String newCode = code("13800001302");
        click(screen.binding.confirm);
        // The old phone's code alone is not enough; the new phone's code is required as well.
        assertTrue(toasted("请输入新手机号验证码") > 0);
        type(screen.binding.newVerifyCode, newCode);
        click(screen.binding.confirm);
        waitFor("the change", screen::isFinishing);
        assertTrue(toasted("修改成功") > 0);
        assertEquals("13800001302", user.uMobile);
        // Settings shows the new masked number once the change screen has finished.
        waitFor("the new phone", () -> settings.binding.telephone.getText().toString().equals("138****1302"));
    }

    @Test
    public void bindWechatSaysWechatIsNotInstalled() {
        SettingActivity settings = settings("13800001401");
        assertEquals("去绑定", settings.binding.wechatStatus.getText().toString());
        click(row(settings, "微信"));
        // Without the WeChat app the tap only toasts; wechatAnswers then delivers WeChat's answer
        // to the bind request.
        assertTrue(toasted("请安装微信客户端") > 0);
        wechatAnswers("wx14");
        waitToast("绑定成功");
        assertEquals("解除绑定", settings.binding.wechatStatus.getText().toString());
        Store.User user = server.store.userByMobile("13800001401");
        assertEquals("o_wx14", user.uOpenid);
        // unbound meanwhile: the settings opened again take no answer of WeChat's
        user.uOpenid = null;
        // settle waits for every call and handles every answer, so a bind made by the reopened
        // settings would show in the store before the check.
        click(row(main, "设置"));
        next(SettingActivity.class);
        settle();
        assertNull(user.uOpenid);
    }

    @Test
    public void unbindWechat() {
        Store.User user = user("13800001501");
        user.uOpenid = "o_wx15";
        user.uUninid = "u_wx15";
        SettingActivity settings = settings("13800001501");
        assertEquals("解除绑定", settings.binding.wechatStatus.getText().toString());
        click(row(settings, "微信"));
        // 取消 keeps the binding; only 确定 removes it.
        answer("取消");
        assertEquals("o_wx15", user.uOpenid);
        click(row(settings, "微信"));
        answer("确定");
        waitToast("解绑成功");
        assertEquals("去绑定", settings.binding.wechatStatus.getText().toString());
        assertNull(user.uOpenid);
    }

    @Test
    public void logOut() {
        Store.User user = user("13800001601");
        SettingActivity settings = settings("13800001601");
        click(settings.binding.logout);
        answer("取消");
        assertTrue(UserUtils.getInstance().isFullLogin());
        click(settings.binding.logout);
        answer("确定");
        waitFor("the logout", settings::isFinishing);
        assertFalse(UserUtils.getInstance().isAppLogin());
        // Logging out also clears the token on the server.
        assertNull(user.uToken);
        assertTrue(shows(main.getWindow().getDecorView(), "登录/注册"));
    }

    @Test
    public void deletedAccountsPhoneLogsInAsANewUser() {
        int id = user("13800001701").uId;
        click(row(settings("13800001701"), "隐私设置"));
        PrivateSettingActivity screen = next(PrivateSettingActivity.class);
        click(row(screen, "注销账号"));
        answer("考虑一下");
        assertTrue(UserUtils.getInstance().isFullLogin());
        click(row(screen, "注销账号"));
        // Deleting the account finishes the main screen, and the app opens a new one in which the
        // user is a guest again.
        answer("确认注销");
        waitToast("账号注销成功");
        assertTrue(main.isFinishing());
        LoginActivity login = openLogin(next(MainActivity.class));
        assertFalse(UserUtils.getInstance().isAppLogin());
        // The deleted user is gone from the store, so the same phone signs up again as a new user
        // with another id.
        assertNull(server.store.userByMobile("13800001701"));
        click(login.binding.checkbox);
        type(login.binding.telephone, "13800001701");
        click(login.binding.quickLogin);
        TelephoneCodeActivity codeScreen = next(TelephoneCodeActivity.class);
        type(codeScreen.binding.verifyCode, code("13800001701"));
        click(codeScreen.binding.confirm);
        waitFor("the login", codeScreen::isFinishing);
        assertNotEquals(id, UserUtils.getInstance().getUserId());
        assertEquals(server.store.userByMobile("13800001701").uId, UserUtils.getInstance().getUserId());
    }

    @Test
    public void aPhoneOfAnotherUserIsNotTaken() {
        // Another user already owns the target phone. Even after both codes check out, the change
        // is refused and the screen stays open.
        user("13800001304");
        SettingActivity settings = settings("13800001303");
        click(row(settings, "手机号"));
        UpdateTelephoneActivity screen = next(UpdateTelephoneActivity.class);
        click(screen.binding.getCode);
        type(screen.binding.verifyCode, code("13800001303"));
        type(screen.binding.telephone, "13800001304");
        click(screen.binding.getNewCode);
        type(screen.binding.newVerifyCode, code("13800001304"));
        click(screen.binding.confirm);
        waitToast("该手机号已被注册");
        assertFalse(screen.isFinishing());
        assertEquals("13800001303", server.store.users.get(UserUtils.getInstance().getUserId()).uMobile);
    }

    @Test
    public void aWechatOfAnotherAccountIsNotBound() {
        // The answer wx14b maps to the openid o_wx14b, which another user already has, so binding
        // it here is refused and settings keeps showing 去绑定.
        user("13800001402").uOpenid = "o_wx14b";
        SettingActivity settings = settings("13800001403");
        wechatAnswers("wx14b");
        waitToast("该微信已绑定其他账号");
        assertEquals("去绑定", settings.binding.wechatStatus.getText().toString());
        assertNull(server.store.userByMobile("13800001403").uOpenid);
    }
}
