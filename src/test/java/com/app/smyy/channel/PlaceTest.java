/*
 * Drives the main screen's city picker against the Places geocoder: log in, open MapSearchActivity
 * from the city view, wait for rows, pick one and confirm. ChannelTest.result then hands the
 * finished picker's result back to its opener. The picked row, not the device's position, decides
 * the city shown, and a keyword or a city from ChooseCityActivity replaces the rows and drops an
 * earlier pick.
 */
package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.constant.Constant;
import com.app.smyy.view.activity.ChooseCityActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MapSearchActivity;

import org.junit.Test;

/** Jobs 19 and 20: the channel's city, and places picked on the map. */
public class PlaceTest extends ChannelTest {

    @Test
    public void setMyCityFromThePicker() {
        login("13811120001");
        MainActivity main = startApp();
        TextView cityName = main.findViewById(R.id.cityName);
        // Empty because ChannelTest's @Before clears Constant's place fields before each test.
        assertEquals("", cityName.getText().toString());
        // The device sits in West Lake's district, yet the row picked below is in Binjiang, so the
        // district asserted at the end can only come from the pick.
        locate(Places.WEST_LAKE);
        click(main.findViewById(R.id.cityView));
        MapSearchActivity map = follow(MapSearchActivity.class);
        View root = map.getWindow().getDecorView();
        waitFor("the places nearby", () -> shows(root, "江南大道"));
        clickRow(root, "江南大道");
        click(map.findViewById(R.id.confirm));
        waitFor("the pick", map::isFinishing);
        result(main, map);
        assertEquals("杭州市", cityName.getText().toString());
        assertEquals("滨江区", Constant.district);
    }

    @Test
    public void pickAPlaceByKeyword() throws Exception {
        login("13811120002");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        click(main.findViewById(R.id.cityView));
        MapSearchActivity map = follow(MapSearchActivity.class);
        View root = map.getWindow().getDecorView();
        waitFor("the places nearby", () -> shows(root, "江南大道"));
        clickRow(root, "江南大道");
        ((EditText) map.findViewById(R.id.keyword)).setText("灵隐");
        waitFor("the tips", () -> shows(root, "灵隐寺") && !shows(root, "江南大道"));
        click(map.findViewById(R.id.confirm));
        // The earlier click on 江南大道 did not survive the keyword: once tips replaced the rows,
        // confirming without a new pick toasts this.
        assertEquals("请选择一个地点", toast());
        clickRow(root, "灵隐寺");
        click(map.findViewById(R.id.confirm));
        waitFor("the pick", map::isFinishing);
        // Only the result intent is checked here; nothing hands it back to main.
        assertEquals("灵隐寺", shadowOf(map).getResultIntent().getStringExtra(MapSearchActivity.EXTRA_POI_NAME));
    }

    @Test
    public void switchTheCity() {
        login("13811120003");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        click(main.findViewById(R.id.cityView));
        MapSearchActivity map = follow(MapSearchActivity.class);
        View root = map.getWindow().getDecorView();
        waitFor("the places nearby", () -> shows(root, "西湖"));
        click(map.findViewById(R.id.cityNameView));
        ChooseCityActivity cities = follow(ChooseCityActivity.class);
        waitFor("the cities", () -> shows(cities.getWindow().getDecorView(), "热门城市"));
        clickRow(cities.getWindow().getDecorView(), "上海市");
        result(map, cities);
        // Of the known places only the Bund has 上海市 as its locality, so its row replacing West
        // Lake's shows that the chosen city drove the list.
        waitFor("the places of the city", () -> shows(root, "外滩") && !shows(root, "西湖"));
        clickRow(root, "外滩");
        click(map.findViewById(R.id.confirm));
        waitFor("the pick", map::isFinishing);
        result(main, map);
        assertEquals("上海市", ((TextView) main.findViewById(R.id.cityName)).getText().toString());
    }
}
