/*
 * Loads a product post and related data for GoodDetailActivity using MomentModel and FriendModel.
 * The detail request and the follow-up list of the same author's products form one chain that
 * shares a single loading dialog. The dialog opens before the detail request and, when data
 * arrives, closes only when the recommendation request finishes. Friend relation, collect and
 * follow requests run without a dialog. Collect and follow report success by posting events that
 * carry the id rather than by calling the view.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Moment;
import com.app.smyy.enums.MomentType;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.event.EventMomentCollect;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodDetailPresenter extends BasePresenter {
    private final GoodDetailActivity mView;

    private final MomentModel momentModel;
    private final FriendModel friendModel;

    public GoodDetailPresenter(GoodDetailActivity view) {
        super(view);
        mView = view;

        momentModel = new MomentModel();
        friendModel = new FriendModel();
    }

    /**
     * There is no finish override here, so the dialog is dismissed explicitly on token expiry, on
     * failure and on empty data. When data is present the dialog stays open, and the author id
     * from getnUId() starts selectRecommendGood, whose finish closes it.
     */
    public void selectGoodDetail(int id) {
        mView.showDialog();
        momentModel.selectMomentDetail(id, new JsonCallback<BaseData<Moment>>() {
            @Override
            public void onTokenInvalid(BaseData<Moment> response) {
                mView.dismiss();
                super.onTokenInvalid(response);
            }

            @Override
            public void onSuccess(BaseData<Moment> response) {
                if (response.getData() != null) {
                    mView.onGetGoodDetailSuccess(response.getData());
                    selectRecommendGood(response.getData().getnUId());
                } else {
                    mView.dismiss();
                    mView.onGetGoodDetailSuccess(null);
                }
            }

            @Override
            public void onFail(BaseData<Moment> response) {
                mView.dismiss();
                super.onFail(response);
                mView.onGetGoodDetailSuccess(null);
            }
        });
    }

    /**
     * Requests the first page of up to 10 posts of type MomentType.GOOD by user uId. Every value
     * is sent as a string; for example, uId 42 becomes "42". After the default handling, a failure
     * hands null to onGetGoodListSuccess.
     */
    public void selectRecommendGood(int uId) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("type", String.valueOf(MomentType.GOOD.getValue()));
        map.put("userId", String.valueOf(uId));
        momentModel.selectMomentList(map, new JsonCallback<BaseData<List<Moment>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Moment>> response) {
                mView.onGetGoodListSuccess(response.getData());
            }

            @Override
            public void onFail(BaseData<List<Moment>> response) {
                super.onFail(response);
                mView.onGetGoodListSuccess(null);
            }
        });
    }

    public void selectFriendRelation(int userId) {
        friendModel.selectFriendRelation(userId, new JsonCallback<BaseData<FriendRelation>>() {
            @Override
            public void onSuccess(BaseData<FriendRelation> response) {
                mView.onGetFriendRelationSuccess(response.getData());
            }
        });
    }

    /**
     * The same id is sent to the server and placed in EventMomentCollect. Failures are left to
     * JsonCallback's defaults and post nothing.
     */
    public void collectGood(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        momentModel.collectMoment(map, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData response) {
                EventBus.getDefault().post(new EventMomentCollect(id));
            }
        });
    }

    /**
     * Works like collectGood: EventFollowUser with the followed id is posted only after a
     * successful request.
     */
    public void followUser(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        friendModel.followUser(map, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData response) {
                EventBus.getDefault().post(new EventFollowUser(id));
            }
        });
    }
}
