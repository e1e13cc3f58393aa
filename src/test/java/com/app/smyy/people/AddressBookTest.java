/*
 * Tests for the address book tab, the My Friends list and the phone-contacts screen. Each test
 * seeds friendships, applications and privacy on the server through PeopleTest's helpers, then
 * starts the app and reads or clicks its views. The nested Contacts provider answers every
 * contacts query from its static rows. Once it is registered under ContactsContract.AUTHORITY and
 * the contacts permissions are granted, the app's contact lookup sees the numbers the test added.
 */
package com.app.smyy.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.MyFriendActivity;
import com.app.smyy.view.activity.TelephoneBookActivity;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.widget.WaveSideBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** Jobs 114, 115 and 121: the address book, my friends and friends from the phone's contacts. */
public class AddressBookTest extends PeopleTest {

    @Test
    public void addressBookListsFriendsUnderTheirLetters() {
        Store.User me = login("13770001001");
        // User 004 only applies to me and is not a friend, so it shows up as the badge "1" under
        // 新的朋友, not as a list entry.
        call(user("13770001004"), "/user/friend/apply", "{userId: " + me.uId + "}");
        friends(me, user("13770001002", "王小五"));
        friends(me, user("13770001003", "Alice"));
        friends(me, user("13770001005", "3号"));
        Store.User remarked = user("13770001006", "赵六");
        friends(me, remarked);
        // The remark Bob replaces the name 赵六, both for display and for the letter group, so this
        // friend lands under B.
        call(me, "/user/friend/setRemarkByUserId", "{userId: " + remarked.uId + ", remark: 'Bob'}");
        MainActivity main = addressBook();
        waitFor("the friends", () -> shows(root(main), "王小五"));
        View list = main.findViewById(R.id.addressBookRv);
        // Scrolling by the list's height and idling the main looper gets the RecyclerView to bind
        // rows past the first screen, so that texts(list) reaches the # group.
        list.scrollBy(0, list.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // the header's rows with the badge of the application, then the friends under the letters of their remarks or names
        assertEquals(Arrays.asList("新的朋友", "1", "我的关注", "我的群聊", "手机通讯录", "A", "Alice", "B", "Bob", "W", "王小五", "#", "3号"), texts(list));
    }

    @Test
    public void addressBookLoggedOutAsksToLogIn() {
        MainActivity main = addressBook();
        // Logged out, the address book offers 去登录, and clicking it must start LoginActivity.
        click(text(main.findViewById(R.id.addressBookRv), "去登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myFriendsAreListedFromMe() {
        friends(login("13770001011"), user("13770001012", "老友庚"));
        MainActivity main = startApp();
        click(main.findViewById(R.id.my));
        // Waiting until the friend count reads 1 makes sure the Me tab's data has loaded before
        // the friends view is opened.
        waitFor("the counts", () -> "1".contentEquals(((TextView) main.findViewById(R.id.friendNumber)).getText()));
        click(main.findViewById(R.id.friendView));
        MyFriendActivity friends = follow(MyFriendActivity.class);
        waitFor("the friends", () -> shows(root(friends), "老友庚"));
        // This clicks the row's userView, the ancestor of the name text, because that view opens
        // the user card.
        click(root(friends), "老友庚", R.id.userView);
        follow(ChatUserMainActivity.class);
    }

    /** The phone's contacts, as Android's contacts provider answers them. */
    public static class Contacts extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so tests fill this
         * shared list rather than the instance.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns all rows in these two columns, whatever projection, selection or
            // order the app passes.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            rows.forEach(cursor::addRow);
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as started; the write operations do
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static TelephoneBookActivity telephoneBook() {
        MainActivity main = addressBook();
        click(main.findViewById(R.id.telephoneBook));
        return follow(TelephoneBookActivity.class);
    }

    @Test
    public void contactsWhoAreUsersAreListedAndFollowed() {
        Store.User me = login("13770001021");
        Store.User known = user("13770001022", "通讯录辛");
        // User 023's privacy searchType is set to "2,3", and the test expects that contact (不让搜)
        // to stay unlisted.
        server.store.privacy(user("13770001023").uId).searchType = "2,3";
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The number is written with spaces, and the test still expects it to match the user
        // 13770001022.
        Contacts.rows.add(new Object[]{"辛大哥", "137 7000 1022"});
        Contacts.rows.add(new Object[]{"陌生人", "13770001029"});
        Contacts.rows.add(new Object[]{"不让搜", "13770001023"});
        Contacts.rows.add(new Object[]{"我自己", "13770001021"});
        // The permissions must be granted before the screen opens, or it shows the permission
        // dialog instead.
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        TelephoneBookActivity book = telephoneBook();
        waitFor("the matched contact", () -> shows(root(book), "辛大哥"));
        // The first two texts are the letter header X, for 辛大哥, then the contact's name; 陌生人 has
        // no account behind the number.
        assertEquals("[X, 辛大哥]", texts(book.binding.telephoneFriendRv).subList(0, 2).toString());
        assertFalse(shows(root(book), "不让搜"));
        click(root(book), "关注", R.id.follow);
        waitFor("the follow", () -> shows(root(book), "已关注"));
        // Following from the contacts list stores known in my watches set on the server.
        assertTrue(Store.of(server.store.watches, me.uId).contains(known.uId));
    }

    @Test
    public void deniedContactsAskForThePermission() {
        login("13770001031");
        telephoneBook();
        // Without the contacts permissions, opening the screen shows a dialog that explains why
        // the permission is needed.
        assertTrue(shows(root(latestDialog()), "添加手机联系人好友需要获取通讯录权限"));
    }
}
