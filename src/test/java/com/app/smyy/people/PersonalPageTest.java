/*
 * Tests for a user's personal main page: its labels and counts, the enlarged avatar and uploading
 * a new profile background. The page helper opens a friend's card from the address book and then
 * the main page, waiting until the name appears. Users' fields and relations are set in the server
 * store before the app reads them. The background test prepares a picture and checks that the
 * upload lands in server.store.objects.
 */
package com.app.smyy.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.activity.UserBackImageActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;

import server.Store;

/** Jobs 131-133: a user's personal main page, the avatar enlarged and a new profile background. */
public class PersonalPageTest extends PeopleTest {

    private static PersonalMainPageActivity page(MainActivity main, String name) {
        click(card(main, name).binding.basicInfoView);
        PersonalMainPageActivity page = follow(PersonalMainPageActivity.class);
        waitFor("the page", () -> shows(root(page), name));
        return page;
    }

    @Test
    public void aUsersMainPage() {
        Store.User me = login("13770005001");
        Store.User other = user("13770005002", "主页申");
        other.uSex = 2;
        other.uBirthday = "2000-01-01";
        other.address = "上海市";
        friends(me, other);
        relate(server.store.watches, me, other);
        call(other, "/user/news/save", "{\"type\":1,\"nContent\":\"申的动态\"}");
        ChatUserMainActivity card = card("主页申");
        PersonalMainPageActivity page;
        // While this block holds server.store's lock, the page's relation has not loaded, so
        // clicking more toasts 获取好友关系失败.
        synchronized (server.store) {
            click(card.binding.basicInfoView);
            page = follow(PersonalMainPageActivity.class);
            click(page.binding.more);
            assertTrue(toasted("获取好友关系失败") > 0);
        }
        waitFor("the page", () -> shows(root(page), "主页申"));
        // Period gives whole years, so the expected age ticks up only on the January 1 birthday.
        int age = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears();
        // uSex 2 shows as 女, followed by the age and the address.
        assertEquals("[女, " + age + "岁, 上海市]", texts(page.binding.userLabelTfl).toString());
        assertEquals("1", page.binding.fansNumber.getText().toString());
        waitFor("the moments", () -> shows(root(page), "申的动态"));
        click(page.binding.good);
        assertTrue(page.binding.goodTab.isShown());
        assertFalse(page.binding.momentTab.isShown());
        click(page.binding.headerView);
        // A header opened from another user's page hides the change button.
        assertFalse(follow(UserBackImageActivity.class).binding.change.isShown());
    }

    @Test
    public void theAvatarEnlarged() {
        Store.User me = login("13770005011");
        Store.User other = user("13770005012", "头像酉");
        // The avatar is a stored 30-by-30 PNG, which the dialog later reports as its intrinsic
        // width.
        other.uHeadimg = stored("bucket/avatar13770005012.png", png(30, 30));
        friends(me, other);
        friends(me, user("13770005013", "无像戌"));
        MainActivity main = addressBook();
        PersonalMainPageActivity page = page(main, "无像戌");
        Dialog before = latestDialog();
        click(page.binding.avatar);
        // A user without an avatar opens no dialog, so the latest dialog is still the one from
        // before.
        assertSame(before, latestDialog());
        page = page(main, "头像酉");
        click(page.binding.avatar);
        // The enlarged avatar is the first child of the dialog's content view.
        ImageView avatar = (ImageView) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the avatar", () -> avatar.getDrawable().getIntrinsicWidth() == 30);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void aNewBackgroundIsUploaded() throws Exception {
        Store.User me = login("13770005021");
        MainActivity main = startApp();
        grant(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.my));
        click(main.findViewById(R.id.mainPage));
        PersonalMainPageActivity page = follow(PersonalMainPageActivity.class);
        waitFor("the profile", () -> shows(page.getWindow().getDecorView(), me.uNickname));
        // On my own page the more menu is hidden.
        assertFalse(page.binding.more.isShown());
        int stored = server.store.objects.size();
        click(page.binding.changeBack);
        // With no picture prepared, the first change stores nothing.
        assertEquals(stored, server.store.objects.size());
        // The prepared 40-by-20 picture is what the next pick returns.
        picture("back.png", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        click(page.binding.changeBack);
        waitFor("the saved background", () -> toasted("保存成功") == 1);
        // The part of uBackimg after "/cos/" (5 characters, hence +5) is the key of the stored
        // object.
        assertTrue(server.store.objects.containsKey(me.uBackimg.substring(me.uBackimg.indexOf("/cos/") + 5)));
        ImageView back = page.findViewById(R.id.backgroundImage);
        waitFor("the new background", () -> back.getDrawable() != null && back.getDrawable().getIntrinsicWidth() == 20);
    }
}
