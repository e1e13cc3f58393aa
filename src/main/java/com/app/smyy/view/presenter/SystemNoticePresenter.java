/*
 * Loads the system-notice list for SystemNoticeActivity and marks notices as read. SystemModel
 * makes the request, and the callbacks pass results back to the activity. After a successful read,
 * an EventMessageRead event is posted on EventBus so other screens can update.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserToMessage;
import com.app.smyy.event.EventMessageRead;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.SystemNoticeActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SystemNoticePresenter extends BasePresenter {

    private final SystemNoticeActivity mView;
    private final SystemModel systemModel;

    public SystemNoticePresenter(SystemNoticeActivity view) {
        super(view);
        this.mView = view;
        this.systemModel = new SystemModel();
    }

    // 获取系统通知
    public void selectSystemNotice(Map<String, String> map) {
        // The loading dialog opened here is closed in finish().
        mView.showDialog();
        systemModel.selectSystemNotice(map, new JsonCallback<BaseData<List<UserToMessage>>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserToMessage>> data) {
                mView.onGetSystemNoticeSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<UserToMessage>> data) {
                super.onFail(data);
                // A failed request hands null to the same success method, so the view must treat
                // null as the error or empty case.
                mView.onGetSystemNoticeSuccess(null);
            }
        });
    }

    // 阅读消息
    public void readMessage(int type, int utmId) {
        Map<String, Object> params = new HashMap<>();
        // An id of 0 means no "id" key is sent, so the request carries only "type".
        if (utmId != 0) {
            params.put("id", utmId);
        }
        params.put("type", type);
        systemModel.readSystemMessage(params, new JsonCallback<BaseData>() {

            @Override
            public void onSuccess(BaseData data) {
                // The event carries utmId as given, which includes 0 when no id was sent.
                EventBus.getDefault().post(new EventMessageRead(utmId));
            }
        });
    }

}
