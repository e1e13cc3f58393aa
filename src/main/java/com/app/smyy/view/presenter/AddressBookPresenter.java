/*
 * Loads the address book: first the number of pending friend requests, then optionally the friend
 * list. One loading dialog spans both requests when they are chained. Each friend gets an index
 * letter and the list is sorted before the fragment sees it.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.CharacterParser;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.AddressBookFragment;
import com.app.smyy.view.model.FriendModel;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressBookPresenter extends BasePresenter {

    private final AddressBookFragment mView;
    private final FriendModel friendModel;

    public AddressBookPresenter(AddressBookFragment view) {
        super(view);
        this.mView = view;
        friendModel = new FriendModel();
    }

    /**
     * With isContinue true the dialog stays up after the count arrives and is hidden when
     * selectFriendList finishes; with false it is hidden here.
     */
    public void selectFriendApplyNumber(boolean isContinue){
        mView.showDialog();
        friendModel.selectFriendApplyNumber(new JsonCallback<BaseData<Integer>>() {

            // No finish override exists in this callback, so the dialog must be hidden by hand on
            // token expiry before the base handling runs.
            @Override
            public void onTokenInvalid(BaseData<Integer> data) {
                mView.dismiss();
                super.onTokenInvalid(data);
            }

            @Override
            public void onSuccess(BaseData<Integer> data) {
                mView.onGetFriendApplyNumberSuccess(data.getData());
                if (isContinue){
                    selectFriendList();
                }else {
                    mView.dismiss();
                }
            }

            @Override
            public void onFail(BaseData<Integer> data) {
                super.onFail(data);
                mView.onGetFriendApplyNumberSuccess(0);
                if (isContinue){
                    selectFriendList();
                }else {
                    mView.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the first page with a size of 500, so the whole list comes in one request. It shows
     * no dialog of its own.
     */
    public void selectFriendList(){
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "500");
        friendModel.selectFriendList(params, new JsonCallback<BaseData<List<UserSimpleVoFans>>>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVoFans>> data) {
                if (ListUtils.isListNotEmpty(data.getData())){
                    for (int index = 0; index < data.getData().size(); index++) {
                        // The index letter comes from the pinyin head of the first character of
                        // the name returned for the friend's id and nickname.
                        data.getData().get(index).setLetter(CharacterParser.getPinYinHeadChar(UserUtils.getInstance().getFriendRemarkByUserId(data.getData().get(index).getuId(), data.getData().get(index).getuNickname()).substring(0, 1)));
                    }
                    // Sorting after every letter is set lets the comparator group friends by
                    // letter.
                    data.getData().sort(new UserSimpleVo.UserComparator());
                    mView.onGetFriendListSuccess(data.getData());
                }else {
                    mView.onGetFriendListSuccess(null);
                }
            }

            // A network error reports null, the same as an empty list.
            @Override
            public void onError(Response<BaseData<List<UserSimpleVoFans>>> response) {
                mView.onGetFriendListSuccess(null);
            }
        });
    }
}
