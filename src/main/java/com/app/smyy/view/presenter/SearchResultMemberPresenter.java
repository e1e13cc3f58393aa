/*
 * Runs user search for SearchResultMemberFragment and follows users from the results. A follow is
 * announced through EventBus instead of updating the list directly.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.SearchResultMemberFragment;
import com.app.smyy.view.model.FriendModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchResultMemberPresenter extends BasePresenter {

    private final SearchResultMemberFragment mView;
    private final FriendModel friendModel;

    public SearchResultMemberPresenter(SearchResultMemberFragment mView) {
        super(mView);
        this.mView = mView;
        this.friendModel = new FriendModel();
    }

    /**
     * No loading dialog is shown. On failure the default handling runs, and then the view's
     * success method gets null, so it must treat null as the failed case.
     */
    public void searchUser(Map<String, String> params) {
        friendModel.searchUser(params, new JsonCallback<BaseData<List<UserSimpleVoFans>>>(){
            @Override
            public void onSuccess(BaseData<List<UserSimpleVoFans>> result) {
                mView.onGetSearchResultFriendSuccess(result.getData());
            }

            @Override
            public void onFail(BaseData<List<UserSimpleVoFans>> result) {
                super.onFail(result);
                mView.onGetSearchResultFriendSuccess(null);
            }
        });
    }

    /**
     * Sends the user id under "id". EventFollowUser is posted only after the server succeeds; a
     * failed follow posts nothing and leaves the view unchanged.
     */
    public void followUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        friendModel.followUser(params, new JsonCallback<BaseData>(){
            @Override
            public void onSuccess(BaseData result) {
                EventBus.getDefault().post(new EventFollowUser(userId));
            }
        });
    }
}
