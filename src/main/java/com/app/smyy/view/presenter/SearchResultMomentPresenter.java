/*
 * Backs SearchResultMomentFragment: it searches moments, likes a moment and sends a comment. Likes
 * are reported through EventBus so subscribers elsewhere can update the same moment.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.Moment;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.SearchResultMomentFragment;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchResultMomentPresenter extends BasePresenter {

    private final SearchResultMomentFragment mView;
    private final MomentModel momentModel;

    public SearchResultMomentPresenter(SearchResultMomentFragment mView) {
        super(mView);
        this.mView = mView;
        this.momentModel = new MomentModel();
    }

    /**
     * Shows no dialog. After a failure and the default handling, the view's success method
     * receives null, so it must accept a null list.
     */
    public void searchMoment(Map<String, String> params) {
        momentModel.searchMoment(params, new JsonCallback<BaseData<List<Moment>>>(){
            @Override
            public void onSuccess(BaseData<List<Moment>> result) {
                mView.onGetMomentListSuccess(result.getData());
            }

            @Override
            public void onFail(BaseData<List<Moment>> result) {
                super.onFail(result);
                mView.onGetMomentListSuccess(null);
            }
        });
    }

    /**
     * Sends the moment id under "id". The like event carries that id and the current user's simple
     * profile from UserUtils, which is read when the response arrives.
     */
    public void momentLike(int momentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        momentModel.momentLike(params, new JsonCallback<BaseData>(){
            @Override
            public void onSuccess(BaseData result) {
                EventBus.getDefault().post(new EventMomentLike(momentId, UserUtils.getInstance().getUserSimpleVo()));
            }
        });
    }

    /**
     * The returned Comment is not passed on, and the view only gets a toast. Showing the new
     * comment is left to the view.
     */
    public void sendComment(Map<String, Object> params) {
        mView.showDialog();
        momentModel.sendComment(params, new JsonCallback<BaseData<Comment>>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Comment> result) {
                mView.showToast("评论成功");
            }
        });
    }
}
