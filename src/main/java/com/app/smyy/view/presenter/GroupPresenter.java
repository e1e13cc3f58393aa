/*
 * Fetches a list of groups for GroupActivity through GroupModel, with the loading dialog open
 * until the callback's finish hook closes it.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Group;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.GroupActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.GroupModel;

import java.util.List;
import java.util.Map;

public class GroupPresenter extends BasePresenter {
    private final GroupActivity mView;

    private final GroupModel groupModel;

    public GroupPresenter(GroupActivity view) {
        super(view);
        mView = view;

        groupModel = new GroupModel();
    }

    /**
     * The query map goes to the model as given. On failure the default handler runs and then the
     * view receives null, so onGetGroupListSuccess is the single entry point for both outcomes and
     * must handle null.
     */
    public void selectGroupList(Map<String, String> queryMap) {
        mView.showDialog();
        groupModel.selectGroupList(queryMap, new JsonCallback<BaseData<List<Group>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Group>> response) {
                mView.onGetGroupListSuccess(response.getData());
            }

            @Override
            public void onFail(BaseData<List<Group>> response) {
                super.onFail(response);
                mView.onGetGroupListSuccess(null);
            }
        });
    }
}
