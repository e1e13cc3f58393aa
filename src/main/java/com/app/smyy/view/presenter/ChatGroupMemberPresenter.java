/*
 * Drives the group member list screen: it loads the group's members into the activity and removes
 * a member. After a successful removal, the list is reloaded and an EventBus event carrying the
 * group and user ids is posted so that other screens can drop the member. The loading dialog
 * opened by removeMemberFromGroup is closed either by its own failure path or by the reload's
 * finish callback.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.event.EventGroupMemberDelete;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.ChatGroupMemberActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.GroupModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatGroupMemberPresenter extends BasePresenter {
    
    private final ChatGroupMemberActivity mView;
    
    private final GroupModel groupModel;
    
    
    public ChatGroupMemberPresenter(ChatGroupMemberActivity view) {
        super(view);
        
        mView = view;
        
        groupModel = new GroupModel();
    }
    
    
    /**
     * Requests only page 1 with a page size of 2000; on failure the view receives null.
     */
    public void selectGroupMember(int groupId){
        mView.showDialog();
        
        Map<String, String> params = new HashMap<>();
        params.put("groupId", String.valueOf(groupId));
        params.put("pageNo", "1");
        params.put("pageSize", "2000");
        
        groupModel.selectGroupMember(params, new JsonCallback<BaseData<List<UserSimpleVoFans>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }
            
            @Override
            public void onSuccess(BaseData<List<UserSimpleVoFans>> data) {
                mView.onGetGroupMemberSuccess(data.getData());
            }
            
            @Override
            public void onFail(BaseData<List<UserSimpleVoFans>> data) {
                super.onFail(data);
                mView.onGetGroupMemberSuccess(null);
            }
        });
    }
    
    
    /**
     * Both ids are sent boxed as Integer values in the request map.
     */
    public void removeMemberFromGroup(int groupId, int userId){
        mView.showDialog();
        
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("userId", userId);
        
        groupModel.removeMemberFromGroup(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // The reload opens its own dialog and closes it in finish, which ends the dialog
                // opened at the start of this method.
                selectGroupMember(groupId);
                EventBus.getDefault().post(new EventGroupMemberDelete(groupId, userId));
            }
            
            @Override
            public void onFail(BaseData data) {
                // Failure does not reload, so the dialog is dismissed here.
                mView.dismiss();
                super.onFail(data);
            }
        });
        
    }
    
}
