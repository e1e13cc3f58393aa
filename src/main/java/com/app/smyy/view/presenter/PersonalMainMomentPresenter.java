/*
 * Drives the moments tab of the personal page: loading the moment list, sending likes and posting
 * comments through MomentModel. The list goes straight to the fragment, and a failed load arrives
 * as null. Likes and comments are not applied to the fragment directly. They are broadcast on the
 * default EventBus and reach any subscriber holding that moment.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.Moment;
import com.app.smyy.event.EventMomentComment;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.PersonalMainMomentFragment;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页-动态
 */
public class PersonalMainMomentPresenter extends BasePresenter {
    private final PersonalMainMomentFragment mView;

    private final MomentModel momentModel;

    public PersonalMainMomentPresenter(PersonalMainMomentFragment view) {
        super(view);
        this.mView = view;

        momentModel = new MomentModel();
    }

    //获取动态列表
    public void selectMomentList(Map<String, String> params) {
        // The dialog opens here and closes in finish; a failed load reaches the fragment as null
        // after the base handling.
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
                super.onFail(data);
                mView.onGetMomentListSuccess(null);
            }
        });
    }

    //朋友圈点赞
    public void momentLike(int momentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        momentModel.momentLike(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                //发布点赞事件
                EventBus.getDefault().post(new EventMomentLike(momentId, UserUtils.getInstance().getUserSimpleVo()));
            }
        });
    }

    //评论
    public void sendComment(Map<String, Object> params) {
        mView.showDialog();
        // Precondition: params must hold the moment id as an Integer under "ntcNId", because the
        // success branch casts that value to build the event. The map is read again after the
        // request, so the caller must not change it in the meantime.
        momentModel.sendComment(params, new JsonCallback<BaseData<Comment>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Comment> data) {
                Comment comment = data.getData();
                if (comment != null) {
                    //设置评论用户信息
                    comment.setUserSimpleVo(UserUtils.getInstance().getUserSimpleVo());
                    //发布评论事件
                    EventBus.getDefault().post(new EventMomentComment((Integer) params.get("ntcNId"), comment));
                } else {
                    // A success response with no comment body counts as a failed post and only
                    // shows a toast.
                    mView.showToast("评论发布失败");
                }
            }
        });
    }
}
