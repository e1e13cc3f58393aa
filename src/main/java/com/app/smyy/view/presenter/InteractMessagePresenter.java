/*
 * Lists interaction messages and marks them read for InteractMessageActivity via SystemModel.
 * Listing shows a loading dialog and reports null to the view on failure. Marking as read runs
 * without a dialog and announces success through an EventMessageRead event rather than through the
 * view.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.NewsMessageVo;
import com.app.smyy.event.EventMessageRead;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.InteractMessageActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InteractMessagePresenter extends BasePresenter {
    private final InteractMessageActivity mView;

    private final SystemModel systemModel;

    public InteractMessagePresenter(InteractMessageActivity view) {
        super(view);
        mView = view;

        systemModel = new SystemModel();
    }

    public void selectInteractMessage(Map<String, String> queryMap) {
        mView.showDialog();
        systemModel.selectInteractMessage(queryMap, new JsonCallback<BaseData<List<NewsMessageVo>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<NewsMessageVo>> response) {
                mView.onGetInteractMessageSuccess(response.getData());
            }

            @Override
            public void onFail(BaseData<List<NewsMessageVo>> response) {
                super.onFail(response);
                mView.onGetInteractMessageSuccess(null);
            }
        });
    }

    /**
     * An id of 0 is left out of the request, so the map is sent empty: readMessage(0) sends {}
     * while readMessage(7) sends {id=7}. The event carries the given id, 0 included, and is posted
     * only after success.
     */
    public void readMessage(int id) {
        Map<String, Object> map = new HashMap<>();
        if (id != 0) {
            map.put("id", id);
        }
        systemModel.readInteractMessage(map, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData response) {
                EventBus.getDefault().post(new EventMessageRead(id));
            }
        });
    }
}
