/*
 * Matches the device's contacts against users and lists them with a follow button, filtered by an
 * optional keyword. Each load asks for the contacts permissions first and, once they are granted,
 * passes the keyword to TelephoneBookPresenter. Results replace the whole list. EventFollowUser
 * events flip the follow flag of the matching row.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoPhone;
import com.app.smyy.databinding.TelephoneBookActivityBinding;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.ITelephoneBookView;
import com.app.smyy.view.adapter.TelephoneBookAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.TelephoneBookPresenter;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TelephoneBookActivity extends BaseActivity<TelephoneBookActivityBinding, TelephoneBookPresenter> implements ITelephoneBookView {


    private TelephoneBookAdapter bookAdapter;


    @Override
    protected TelephoneBookPresenter getPresenter() {
        return new TelephoneBookPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }


    /**
     * Both contacts permissions are passed to getPermission together before any lookup.
     */
    private final String[] perms = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    @Override
    protected void initView() {
        // The search action reruns the permission check and lookup with the current keyword.
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getContacts();
                return true;
            }
            return false;
        });

        binding.telephoneFriendRv.setLayoutManager(new LinearLayoutManager(this));

        bookAdapter = new TelephoneBookAdapter();
        bookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserSimpleVoPhone data = bookAdapter.getData().get(position);
            if (view.getId() == R.id.follow) {
                // Rows already followed (isWatch 1) send no request; the row is updated only when
                // the follow event arrives.
                if (data.getIsWatch() != 1) {
                    mPresenter.followUser(data.getuId());
                }
            }
        });
        binding.telephoneFriendRv.setAdapter(bookAdapter);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        getContacts();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventFollowUser event) {
        for (int i = 0; i < bookAdapter.getData().size(); i++) {
            if(bookAdapter.getData().get(i).getuId() == event.getUserId()){
                // Toggles 1 to 0 and any other value to 1, and redraws only that row; a user id
                // not in the list changes nothing.
                bookAdapter.getData().get(i).setIsWatch(bookAdapter.getData().get(i).getIsWatch() == 1 ? 0 : 1);
                bookAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public void onGetPhoneBoosFriendsSuccess(List<UserSimpleVoPhone> data) {
        // No paging: each reply replaces all rows, and a null reply leaves the list empty.
        bookAdapter.getData().clear();
        if (data != null) {
            bookAdapter.addData(data);
        }
        showEmptyView(bookAdapter, R.mipmap.ic_empty, "暂无匹配的通讯录好友！", null, null, null);
        bookAdapter.notifyDataSetChanged();
    }

    private void getContacts() {
        getPermission(this, perms, "添加手机联系人好友需要获取通讯录权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                // requireNonNull throws if the field has no text object; an empty keyword is
                // passed as it is.
                mPresenter.getContacts(Objects.requireNonNull(binding.keyword.getText()).toString());
            }

            @Override
            public void onDeny() {
            }
        });
    }
}
