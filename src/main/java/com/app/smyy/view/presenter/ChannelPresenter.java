/*
 * Handles the channel screen's server calls: creating a group from picked users, toggling a
 * group's mute, loading the province list and saving a blocked city. Each call except the city
 * save shows a loading dialog and hides it in finish.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.City;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.GroupMute;
import com.app.smyy.bean.Province;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.ChannelFragment;
import com.app.smyy.view.model.GroupModel;
import com.app.smyy.view.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChannelPresenter extends BasePresenter {

    private final ChannelFragment mView;
    private final GroupModel groupModel;
    private final SystemModel systemModel;

    public ChannelPresenter(ChannelFragment view) {
        super(view);
        this.mView = view;
        groupModel = new GroupModel();
        systemModel = new SystemModel();
    }

    /**
     * Builds a comma-separated id list with no trailing comma. For example, users with ids 3, 7
     * and 9 give "3,7,9".
     */
    public void createGroup(List<UserSimpleVo> list){
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i).getuId());
            if (i < (list.size() - 1))
                stringBuilder.append(",");
        }
        params.put("ids", stringBuilder.toString());
        groupModel.createGroup(params, new JsonCallback<BaseData<Group>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Group> data) {
                mView.showToast("创建成功");
                // On success the group's remark is stored locally before the group chat opens. The
                // chat opens with the group's IM id, id and type.
                if (data.getData() != null){
                    Group group = data.getData();
                    UserUtils.getInstance().putGroupRemark(group);
                    ChatGroupActivity.goIntent(mView.requireActivity(), group.getgImId(), group.getgId(), group.getgType());
                }
            }
        });
    }

    public void muteGroup(int groupId, String groupEmchatId){
        mView.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", groupId);
        groupModel.muteGroup(map, new JsonCallback<BaseData<GroupMute>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<GroupMute> data) {
                // The local mute state is flipped by the group's IM id, and an event is posted so
                // other screens refresh their mute display.
                UserUtils.getInstance().changeGroupMute(groupEmchatId);
                EventBus.getDefault().post(EventName.EVENT_GROUP_MUTE_CHANGE);
            }
        });
    }

    public void selectPcd(){
        mView.showDialog();
        systemModel.selectPcd(new JsonCallback<BaseData<List<Province>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Province>> data) {
                mView.onGetPcdSuccess(data.getData());
            }
        });
    }

    /**
     * Sends the city's name, id and parent id. No dialog is shown and the response is not used.
     */
    public void changeBlackCity(City city){
        Map<String, Object> params = new HashMap<>();
        params.put("cityName", city.getName());
        params.put("id", city.getCityId());
        params.put("parentId", city.getParentId());
        systemModel.changeBlackCity(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {

            }
        });
    }
}
