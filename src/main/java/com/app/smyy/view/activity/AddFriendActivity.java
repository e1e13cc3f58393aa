/*
 * Searches users by keyword with paging and offers three shortcuts: the user's own QR code, a
 * scanner gated by camera permission, and the phone book. A search action on the keyboard, or
 * clearing the field, goes through onRefresh. onRefresh resets pageNo to 1 and either asks the
 * presenter for results or empties the list. Load-more increments pageNo and requests again.
 * onGetSearchResultFriendSuccess replaces the list on page 1 and appends on later pages, and it
 * ends paging when a page comes back short. setPageContentUI hides the list whenever it is empty.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.AddFriendActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IAddFriendView;
import com.app.smyy.view.adapter.UserSearchResultAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.AddFriendPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 添加朋友
 */
public class AddFriendActivity extends BaseActivity<AddFriendActivityBinding, AddFriendPresenter> implements IAddFriendView {
    /**
     * Dispatches the three shortcut rows by view id; other ids are ignored.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.qrcode:
                    startActivity(MyQrcodeActivity.class);
                    break;
                case R.id.scan:
                    goScan();
                    break;
                case R.id.telephoneBook:
                    startActivity(TelephoneBookActivity.class);
                    break;
            }
        }
    };

    private UserSearchResultAdapter searchResultAdapter;
    /**
     * Passed to getPermission before ScanActivity is opened.
     */
    private final String[] cameraPerms = new String[]{Manifest.permission.CAMERA};
    /**
     * A 1-based page counter shared by onRefresh (which resets it), load-more (which increments it
     * before the request) and the result callback (which clears the list when it is 1).
     */
    private int pageNo = 1;
    /**
     * Sent as the request page size and also used as the threshold for deciding whether more pages
     * exist.
     */
    private final int pageSize = 20;

    @Override
    protected AddFriendPresenter getPresenter() {
        return new AddFriendPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("添加好友")
                .setToolbarBack(R.color.color_f3f3f3)
                .builder();
    }

    @Override
    protected void initView() {
        // The keyboard search action starts a fresh search from page 1, and returning true
        // consumes the event. Other actions fall through to default handling.
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers work here. onRefresh then checks the same text,
                // takes its clearing branch and sends no request. Typing non-empty text does not
                // search until the search action is pressed.
                if (StringUtils.isNoChars(s.toString())) {
                    onRefresh();
                }
            }
        });
        binding.userSearchResultRv.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new UserSearchResultAdapter();
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the chat user page for the uId of the tapped row.
            ChatUserMainActivity.goIntent(this, searchResultAdapter.getData().get(position).getuId());
        });
        // The page number is advanced before the request, so the response is appended rather than
        // replacing the list.
        searchResultAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            searchUser();
        });
        binding.userSearchResultRv.setAdapter(searchResultAdapter);
        binding.userSearchResultRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .build());

        binding.qrcode.setOnClickListener(onClick);
        binding.scan.setOnClickListener(onClick);
        binding.telephoneBook.setOnClickListener(onClick);
        setPageContentUI();
    }

    @Override
    public void onGetSearchResultFriendSuccess(List<UserSimpleVo> data) {
        // Page 1 replaces earlier results; later pages keep them and append.
        if (pageNo == 1) {
            searchResultAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            searchResultAdapter.addData(data);
        }
        // With pageSize 20, a page of 20 calls loadMoreComplete so another page can load. A page
        // of 7, or a null list counted as 0, calls loadMoreEnd and stops further load-more.
        if (currentTotal < pageSize) {
            searchResultAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            searchResultAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // A full refresh covers the direct clear of getData() on page 1 as well as the appended
        // rows.
        searchResultAdapter.notifyDataSetChanged();
        setPageContentUI();
    }

    private void goScan() {
        // Requests camera permission with a rationale message; a grant opens ScanActivity and a
        // denial does nothing.
        getPermission(this, cameraPerms, "扫描二维码需要相机权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                startActivity(ScanActivity.class);
            }

            @Override
            public void onDeny() {

            }
        });
    }

    private void onRefresh() {
        pageNo = 1;
        // requireNonNull throws if the field has no Editable. A non-empty keyword searches page 1;
        // an empty one clears the list locally and hides it without a request.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            searchUser();
        } else {
            searchResultAdapter.getData().clear();
            setPageContentUI();
        }
    }

    private void searchUser() {
        Map<String, String> params = new HashMap<>();
        // All parameters travel as strings, and the keyword is trimmed before sending.
        params.put("keyword", Objects.requireNonNull(binding.keyword.getText()).toString().trim());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.searchUser(params);
    }

    private void setPageContentUI() {
        // The list is visible only when it holds at least one row.
        if (searchResultAdapter.getData().size() > 0) {
            binding.userSearchResultRv.setVisibility(View.VISIBLE);
        } else {
            binding.userSearchResultRv.setVisibility(View.GONE);
        }
    }
}
