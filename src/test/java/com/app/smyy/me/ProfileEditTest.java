/*
 * Covers the profile editor reached from the Me tab. Each test opens it through edit, which also
 * keeps the Me fragment in me so the tab can be checked after saving. Row dialogs are opened with
 * dialog and wheel pickers are moved with turn. No test expects a change in server.store until
 * save taps the save button and waits for its success toast. Several tests then finish the editor
 * and reopen it from me to show that the saved value comes back from the server.
 */
package com.app.smyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChooseInterestActivity;
import com.app.smyy.view.activity.UserinfoEditActivity;
import com.app.smyy.view.fragment.MyFragment;
import com.app.smyy.view.widget.wheelPicker.WheelPicker;

import org.junit.Test;

import java.time.Duration;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;

import server.MeApi;
import server.Store;

/** Jobs 137-144: editing the profile (avatar, nickname, gender, birthday, region, interests, signature, id). */
public class ProfileEditTest extends MeTest {

    /**
     * Set by edit. Tests use it after saving to see the Me tab update and to reopen the editor.
     */
    private MyFragment me;

    private UserinfoEditActivity edit(String phone) {
        me = openMe(phone);
        click(me.binding.userinfoEdit);
        return follow(UserinfoEditActivity.class);
    }

    private static void save(UserinfoEditActivity edit) {
        // The count is taken before the tap, so each save waits for its own toast. The region test
        // saves twice: on the second save the count starts at 1 and the wait ends at 2.
        int saved = toasted("保存成功");
        click(edit.binding.save);
        waitFor("the save", () -> toasted("保存成功") > saved);
    }

    private static Dialog dialog(UserinfoEditActivity edit, int row) {
        click(edit.findViewById(row));
        // Advances the main looper by 300 ms so that work the row posts with a delay runs before
        // the newest dialog is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return latestDialog();
    }

    /** Turns the wheel to the row; the frames after it (computeScroll) report where it stops. */
    private static void turn(WheelPicker wheel, int position) {
        // Positions are row indices, not shown values. The birthday year wheel's row is the year
        // minus 1000, and the month and day rows start at 0, so rows 2 and 8 show 03 and 09.
        wheel.setSelectedItemPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        wheel.computeScroll();
        wheel.computeScroll();
    }

    private static boolean shows(ImageView view, int width) {
        // Matches by bitmap width only, which is enough to pick out the 200-pixel avatar; a
        // drawable that is not a bitmap counts as not shown.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
    }

    @Test
    public void avatarFromTheGalleryIsUploadedCroppedAndShown() throws Exception {
        Store.User user = user("13900001371");
        UserinfoEditActivity edit = edit("13900001371");
        // The picture is 300 by 200, so a square 200 by 200 result shows that it was cropped to
        // its shorter side.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        picture("photo.png", photo);
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit.binding.avatarView);
        waitFor("the uploaded avatar", () -> shows(edit.binding.avatar, 200));
        // The avatar's content description carries the uploaded URL. The store key is what follows
        // /cos/, skipped by adding its 5 characters, so a URL ending in /cos/a.png gives a.png.
        String url = edit.binding.avatar.getContentDescription().toString();
        byte[] stored = server.store.objects.get(url.substring(url.indexOf("/cos/") + 5));
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(200, uploaded.getHeight());
        assertEquals(200, uploaded.getWidth());
        // nothing is saved until save is tapped
        assertNull(user.uHeadimg);
        save(edit);
        assertEquals(url, user.uHeadimg);
        waitFor("the Me page's avatar", () -> shows(me.binding.avatar, 200));
    }

    @Test
    public void nicknameIsSavedButNotAnEmptyOne() {
        Store.User user = user("13900001381");
        UserinfoEditActivity edit = edit("13900001381");
        Dialog dialog = dialog(edit, R.id.nicknameView);
        EditText input = dialog.findViewById(R.id.content);
        // A single space counts as empty and is refused with the nickname prompt.
        input.setText(" ");
        click(dialog.findViewById(R.id.confirm));
        assertEquals(1, toasted("请输入昵称"));
        // Eleven characters go in but only ten stay, so the input caps its length at ten.
        input.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", input.getText().toString());
        click(dialog.findViewById(R.id.confirm));
        save(edit);
        assertEquals("一二三四五六七八九十", user.uNickname);
        waitFor("the Me page", () -> "一二三四五六七八九十".contentEquals(me.binding.nickname.getText()));
        // Lets the save's follow-up work finish before the editor is closed and reopened from the
        // Me tab.
        settle();
        edit.finish();
        click(me.binding.userinfoEdit);
        assertEquals("一二三四五六七八九十", follow(UserinfoEditActivity.class).binding.nickname.getText().toString());
    }

    @Test
    public void genderIsSavedAndCancellingKeepsIt() {
        Store.User user = user("13900001391");
        // uSex 1 shows 男, and choosing 女 stores 2.
        user.uSex = 1;
        UserinfoEditActivity edit = edit("13900001391");
        assertEquals("男", edit.binding.gender.getText().toString());
        click(text(dialog(edit, R.id.genderView).getWindow().getDecorView(), "取消"));
        assertEquals("男", edit.binding.gender.getText().toString());
        click(text(dialog(edit, R.id.genderView).getWindow().getDecorView(), "女"));
        assertEquals("女", edit.binding.gender.getText().toString());
        save(edit);
        assertEquals(2, user.uSex);
    }

    @Test
    public void birthdayIsSavedButNotAFutureOne() {
        Store.User user = user("13900001401");
        UserinfoEditActivity edit = edit("13900001401");
        Dialog dialog = dialog(edit, R.id.birthdayView);
        WheelPicker years = dialog.findViewById(R.id.year_picker);
        // This row is one year past the current year, a future date, so confirming is refused with
        // a toast.
        turn(years, Calendar.getInstance().get(Calendar.YEAR) + 1 - 1000);
        click(dialog.findViewById(R.id.confirm));
        assertEquals(1, toasted("生日不能选择将来时间"));
        dialog = dialog(edit, R.id.birthdayView);
        // Row 995 is 1995, row 2 of the month wheel is March and row 8 of the day wheel is the
        // 9th. The date is shown with 年, 月 and 日 and stored with hyphens.
        turn((WheelPicker) dialog.findViewById(R.id.year_picker), 1995 - 1000);
        turn((WheelPicker) dialog.findViewById(R.id.month_picker), 2);
        turn((WheelPicker) dialog.findViewById(R.id.day_picker), 8);
        click(dialog.findViewById(R.id.confirm));
        assertEquals("1995年03月09日", edit.binding.birthday.getText().toString());
        save(edit);
        assertEquals("1995-03-09", user.uBirthday);
    }

    @Test
    public void regionIsSavedOnlyOnceChosen() {
        Store.User user = user("13900001411");
        UserinfoEditActivity edit = edit("13900001411");
        // Saving before any region is chosen must leave address null.
        save(edit);
        assertNull(user.address);
        Dialog dialog = dialog(edit, R.id.areaView);
        // The area row's first dialog is followed by the wheels once the regions load, so the test
        // waits for a different newest dialog.
        waitFor("the regions", () -> latestDialog() != dialog);
        Dialog wheels = latestDialog();
        // Rows 2, 1 and 1 of the province, city and district wheels give the three ids and the
        // joined name checked below.
        turn((WheelPicker) wheels.findViewById(R.id.provincePicker), 2);
        turn((WheelPicker) wheels.findViewById(R.id.cityPicker), 1);
        turn((WheelPicker) wheels.findViewById(R.id.districtPicker), 1);
        click(wheels.findViewById(R.id.confirm));
        assertEquals("河北省唐山市路北区", edit.binding.area.getText().toString());
        save(edit);
        assertEquals(130000, user.uProvinceId);
        assertEquals(130200, user.uCityId);
        assertEquals(130203, user.uAreaId);
        assertEquals("河北省唐山市路北区", user.address);
    }

    @Test
    public void atMostTenInterestsAreSaved() {
        Store.User user = user("13900001421");
        UserinfoEditActivity edit = edit("13900001421");
        click(edit.binding.interestView);
        // peek reads the started request without removing it, so follow can still take it. The
        // request code is compared at the end, and the intent is needed to hand the result back.
        int request = shadowOf(edit).peekNextStartedActivityForResult().requestCode;
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        ChooseInterestActivity choose = follow(ChooseInterestActivity.class);
        waitFor("the tags", () -> choose.binding.interestLl.getChildCount() > 0);
        List<CheckBox> boxes = new ArrayList<>();
        // Tags are laid out as rows of check boxes; flattening the rows gives one box per tag, in
        // order.
        for (int i = 0; i < choose.binding.interestLl.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) choose.binding.interestLl.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) boxes.add((CheckBox) row.getChildAt(j));
        }
        assertEquals(MeApi.TAGS.size(), boxes.size());
        // Eleven ticks are one over the limit, so confirming only toasts.
        for (int i = 0; i < 11; i++) click(boxes.get(i));
        click(text(choose.getWindow().getDecorView(), "确定"));
        assertEquals(1, toasted("最多选择10个兴趣标签"));
        // Unticking boxes 0 and 2 leaves nine ticked, with box 1 still among them, which is why
        // TAGS entry 1 and a count of 9 are expected.
        click(boxes.get(0));
        click(boxes.get(2));
        click(text(choose.getWindow().getDecorView(), "确定"));
        // Robolectric does not pass a result back by itself, so the picker's result intent is
        // delivered to the editor by hand, along with the intent that started the picker.
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertTrue(shows(edit.binding.interestTfl, MeApi.TAGS.get(1)));
        save(edit);
        assertEquals(9, server.store.interests.get(user.uId).size());
        // the profile shows them again from the server
        settle();
        edit.finish();
        click(me.binding.userinfoEdit);
        UserinfoEditActivity again = follow(UserinfoEditActivity.class);
        assertTrue(shows(again.binding.interestTfl, MeApi.TAGS.get(1)));
        // a tap on a tag asks the picker for its answer too
        click(text(again.binding.interestTfl, MeApi.TAGS.get(1)));
        // Tapping a shown tag starts the picker with the same request code as the interest row.
        assertEquals(request, shadowOf(again).peekNextStartedActivityForResult().requestCode);
    }

    @Test
    public void signatureIsSavedButNotAnEmptyOne() {
        Store.User user = user("13900001431");
        UserinfoEditActivity edit = edit("13900001431");
        Dialog dialog = dialog(edit, R.id.signatureView);
        // Confirming with nothing typed is refused with the signature prompt.
        click(dialog.findViewById(R.id.confirm));
        assertEquals(1, toasted("写点有趣的签名吧..."));
        ((EditText) dialog.findViewById(R.id.content)).setText("做一个温暖的人");
        click(dialog.findViewById(R.id.confirm));
        save(edit);
        assertEquals("做一个温暖的人", user.uSign);
        waitFor("the Me page", () -> "做一个温暖的人".contentEquals(me.binding.signature.getText()));
    }

    @Test
    public void userIdIsCopied() {
        Store.User user = user("13900001441");
        UserinfoEditActivity edit = edit("13900001441");
        click(edit.binding.idView);
        assertEquals(1, toasted("复制成功"));
        ClipboardManager clipboard = (ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the user's uno, not uId.
        assertEquals(user.uno, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
