/*
 * Loads the user's own moments for MyMomentActivity and sends likes, with MomentModel making each
 * request. A list load shows the view's dialog and closes it in the callback's finish. A failed
 * load reaches the view as a null list, so one view method handles both outcomes. A like does not
 * update the view directly; a successful like is broadcast on the default EventBus.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Moment;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.MyMomentActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的动态
 */
public class MyMomentPresenter extends BasePresenter {
    private final MyMomentActivity mView;

    private final MomentModel momentModel;

    public MyMomentPresenter(MyMomentActivity view) {
        super(view);
        this.mView = view;

        momentModel = new MomentModel();
    }

    //获取动态列表
    public void selectMomentList(Map<String, String> params) {
        mView.showDialog();
        momentModel.selectMomentList(params, new JsonCallback<BaseData<List<Moment>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Moment>> data) {
                mView.onGetMomentListSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<Moment>> data) {
                // The base failure handling runs first, and only then does the view get null.
                super.onFail(data);
                mView.onGetMomentListSuccess(null);
            }
        });
    }

    //朋友圈点赞
    public void momentLike(int momentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        // A failed like gets only the base callback's handling, so listeners hear about a like
        // only when it succeeds.
        momentModel.momentLike(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                //发布点赞事件
                EventBus.getDefault().post(new EventMomentLike(momentId, UserUtils.getInstance().getUserSimpleVo()));
            }
        });
    }
}
