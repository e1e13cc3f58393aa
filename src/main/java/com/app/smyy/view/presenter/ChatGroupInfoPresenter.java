/*
 * Backs the group info screen: it loads the group and then its members, replaces the group avatar,
 * and mutes, leaves, disbands or invites friends into the group, with every result handed back to
 * the activity in mView. Loading is chained, so the member list is fetched only after the group
 * detail arrives. An avatar change runs as chooseAvatar, then selectOssToken, then uploadImage,
 * then saveGroupInfo, all sharing one params map. The loading dialog is shown once per chain and
 * closed by whichever step ends it, on success or failure. Other screens learn of changes through
 * EventBus posts and the UserUtils cache.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.GroupMute;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventGroupAvatarNameUpdate;
import com.app.smyy.event.EventGroupDelete;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.pictureselector.ImageCropEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatGroupInfoActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.GroupModel;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatGroupInfoPresenter extends BasePresenter {
    
    private final ChatGroupInfoActivity mView;
    
    private final GroupModel groupModel;
    
    private final FileModel fileModel;
    
    
    public ChatGroupInfoPresenter(ChatGroupInfoActivity view) {
        super(view);
        
        mView = view;
        groupModel = new GroupModel();
        fileModel = new FileModel(view);
    }
    
    
    public void selectGroupDetail(int groupId){
        mView.showDialog();
        
        // The dialog shown above stays open on success; the member request started from
        // getGroupDetailSuccess closes it in its finish callback.
        groupModel.selectGroupDetail(groupId, new JsonCallback<BaseData<Group>>() {
            @Override
            public void onSuccess(BaseData<Group> data) {
                getGroupDetailSuccess(data.getData());
            }
            
            @Override
            public void onFail(BaseData<Group> data) {
                // A failure goes through the same handler with null, so the screen closes instead
                // of showing empty data.
                super.onFail(data);
                getGroupDetailSuccess(null);
            }
            
            private void getGroupDetailSuccess(Group data){
                // Both a failed request and a successful reply with no group payload end here.
                if (data == null){
                    mView.dismiss();
                    mView.showToast("获取群聊信息失败");
                    mView.finish();
                    return;
                }
                
                mView.onGetGroupDetailSuccess(data);
                selectGroupMember(groupId);
            }
        });
    }
    
    
    /**
     * Shows no dialog of its own and relies on the caller's dialog, which finish always closes. It
     * asks only for page 1 with a page size of 2000, and never requests further pages.
     */
    public void selectGroupMember(int groupId){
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
                // The view receives null on failure, so onGetGroupMemberSuccess must handle a null
                // list.
                super.onFail(data);
                mView.onGetGroupMemberSuccess(null);
            }
        });
    }
    
    
    /**
     * Opens the gallery for a single image, with the camera allowed and a 1:1 square crop. params
     * must already hold the group's "id", and may hold "gTitle", because saveGroupInfo reads them
     * after "avatar" has been added.
     */
    public void chooseAvatar(Map<String, Object> params){
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(com.luck.picture.lib.config.SelectModeConfig.SINGLE)
                .setCropEngine(new ImageCropEngine(mView, 1.0f, 1.0f))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null selection does nothing, and no dialog is open yet.
                        if (ListUtils.isListNotEmpty(result)){
                            LocalMedia media = result.get(0);
                            String path;
                            // The path is chosen like this: a crop without compression gives the
                            // crop path, any compressed image gives the compress path (a cropped
                            // and compressed image also lands there), and an untouched image gives
                            // the real path.
                            if (media.isCut() && !media.isCompressed()){
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                path = media.getCompressPath();
                            } else {
                                path = media.getRealPath();
                            }
                            
                            selectOssToken(params, path);
                        }
                    }
                    
                    @Override
                    public void onCancel() {
                    
                    }
                });
        
    }
    
    
    /**
     * The dialog opened here is closed by the failure branches below, by uploadImage on failure,
     * or by saveGroupInfo's finish.
     */
    private void selectOssToken(Map<String, Object> params, String path){
        mView.showDialog();
        
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                if (data.getData() != null){
                    uploadImage(params, data.getData(), path);
                } else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }
            
            @Override
            public void onTokenInvalid(BaseData<OssVo> data) {
                // The dialog is dismissed before the base class handles the invalid token.
                mView.dismiss();
                super.onTokenInvalid(data);
            }
            
            @Override
            public void onFail(BaseData<OssVo> data) {
                mView.dismiss();
                super.onFail(data);
            }
        });
    }
    
    /**
     * The caller's params map is changed in place: the string returned by a successful upload is
     * stored under "avatar" before the save.
     */
    private void uploadImage(Map<String, Object> params, OssVo ossVo, String path){
        fileModel.uploadFile(ossVo, path, FileType.userAvatar, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String data) {
                params.put("avatar", data);
                
                saveGroupInfo(params);
            }
            
            @Override
            public void onUploadFailed() {
                // A failed upload ends the chain, so nothing is saved and the old avatar is kept.
                mView.dismiss();
                mView.showToast("文件上传失败");
            }
        });
    }
    
    
    /**
     * Can be called directly as well as at the end of the avatar chain, but it never shows the
     * dialog itself; finish only dismisses it.
     */
    public void saveGroupInfo(Map<String, Object> params){
        groupModel.saveGroupInfo(params, new JsonCallback<BaseData<Group>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }
            
            @Override
            public void onSuccess(BaseData<Group> data) {
                // "id" must be present and boxed as an Integer, or this cast throws. "avatar" and
                // "gTitle" may be absent and then reach the event as null.
                int groupId = (int) params.get("id");
                String groupAvatar = (String) params.get("avatar");
                String groupName = (String) params.get("gTitle");
                
                // The returned group is written to the UserUtils cache so that other screens read
                // the updated data.
                UserUtils.getInstance().putGroupRemark(data.getData());
                
                EventBus.getDefault().post(new EventGroupAvatarNameUpdate(groupId, groupAvatar, groupName));
            }
        });
    }
    
    
    /**
     * Sends only the server group id. The mute state is then flipped locally under the chat-SDK
     * group id, and a single event-name constant is broadcast rather than an event object.
     */
    public void muteGroup(int groupId, String groupEmchatId){
        mView.showDialog();
        
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        
        groupModel.muteGroup(params, new JsonCallback<BaseData<GroupMute>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }
            
            @Override
            public void onSuccess(BaseData<GroupMute> data) {
                UserUtils.getInstance().changeGroupMute(groupEmchatId);
                
                EventBus.getDefault().post(EventName.EVENT_GROUP_MUTE_CHANGE);
            }
        });
    }
    
    
    /**
     * On success, the local chat conversation is deleted along with its messages (true), then the
     * other screens are told and this screen is closed.
     */
    public void exitGroup(int groupId, String emchatGroupId){
        mView.showDialog();
        
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        
        groupModel.exitGroup(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }
            
            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("已成功退出群聊");
                EMClient.getInstance().chatManager().deleteConversation(emchatGroupId, true);
                EventBus.getDefault().post(new EventGroupDelete(groupId, emchatGroupId));
                mView.finish();
            }
        });
    }
    
    
    /**
     * Follows the same steps as exitGroup, using the disband endpoint and a different toast.
     */
    public void disbandGroup(int groupId, String emchatGroupId){
        mView.showDialog();
        
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        
        groupModel.disbandGroup(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }
            
            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("已成功解散群聊");
                EMClient.getInstance().chatManager().deleteConversation(emchatGroupId, true);
                EventBus.getDefault().post(new EventGroupDelete(groupId, emchatGroupId));
                mView.finish();
            }
        });
    }
    
    
    /**
     * On success, the dialog stays open while the member list reloads, and that request's finish
     * closes it. params must hold "groupId" as an Integer for the cast.
     */
    public void inviteFriend2Group(Map<String, Object> params){
        mView.showDialog();
        
        groupModel.inviteFriend2Group(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("邀请成功");
                selectGroupMember((int) params.get("groupId"));
            }
            
            @Override
            public void onFail(BaseData data) {
                // Only the failure path dismisses the dialog here.
                mView.dismiss();
                super.onFail(data);
            }
        });
    }
    
    
}
