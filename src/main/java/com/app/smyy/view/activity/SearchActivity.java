/*
 * Lets the user enter a search keyword and shows earlier keywords, stored with LitePal, as tags in
 * a flow layout. Submitting through the search button or the keyboard's search action saves the
 * keyword with the current time as a new record, then opens SearchResultActivity and closes this
 * page. Tapping a history tag opens the results without saving again. The in-memory list backs the
 * tag adapter, so every change to it is followed by notifyDataChanged, and the clear button
 * empties both the database table and the list.
 */
package com.app.smyy.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.smyy.R;
import com.app.smyy.bean.HistorySearch;
import com.app.smyy.databinding.SearchActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.flowlayout.FlowLayout;
import com.app.smyy.view.widget.flowlayout.TagAdapter;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

/**
 * Description : 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchActivityBinding, BasePresenter> {
    private TagAdapter<HistorySearch> historySearchAdapter;//历史搜索适配器
    private List<HistorySearch> historySearchList;//历史搜索
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.back://返回按钮
                    finish();
                    break;
                case R.id.clearHistory://清除历史搜索
                    clearHistorySearch();
                    break;
                case R.id.search://搜索
                    // The button and the keyboard search action both pass the field's current text
                    // to insertSearchKeyword.
                    insertSearchKeyword(Objects.requireNonNull(binding.keyword.getText()).toString());
                    break;
            }
        }
    };

    @Override
    protected void initTitle() {
        NavigationBar.setStatusBarDark(this);
    }

    @Override
    protected void initView() {
        // Captured once and reused by the adapter's getView for every tag.
        LayoutInflater mInflater = LayoutInflater.from(this);
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the search action is consumed; any other IME action returns false so the
            // field's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                insertSearchKeyword(Objects.requireNonNull(binding.keyword.getText()).toString());

                return true;
            }
            return false;
        });

        historySearchList = new ArrayList<>();
        // The adapter holds this same list, so rows added in loadData or removed in
        // clearHistorySearch appear after notifyDataChanged.
        historySearchAdapter = new TagAdapter<HistorySearch>(historySearchList) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySearch history) {
                FTextView itemView = (FTextView) mInflater
                        .inflate(R.layout.search_keyword_item_view, binding.searchHistoryTfl, false);
                itemView.setText(history.getKeyword());
                return itemView;
            }
        };
        binding.searchHistoryTfl.setAdapter(historySearchAdapter);
        binding.searchHistoryTfl.setOnTagClickListener((view, position, parent) -> {
            // The position indexes historySearchList directly, in the same order as the adapter;
            // the keyword is not saved a second time.
            goFinish(historySearchList.get(position).getKeyword());
            return true;
        });
        binding.back.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
        binding.clearHistory.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        //显示历史搜索
        historySearchList.addAll(LitePal.findAll(HistorySearch.class));
        historySearchAdapter.notifyDataChanged();
        // With no history, both the clear button and the tag area are hidden.
        if (historySearchList.size() > 0) {
            binding.clearView.setVisibility(View.VISIBLE);
            binding.searchHistoryTfl.setVisibility(View.VISIBLE);
        } else {
            binding.clearView.setVisibility(View.GONE);
            binding.searchHistoryTfl.setVisibility(View.GONE);
        }
    }

    /**
     * 存入搜索关键字
     *
     * @param keyword 搜索关键字
     */
    private void insertSearchKeyword(String keyword) {
        // The check looks at the field rather than the argument; both callers pass that field's
        // text, so an empty field blocks saving, but text made only of spaces passes.
        if (TextUtils.isEmpty(binding.keyword.getText())) {
            showToast("请输入搜索关键字");
            return;
        }

        HistorySearch history = new HistorySearch();
        history.setKeyword(keyword);
        // Stored as milliseconds since the epoch.
        history.setTime(System.currentTimeMillis());
        history.save();
        goFinish(keyword);
    }

    /**
     * 清除历史搜索
     */
    private void clearHistorySearch() {
        // Deletes every stored row, then hides the section and empties the adapter's list so the
        // screen matches the empty table.
        LitePal.deleteAll(HistorySearch.class);
        binding.clearView.setVisibility(View.GONE);
        binding.searchHistoryTfl.setVisibility(View.GONE);
        historySearchList.clear();
        historySearchAdapter.notifyDataChanged();
    }

    private void goFinish(String keyword) {
        // This page closes after opening the results; the results page opens a new search page
        // from its keyword bar.
        SearchResultActivity.goIntent(this, keyword);
        finish();
    }
}
