/*
 * Drives the collection screen: it loads collected moments with caller-supplied parameters and
 * lets the user collect a moment. The list call shows a dialog, closes it in finish, and sends the
 * list to the view on success or null on failure. collectGood shows no dialog and never calls the
 * view. Its only effect on success is an EventMomentCollect posted on the default EventBus, which
 * subscribers can use to update.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.GoodCollection;
import com.app.smyy.event.EventMomentCollect;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.CollectActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollectPresenter extends BasePresenter {
    private final MomentModel momentModel;

    private final CollectActivity mView;

    public CollectPresenter(CollectActivity view) {
        super(view);
        mView = view;
        momentModel = new MomentModel();
    }

    public void selectGoodCollection(Map<String, String> params){
        mView.showDialog();
        momentModel.selectMomentCollection(params, new JsonCallback<BaseData<List<GoodCollection>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<GoodCollection>> data) {
                mView.onGetGoodCollectionSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<GoodCollection>> data) {
                super.onFail(data);
                mView.onGetGoodCollectionSuccess(null);
            }
        });
    }


    /*收藏动态*/
    public void collectGood(int momentId){
        Map<String,Object> params = new HashMap<>();
        // The id is boxed into a Map<String,Object> because collectMoment takes object values,
        // unlike the String map used for listing.
        params.put("id",momentId);
        momentModel.collectMoment(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // momentId is captured by the callback, so the posted event carries the same id
                // that was sent in the request.
                EventBus.getDefault().post(new EventMomentCollect(momentId));
            }
        });
    }
}
