/*
 * Creates a group chat from the users picked in the chat list and opens it. A loading dialog
 * covers the request and is hidden in finish.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.ChatFragment;
import com.app.smyy.view.model.GroupModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatFragmentPresenter extends BasePresenter {

    private final ChatFragment mView;
    private final GroupModel groupModel;

    public ChatFragmentPresenter(ChatFragment view) {
        super(view);
        this.mView = view;
        groupModel = new GroupModel();
    }

    /**
     * Ids are joined with commas and no trailing comma. For example, users 3 and 7 give "3,7".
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
                // A success without group data only shows the toast. Otherwise the group's remark
                // is stored locally before the group chat screen opens.
                if (data.getData() != null){
                    Group group = data.getData();
                    UserUtils.getInstance().putGroupRemark(group);
                    ChatGroupActivity.goIntent(mView.requireActivity(), group.getgImId(), group.getgId(), group.getgType());
                }
            }
        });
    }
}
