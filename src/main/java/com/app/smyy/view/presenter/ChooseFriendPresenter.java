/*
 * Loads the friend list for the friend picker and hands it to the activity, sorted. It requests
 * one page of friends through the friend model and gives each entry a pinyin head letter. That
 * letter is taken from the first character of the name that UserUtils returns for the user id and
 * nickname. The list is then sorted with UserSimpleVo.UserComparator. The loading dialog opened
 * before the request is closed in the callback's finish hook.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.CharacterParser;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChooseFriendActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseFriendPresenter extends BasePresenter {
    private final FriendModel friendModel;

    private final ChooseFriendActivity mView;

    public ChooseFriendPresenter(ChooseFriendActivity view) {
        super(view);
        mView = view;
        friendModel = new FriendModel();
    }

    /*获取好友列表*/
    public void selectFriendList(){
        mView.showDialog();
        Map<String,String> params = new HashMap<>();
        // A single page of at most 500 entries is requested and no further page is fetched, so the
        // picker never sees more than one server page.
        params.put("pageNo", "1");
        params.put("pageSize","500");
        friendModel.selectFriendList(params, new JsonCallback<BaseData<List<UserSimpleVoFans>>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVoFans>> data) {
                if (ListUtils.isListNotEmpty(data.getData())){
                    for (int i = 0;i <data.getData().size();i++){
                        // Only the first character of the resolved name is converted, so every
                        // entry carries a one-letter key before the sort on the next line runs.
                        data.getData().get(i).setLetter(CharacterParser.getPinYinHeadChar(UserUtils.getInstance().getFriendRemarkByUserId(data.getData().get(i).getuId(),data.getData().get(i).getuNickname()).substring(0,1)));
                    }
                    // Sorting happens in place on the response list after every letter is set, and
                    // the same list object is passed to the view.
                    data.getData().sort(new UserSimpleVo.UserComparator());
                    mView.onGetFriendListSuccess(data.getData());
                }else {
                    // An empty list here and a failed request in onError both reach the view as
                    // null, so the activity must accept null as the no-friends case.
                    mView.onGetFriendListSuccess(null);
                }
            }

            @Override
            public void onError(Response<BaseData<List<UserSimpleVoFans>>> response) {
                mView.onGetFriendListSuccess(null);
            }
        });
    }


}
