/*
 * Loads the user's friends for the friend activity, tags each with an index letter and sorts them
 * before display. A single request asks for page 1 with 500 entries, so only that first page is
 * ever loaded.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.CharacterParser;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.MyFriendActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFriendPresenter extends BasePresenter {
    private final MyFriendActivity mView;
    private final FriendModel friendModel;

    public MyFriendPresenter(MyFriendActivity view) {
        super(view);
        mView = view;
        friendModel = new FriendModel();
    }

    /**
     * 获取好友列表
     */
    public void selectFriendList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "500");
        friendModel.selectFriendList(params, new JsonCallback<BaseData<List<UserSimpleVoFans>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVoFans>> data) {
                // Each letter comes from the first character of the name returned by
                // getFriendRemarkByUserId for the friend's id and nickname, passed through
                // getPinYinHeadChar. An empty name would make substring throw. The list is then
                // sorted in place with UserComparator before it reaches the view.
                if (ListUtils.isListNotEmpty(data.getData())) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        data.getData().get(i).setLetter(CharacterParser.getPinYinHeadChar(UserUtils.getInstance().getFriendRemarkByUserId(data.getData().get(i).getuId(), data.getData().get(i).getuNickname()).substring(0, 1)));
                    }
                    data.getData().sort(new UserSimpleVo.UserComparator());
                    mView.onGetFriendListSuccess(data.getData());
                } else {
                    mView.onGetFriendListSuccess(null);
                }

            }

            // Errors skip the base onError and report null, the same result as an empty list.
            @Override
            public void onError(Response<BaseData<List<UserSimpleVoFans>>> response) {
                mView.onGetFriendListSuccess(null);
            }
        });

    }

}
