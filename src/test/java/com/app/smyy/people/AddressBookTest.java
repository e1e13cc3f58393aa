package com.app.smyy.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.app.smyy.R;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.widget.WaveSideBar;

import org.junit.Test;

import java.util.Arrays;

import server.Store;

/** Jobs 114, 115 and 121: the address book, my friends and friends from the phone's contacts. */
public class AddressBookTest extends PeopleTest {

    @Test
    public void addressBookListsFriendsUnderTheirLetters() {
        Store.User me = login("13770001001");
        call(user("13770001004"), "/user/friend/apply", "{userId: " + me.uId + "}");
        friends(me, user("13770001002", "王小五"));
        friends(me, user("13770001003", "Alice"));
        MainActivity main = addressBook();
        waitFor("the friends", () -> shows(root(main), "王小五"));
        // the badge of the application, then the friends under their letters
        assertEquals(Arrays.asList("1", "A", "Alice", "W", "王小五"), texts(main.findViewById(R.id.addressBookRv)));
    }

    @Test
    public void addressBookLoggedOutAsksToLogIn() {
        MainActivity main = addressBook();
        click(text(root(main), "去登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
