/*
 * Backs the activity listing the user's own moments: it loads them with
 * MomentModel.selectMomentList and deletes one by id. After a deletion it reports the id to the
 * activity's onDeleteGoodSuccess instead of reloading. Unlike the detail screen, it posts no
 * EventBus event.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Moment;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.MyGoodActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGoodPresenter extends BasePresenter {
    private final MyGoodActivity mView;
    private final MomentModel momentModel;

    public MyGoodPresenter(MyGoodActivity view) {
        super(view);
        mView = view;
        momentModel = new MomentModel();
    }

    /**
     * 获取我发布的动态列表
     *
     * @param params 参数
     */
    public void selectMyGood(Map<String, String> params) {
        // The dialog opened here is closed in finish, not in the result handlers.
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

            // A failed load reaches the activity as null after the base failure handling has run.
            @Override
            public void onFail(BaseData<List<Moment>> data) {
                super.onFail(data);
                mView.onGetGoodListSuccess(null);
            }
        });
    }

    /**
     * 删除动态
     *
     * @param momentId 动态id
     */
    public void deleteMoment(int momentId) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        momentModel.deleteMoment(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("删除成功");
                // momentId is captured from the argument, so the activity learns which moment went
                // only through this value.
                mView.onDeleteGoodSuccess(momentId);
            }
        });
    }

}
