/*
 * Checks the privacy screen, opened from Settings, against the privacy record the server keeps for
 * the user. The privacy method logs in and opens Settings only on its first call, and it keeps the
 * server's record in saved. Later calls pass null and reopen the screen from the same Settings
 * activity, which shows that a choice survives a reload. Each assertion on saved reads what the
 * app has written back to the server.
 */
package com.app.smyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.PrivateSettingActivity;
import com.app.smyy.view.activity.SettingActivity;

import org.junit.Test;

import server.Store;

/** Jobs 158-160: who may message me, how I am found, and personalised recommendations. */
public class PrivacySettingTest extends MeTest {

    /**
     * JUnit makes a new instance for each test, so this starts null in every test and the first
     * privacy call logs in.
     */
    private SettingActivity settings;
    private Store.Privacy saved;

    /** Opens the privacy settings from Settings, the first time as the phone's user from the Me tab. */
    private PrivateSettingActivity privacy(String phone) {
        if (settings == null) {
            // The store's own object is kept, so later assertions see the values the app writes to
            // the server.
            saved = server.store.privacy(user(phone).uId);
            click(openMe(phone).binding.settings);
            settings = follow(SettingActivity.class);
        }
        // Once settings is set the phone argument is ignored, which is why later calls pass null.
        click(settings.binding.privateSetting);
        PrivateSettingActivity privacy = follow(PrivateSettingActivity.class);
        // Lets the screen's load from the server finish before the caller reads its checkboxes.
        settle();
        return privacy;
    }

    @Test
    public void whoMayMessageMeIsSavedAndShownAgain() {
        PrivateSettingActivity privacy = privacy("13900001581");
        assertTrue(privacy.binding.allCheckbox.isShown());
        click(privacy.binding.followView);
        settle();
        assertEquals(1, saved.talkType);
        privacy.finish();
        privacy = privacy(null);
        assertTrue(privacy.binding.followCheckbox.isShown());
        assertFalse(privacy.binding.allCheckbox.isShown());
    }

    @Test
    public void searchWaysAreSavedButNotAllTurnedOff() {
        PrivateSettingActivity privacy = privacy("13900001591");
        click(privacy.binding.telephoneView);
        settle();
        click(privacy.binding.nicknameView);
        settle();
        // This is the search type the server holds after telephone and nickname are both switched
        // off.
        assertEquals("3", saved.searchType);
        // Turning off the last remaining way is refused with a toast, and the id box stays
        // checked.
        click(privacy.binding.idView);
        assertEquals(1, toasted("请至少保留一种搜索方式"));
        assertTrue(privacy.binding.idCheckbox.isChecked());
        privacy.finish();
        privacy = privacy(null);
        assertFalse(privacy.binding.telephoneCheckbox.isChecked());
        assertFalse(privacy.binding.nicknameCheckbox.isChecked());
        assertTrue(privacy.binding.idCheckbox.isChecked());
    }

    @Test
    public void recommendationsSwitchIsKeptOnThePhone() {
        PrivateSettingActivity privacy = privacy("13900001601");
        assertTrue(privacy.binding.supportSb.isChecked());
        click(privacy.binding.supportView);
        // The switch is kept in UserUtils on the phone and is also sent to the server as
        // isRecommend.
        assertFalse(UserUtils.getInstance().isPersonalSupport());
        assertEquals(1, saved.isRecommend);
        privacy.finish();
        assertFalse(privacy(null).binding.supportSb.isChecked());
    }
}
