/*
 * Drives search from the main screen. A keyword typed into SearchActivity and sent with the
 * keyboard's search action opens SearchResultActivity. The first test checks that screen's
 * moments, users and topics tabs against data published to the server. The second checks that a
 * searched keyword comes back in the history, and that clearing the history also empties LitePal's
 * HistorySearch table.
 */
package com.app.smyy.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.bean.HistorySearch;
import com.app.smyy.moment.MomentTestBase;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.SearchActivity;
import com.app.smyy.view.activity.SearchResultActivity;

import org.junit.Test;
import org.litepal.LitePal;

import server.Store;

/** Jobs 134-135: searching by keyword, and the search history. */
public class SearchTest extends MomentTestBase {

    @Test
    public void searchFindsMomentsUsersAndTopicsByKeywordButNotWithNothingTyped() throws Exception {
        Store.User author = user("13900013401", "爱樱花的人");
        publish(author, "{\"type\":1,\"nContent\":\"樱花季的动态\"}");
        post(author, "/user/topic/save", "{\"name\":\"樱花话题\",\"description\":\"赏花\"}");
        publish(user("13900013402"), "{\"type\":1,\"nContent\":\"秋天的动态\"}");
        login("13900013403");
        SearchActivity search = openSearch(startApp());
        click(search.findViewById(R.id.search));
        // Searching with nothing typed is refused with the 请输入搜索关键字 toast.
        assertTrue(toasted("请输入搜索关键字") > 0);
        SearchResultActivity results = search(search, "樱花");
        View screen = results.getWindow().getDecorView();
        waitFor("the moments found", () -> shows(screen, "樱花季的动态"));
        // Only matching moments are listed: the other author's moment lacks the keyword.
        assertFalse(shows(screen, "秋天的动态"));
        // The users and topics results are reached by clicking the tabs labelled 用户 and 话题.
        click(text(screen, "用户"));
        waitFor("the users found", () -> shows(screen, "爱樱花的人"));
        click(text(screen, "话题"));
        waitFor("the topics found", () -> shows(screen, "樱花话题"));
    }

    @Test
    public void theHistoryOffersPastKeywordsUntilCleared() throws Exception {
        login("13900013501");
        MainActivity main = startApp();
        // Finishing the results and opening search again gives a new SearchActivity, which must
        // offer the keyword just searched.
        search(openSearch(main), "樱花").finish();
        SearchActivity search = openSearch(main);
        View history = search.findViewById(R.id.searchHistoryTfl);
        assertTrue(shows(history, "樱花"));
        click(search.findViewById(R.id.clearHistory));
        assertFalse(shows(search.getWindow().getDecorView(), "樱花"));
        assertTrue(LitePal.findAll(HistorySearch.class).isEmpty());
    }

    private static SearchActivity openSearch(MainActivity main) {
        click(main.findViewById(R.id.search));
        return follow(SearchActivity.class);
    }

    private static SearchResultActivity search(SearchActivity search, String keyword) {
        TextView box = search.findViewById(R.id.keyword);
        box.setText(keyword);
        // onEditorAction passes the search action to the box's editor-action listener, as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return follow(SearchResultActivity.class);
    }
}
