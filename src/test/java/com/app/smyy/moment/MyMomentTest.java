/*
 * Checks the "my moments" screen. Two of my moments are created, one of them backdated to 2023,
 * plus one by another user. The test expects a count of 2 on the profile tab, an unfiltered "all"
 * list, a list narrowed to the chosen year, and an empty-state message for a year with no moments.
 */
package com.app.smyy.moment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MyMomentActivity;
import com.app.smyy.view.widget.wheelPicker.WheelPicker;

import org.junit.Test;

import java.util.Calendar;

import server.Store;

/** Job 103: my own moments, filtered by year. */
public class MyMomentTest extends MomentTestBase {

    @Test
    public void myMomentsAreFilteredByTheChosenYear() throws Exception {
        Store.User me = login("13900010301");
        // Backdating the stored createTime moves this moment into 2023 while the other stays in
        // the current year.
        server.store.moments.get(publish(me, "{\"type\":1,\"nContent\":\"前年的动态\"}")).createTime = "2023-05-01 10:00:00";
        publish(me, "{\"type\":1,\"nContent\":\"今年的动态\"}");
        publish(user("13900010302"), "{\"type\":1,\"nContent\":\"别人的动态\"}");
        MainActivity main = startApp();
        click(main.findViewById(R.id.my));
        TextView count = main.findViewById(R.id.momentNumber);
        // The profile count includes only my two moments, not the other user's.
        waitFor("my moment count", () -> "2".contentEquals(count.getText()));
        click(main.findViewById(R.id.myMoment));
        MyMomentActivity mine = follow(MyMomentActivity.class);
        View screen = mine.getWindow().getDecorView();
        waitFor("my moments", () -> shows(screen, "前年的动态") && shows(screen, "今年的动态"));
        assertTrue(shows(screen, "全部"));
        assertFalse(shows(screen, "别人的动态"));
        chooseYear(mine, 2023);
        waitFor("the year's moments", () -> !shows(screen, "今年的动态"));
        assertTrue(shows(screen, "前年的动态") && shows(screen, "2023年"));
        chooseYear(mine, 2020);
        waitFor("an empty year", () -> shows(screen, "暂无动态数据！"));
    }

    private static void chooseYear(MyMomentActivity mine, int year) {
        click((View) mine.findViewById(R.id.date).getParent());
        View dialog = latestDialog().getWindow().getDecorView();
        WheelPicker wheel = dialog.findViewById(R.id.yearPicker);
        // The wheel's last item is taken to be the current year, so the position is the last index
        // minus the years back. For example, with 10 years on the wheel, a year two years back is
        // at position 10 - 1 - 2 = 7.
        wheel.setSelectedItemPosition(wheel.getData().size() - 1 - (Calendar.getInstance().get(Calendar.YEAR) - year), false);
        click(dialog.findViewById(R.id.confirm));
    }
}
