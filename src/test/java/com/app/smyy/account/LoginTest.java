/*
 * Drives the login screens end to end against the replacement server: each test starts the app,
 * goes from the Me tab or from settings to a login screen, types into bound views, taps, and then
 * checks toasts, finished screens, the stored token and the IM login. Each test uses its own phone
 * numbers, because the one static server is shared by every test in the run and its users carry
 * over.
 */
package com.app.smyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ForgetPasswordActivity;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.LoginCheckActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PasswordLoginActivity;
import com.app.smyy.view.activity.SettingActivity;
import com.app.smyy.view.activity.TelephoneBindActivity;
import com.app.smyy.view.activity.TelephoneCodeActivity;
import com.app.smyy.view.activity.WelcomeActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import server.Store;

/** Jobs 4-9, 11, 12: the login screens. */
public class LoginTest extends AccountTest {

    /**
     * While logged out, opening settings bounces straight back: the settings screen finishes with
     * a 请登录 toast, LoginCheckActivity follows and hands over to the SMS login screen.
     */
    @Test
    public void oneTapLoginFallsBackToSmsLogin() {
        MainActivity main = startApp();
        me(main);
        click(row(main, "设置"));
        SettingActivity setting = next(SettingActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(toasted("请登录") > 0);
        LoginCheckActivity check = next(LoginCheckActivity.class);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(check.isFinishing());
        assertTrue(shows(login.getWindow().getDecorView(), "获取验证码"));
    }

    @Test
    public void smsCodeLoginLogsInAndClosesTheLoginScreens() {
        LoginActivity login = openLogin(startApp());
        View screen = login.getWindow().getDecorView();
        // A ten-digit number. The first tap is stopped by the unchecked agreement box and the
        // second by the format check, which fixes the order of the two checks.
        type(login.binding.telephone, "1380000050");
        click(login.binding.quickLogin);
        assertTrue(shows(screen, "请先阅读并同意用户协议和隐私政策"));
        click(login.binding.checkbox);
        click(login.binding.quickLogin);
        assertTrue(toasted("请输入正确格式的手机号") > 0);
        type(login.binding.telephone, "13800000501");
        click(login.binding.quickLogin);
        TelephoneCodeActivity codeScreen = next(TelephoneCodeActivity.class);
        String code = code("13800000501");
        // Types a code that surely differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(codeScreen.binding.verifyCode, code.equals("000000") ? "111111" : "000000");
        click(text(codeScreen.binding.getRoot(), "登录"));
        waitToast("验证码错误");
        type(codeScreen.binding.verifyCode, code);
        click(codeScreen.binding.confirm);
        // A successful login closes the code screen and also the login screen beneath it.
        waitFor("the login", () -> codeScreen.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(toasted("登录成功") > 0);
        Store.User user = server.store.userByMobile("13800000501");
        assertEquals(user.uToken, UserUtils.getInstance().getToken());
        assertTrue(UserUtils.getInstance().isFullLogin());
        assertEquals("user-" + user.uId, EMClient.getInstance().getCurrentUser());
        // robotTemp holds the guest IM account in the guest test; a real login leaves it cleared.
        assertNull(ChatConstant.robotTemp);
    }

    @Test
    public void passwordLoginAfterThePasswordIsSet() {
        // The password is written straight into the server's store before the app starts.
        user("13800000601").password = "secret6";
        LoginActivity login = openLogin(startApp());
        click(text(login.binding.getRoot(), "密码登录"));
        PasswordLoginActivity screen = next(PasswordLoginActivity.class);
        assertTrue(login.isFinishing());
        click(screen.binding.checkbox);
        type(screen.binding.telephone, "13800000601");
        click(screen.binding.login);
        assertTrue(toasted("请输入密码") > 0);
        type(screen.binding.password, "secret7");
        click(screen.binding.login);
        waitToast("手机号或密码错误");
        assertFalse(UserUtils.getInstance().isAppLogin());
        // The password is padded with spaces, yet the login is accepted, so the spaces do not
        // count.
        type(screen.binding.password, " secret6 ");
        click(screen.binding.login);
        waitFor("the login", screen::isFinishing);
        assertTrue(UserUtils.getInstance().isFullLogin());
        assertEquals(server.store.userByMobile("13800000601").uToken, UserUtils.getInstance().getToken());
    }

    @Test
    public void wechatLoginSaysWechatIsNotInstalled() {
        LoginActivity login = openLogin(startApp());
        // The agreement check comes before the install check, so the first tap gives no install
        // toast.
        click(login.binding.loginTypeWechat);
        assertTrue(shows(login.getWindow().getDecorView(), "请先阅读并同意用户协议和隐私政策"));
        assertFalse(toasted("请安装微信客户端") > 0);
        click(login.binding.checkbox);
        click(login.binding.loginTypeWechat);
        // No WeChat app is installed on the test device, so the tap only toasts and the login
        // screen stays open.
        assertTrue(toasted("请安装微信客户端") > 0);
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindingAPhoneAfterTheFirstWechatLogin() {
        LoginActivity login = openLogin(startApp());
        // Delivers the answer code wx8 straight to the callback screen. It maps to the openid
        // o_wx8 asserted below, and since no user has that openid yet, the app asks for a phone.
        wechatAnswers("wx8");
        TelephoneBindActivity bind = next(TelephoneBindActivity.class);
        assertTrue(login.isFinishing());
        // The last character is the letter l, not a digit, so the format check refuses it.
        type(bind.binding.telephone, "1380000080l");
        click(bind.binding.getCode);
        assertTrue(toasted("请输入正确格式的手机号") > 0);
        type(bind.binding.telephone, "13800000801");
        click(bind.binding.getCode);
        TelephoneCodeActivity codeScreen = next(TelephoneCodeActivity.class);
        type(codeScreen.binding.verifyCode, code("13800000801"));
        click(text(codeScreen.binding.getRoot(), "绑定"));
        waitFor("the login", bind::isFinishing);
        Store.User user = server.store.userByMobile("13800000801");
        assertEquals("o_wx8", user.uOpenid);
        assertEquals("微信用户", user.uNickname);
        assertEquals(user.uId, UserUtils.getInstance().getUserId());
        assertTrue(UserUtils.getInstance().isFullLogin());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        user("13800000901");
        LoginActivity login = openLogin(startApp());
        click(text(login.binding.getRoot(), "密码登录"));
        PasswordLoginActivity passwordLogin = next(PasswordLoginActivity.class);
        click(passwordLogin.binding.forgetPassword);
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        assertEquals("找回密码", forget.binding.title.getText().toString());
        type(forget.binding.telephone, "13800000901");
        click(forget.binding.getCode);
        type(forget.binding.verifyCode, code("13800000901"));
        type(forget.binding.password, "new9");
        // A mismatched repeat is refused. The later repeat "new9 ", with a trailing space, is
        // accepted.
        type(forget.binding.passwordRepeat, "new99");
        click(forget.binding.confirm);
        assertTrue(toasted("两次密码输入不一致") > 0);
        type(forget.binding.passwordRepeat, "new9 ");
        click(forget.binding.confirm);
        waitFor("the reset", forget::isFinishing);
        assertTrue(toasted("重置成功") > 0);
        // The password login screen stays beneath the reset screen and is used again once the
        // reset screen finishes.
        click(passwordLogin.binding.checkbox);
        type(passwordLogin.binding.telephone, "13800000901");
        type(passwordLogin.binding.password, "new9");
        click(passwordLogin.binding.login);
        waitFor("the login", passwordLogin::isFinishing);
        assertTrue(UserUtils.getInstance().isFullLogin());
    }

    @Test
    public void guestsBrowseWithATemporaryImAccount() {
        LoginActivity login = openLogin(startApp());
        // A guest gets an IM account whose name starts with guest-, but no app login.
        click(text(login.getWindow().getDecorView(), "游客访问"));
        assertTrue(login.isFinishing());
        assertEquals(ChatConstant.robotTemp.getUserName(), EMClient.getInstance().getCurrentUser());
        assertTrue(EMClient.getInstance().getCurrentUser().startsWith("guest-"));
        assertFalse(UserUtils.getInstance().isAppLogin());
    }

    @Test
    public void anExpiredSessionLeadsToLoginAgain() {
        Store.User user = login("13800001201");
        MainActivity main = startApp();
        // A new token makes the one the app holds stale. The next authenticated call, made when
        // the Me tab opens, brings the 登录过期 dialog and the app drops its login.
        server.store.newToken(user);
        me(main);
        waitFor("the token dialog", () -> shows(latestDialog().getWindow().getDecorView(), "登录过期"));
        assertFalse(UserUtils.getInstance().isAppLogin());
        answer("去登录");
        next(LoginActivity.class);
    }

    @Test
    public void aBoundWechatLogsInAtOnce() {
        // This openid is already bound to a user, so the answer wx3 logs that user in at once,
        // with no phone binding step.
        user("13800000301").uOpenid = "o_wx3";
        LoginActivity login = openLogin(startApp());
        wechatAnswers("wx3");
        waitFor("the login", login::isFinishing);
        assertEquals(server.store.userByMobile("13800000301").uToken, UserUtils.getInstance().getToken());
        assertTrue(UserUtils.getInstance().isFullLogin());
    }

    @Test
    public void aRefusedImLoginEndsTheLogin() {
        Store.User user = login("13800000302");
        // Registers the user's IM account with a different password, so the IM login at start is
        // refused. The toast joins the IM error code 202 to its message.
        server.im.register("user-" + user.uId, "another");
        launch(WelcomeActivity.class);
        next(MainActivity.class);
        assertFalse(UserUtils.getInstance().isAppLogin());
        assertTrue(toasted("202--用户名或密码错误") > 0);
    }
}
