/*
 * Loads the list of liked moments for the likes tab of the personal page. It reuses MomentModel's
 * general moment-list request, so which list comes back depends only on the params the fragment
 * passes. The dialog opens before the request and closes in finish.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Moment;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.PersonalMailGoodFragment;
import com.app.smyy.view.model.MomentModel;

import java.util.List;
import java.util.Map;

/**
 * 个人主页-点赞
 */
public class PersonalMainGoodPresenter extends BasePresenter {
    private final PersonalMailGoodFragment mView;

    private final MomentModel momentModel;

    public PersonalMainGoodPresenter(PersonalMailGoodFragment view) {
        super(view);
        this.mView = view;

        momentModel = new MomentModel();
    }

    //获取朋友圈点赞的列表
    public void selectGoodList(Map<String, String> params) {
        mView.showDialog();
        momentModel.selectMomentList(params, new JsonCallback<BaseData<List<Moment>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Moment>> data) {
                mView.onGetGoodListSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<Moment>> data) {
                // After the base failure handling, null is passed to the same success method, so
                // the fragment must treat null as a failed load.
                super.onFail(data);
                mView.onGetGoodListSuccess(null);
            }
        });
    }
}
