/*
 * Tests of the real-name verification screen for its three identities. Before each test, `gallery`
 * grants permissions and adds two pictures. `verify` picks an identity in the Me tab's dialog, and
 * `confirm` taps submit and waits for the toast. The tests check the order of the form checks, the
 * record written to the store under the user id and identity index, resubmitting a rejected
 * record, and how a passed record is shown.
 */
package com.app.smyy.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.app.smyy.view.activity.RealNameActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/** Jobs 156-157: personal, enterprise and individual-business real-name verification. */
public class RealNameTest extends PayTest {

    @Before
    public void gallery() throws Exception {
        grant(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two 8×8 bitmaps give the pickers something to choose.
        for (String name : new String[]{"a.png", "b.png"}) picture(name, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    }

    /** The verification screen of the identity chosen in the Me tab's dialog. */
    private RealNameActivity verify(String phone, String identity) {
        me(phone);
        // Passing null because this row opens a dialog instead of a screen.
        tap("实名认证", null);
        ArrayList<View> found = new ArrayList<>();
        // The identity choices are found by content description only.
        latestDialog().getWindow().getDecorView().findViewsWithText(found, identity, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(found.get(0));
        return next(RealNameActivity.class);
    }

    private static void confirm(RealNameActivity screen, String toast) {
        click(screen.binding.confirm);
        waitToast(toast);
    }

    @Test
    public void submitPersonalVerification() {
        Store.User user = user("13800015601");
        RealNameActivity screen = verify("13800015601", "个人认证");
        // Each missing field is reported in form order: name, id number, portrait side, then
        // emblem side.
        confirm(screen, "请填写真实姓名");
        screen.binding.realName.setText("张三");
        confirm(screen, "请填写身份证号码");
        screen.binding.idCardNumber.setText("110101199001011234");
        confirm(screen, "请上传身份证人像面");
        click(screen.binding.idCard2);
        // The picture counts as uploaded once the view gets a content description.
        waitFor("the portrait side", () -> screen.binding.idCard2.getContentDescription() != null);
        confirm(screen, "请上传身份证国徽面");
        click(screen.binding.idCard1);
        waitFor("the emblem side", () -> screen.binding.idCard1.getContentDescription() != null);
        confirm(screen, "提交成功");
        waitFor("the review state", () -> screen.binding.confirm.getText().toString().equals("审核中"));
        assertFalse(screen.binding.realName.isEnabled());
        // A personal record is stored under the key suffix 0.
        Map<String, Object> record = server.store.realNames.get(user.uId + "/0");
        assertEquals(0, record.get("status"));
        assertEquals("张三", record.get("rnName"));
        // The stored emblem-side picture is the value held in the view's content description.
        assertEquals(screen.binding.idCard1.getContentDescription(), record.get("rnIdcardPic1"));
    }

    @Test
    public void submitEnterpriseVerification() {
        Store.User user = user("13800015701");
        RealNameActivity screen = verify("13800015701", "企业认证");
        // The enterprise form titles the business field 企业名称.
        assertEquals("企业名称", screen.binding.businessNameTitle.getText().toString());
        screen.binding.realName.setText("李四");
        screen.binding.idCardNumber.setText("110101198001011234");
        screen.binding.businessName.setText("某某科技有限公司");
        confirm(screen, "请填写统一社会信用代码");
        screen.binding.rcnCode.setText("91110000000000000X");
        confirm(screen, "请选择证件照片");
        // Tapping the first slot picks the pictures; the list then holds three children.
        click(screen.binding.licenseImageRv.getChildAt(0));
        waitFor("the licence photos", () -> screen.binding.licenseImageRv.getChildCount() == 3);
        confirm(screen, "提交成功");
        waitFor("the review state", () -> "审核中".contentEquals(screen.binding.confirm.getText()));
        assertFalse(screen.binding.rcnCode.isEnabled());
        // Two children remain once the form is locked for review.
        assertEquals(2, screen.binding.licenseImageRv.getChildCount());
        // An enterprise record is stored under the key suffix 1.
        Map<String, Object> record = server.store.realNames.get(user.uId + "/1");
        assertEquals("91110000000000000X", record.get("rcnCode"));
        String[] photos = ((String) record.get("resUrl")).split(",");
        assertEquals(2, photos.length);
        // The photo was uploaded under the server's `/cos/` path.
        assertTrue(photos[1].startsWith(server.baseUrl() + "/cos/"));
    }

    @Test
    public void aRejectedBusinessVerificationIsResubmittedUnderItsId() {
        Store.User user = user("13800015702");
        // A rejected record (status 2, with a remark) under the key suffix 2, which the screen
        // loads for 商家认证.
        Map<String, Object> rejected = new HashMap<>(Map.of("rcnId", 90, "rcnPeoplename", "王五", "rcnIdcard", "110101197001011234",
                "rcnName", "王五小吃店", "rcnCode", "92110000000000000A", "resUrl", server.baseUrl() + "/cos/b/licence.png",
                "status", 2, "remark", "执照不清晰", "updateDate", "2026-01-01 10:00:00"));
        server.store.realNames.put(user.uId + "/2", rejected);
        RealNameActivity screen = verify("13800015702", "商家认证");
        waitFor("the rejected record", () -> "重新提交".contentEquals(screen.binding.confirm.getText()));
        assertEquals("驳回原因：执照不清晰", screen.binding.remark.getText().toString());
        assertEquals("个体户名称", screen.binding.businessNameTitle.getText().toString());
        screen.binding.rcnCode.setText("92110000000000000B");
        confirm(screen, "提交成功");
        waitFor("the review state", () -> "审核中".contentEquals(screen.binding.confirm.getText()));
        // The same map was updated in place: its id is kept, the status goes back to 0, and the
        // new code is stored.
        assertEquals(List.of(90, 0, "92110000000000000B"), List.of(rejected.get("rcnId"), rejected.get("status"), rejected.get("rcnCode")));
    }

    @Test
    public void aVerifiedPersonOpensTheirPassedRecord() {
        Store.User user = user("13800015602");
        // With `uAuthType` set, the row opens the verification screen directly, with no identity
        // dialog.
        user.uAuthType = 3;
        server.store.realNames.put(user.uId + "/0", new HashMap<>(Map.of("rnId", 91, "rnName", "赵六", "rnIdcard", "110101199501011234",
                "rnIdcardPic1", "p1", "rnIdcardPic2", "p2", "status", 1, "updateDate", "2026-02-01 09:00:00")));
        RealNameActivity screen = open("13800015602", "实名认证", RealNameActivity.class);
        waitFor("the record", () -> "认证通过".contentEquals(screen.binding.confirm.getText()));
        assertEquals("赵六", screen.binding.realName.getText().toString());
        // The review date comes from the record's `updateDate`.
        assertEquals("审核日期：2026-02-01 09:00:00", screen.binding.verityDate.getText().toString());
        assertFalse(screen.binding.idCardNumber.isEnabled());
    }
}
