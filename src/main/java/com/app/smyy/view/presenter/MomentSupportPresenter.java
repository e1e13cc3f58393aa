/*
 * Backs the fragment that lists moments from MomentModel.selectSupportMoment. Liking is done
 * through an EventBus broadcast, and commenting only shows a toast. The list is always delivered
 * with the refresh flag false.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.Moment;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.MomentSupportFragment;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MomentSupportPresenter extends BasePresenter {
    private final MomentSupportFragment mView;
    private final MomentModel momentModel;

    public MomentSupportPresenter(MomentSupportFragment view) {
        super(view);
        mView = view;
        momentModel = new MomentModel();
    }

    /**
     * 获取动态列表
     *
     * @param params 参数
     */
    public void selectSupportMoment(Map<String, String> params) {
        // No dialog is opened here, yet finish closes the fragment's dialog, so a dialog opened by
        // the caller is closed with this request.
        momentModel.selectSupportMoment(params, new JsonCallback<BaseData<List<Moment>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Moment>> data) {
                // false is passed in both outcomes, so the fragment never gets a refresh signal
                // from this presenter; failures report null.
                mView.onGetMomentListSuccess(data.getData(), false);
            }

            @Override
            public void onFail(BaseData<List<Moment>> data) {
                super.onFail(data);
                mView.onGetMomentListSuccess(null, false);
            }
        });
    }


    /**
     * 点赞
     */
    public void momentLike(int momentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        momentModel.momentLike(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // As on the other moment screens, the like is broadcast with the current user
                // instead of updating this fragment directly.
                EventBus.getDefault().post(new EventMomentLike(momentId, UserUtils.getInstance().getUserSimpleVo()));
            }
        });
    }

    /**
     * 添加评论
     *
     * @param params 参数
     */
    public void sendComment(Map<String, Object> params) {
        // The new comment is neither broadcast nor returned to the fragment; only the toast marks
        // success.
        mView.showDialog();
        momentModel.sendComment(params, new JsonCallback<BaseData<Comment>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Comment> data) {
                mView.showToast("评论成功");
            }
        });
    }

}
