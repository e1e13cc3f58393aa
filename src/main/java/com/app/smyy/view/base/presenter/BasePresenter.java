/*
 * Drives one-click login for any view. SecVerify pre-verification and a token come first, then a
 * server quick-login that stores the user id, token and info, then a chat-server login and a
 * background load of remarks, groups, mute and block lists and the home chatroom. Each step starts
 * the next from its success callback, so the order is fixed: loginVerify, quickLogin, emchatLogin,
 * selectChatConfig, onEmchatLoginSuccess. The view's loading dialog stays up across the steps and
 * is dismissed at the end or on a failure path. Results from SDK callbacks and the worker thread
 * reach the view through a main-looper handler.
 */
package com.app.smyy.view.base.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.smyy.R;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.FriendRemarkVo;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.emchat.utils.HMSPushHelper;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.MobLoginPage;
import com.app.smyy.view.base.iview.IBaseView;
import com.app.smyy.view.model.ChatModel;
import com.app.smyy.view.model.FriendModel;
import com.app.smyy.view.model.GroupModel;
import com.app.smyy.view.model.TopicModel;
import com.app.smyy.view.model.UserModel;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.convert.StringConvert;
import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter {
    private final IBaseView mView;
    /**
     * Bound to the main looper so that view calls made from SDK callbacks and from the worker
     * thread in selectChatConfig run on the UI thread.
     */
    private final Handler mainHandler;
    private final UserModel userModel;

    private final FriendModel friendModel;
    private final GroupModel groupModel;
    private final ChatModel chatModel;
    private final TopicModel topicModel;

    public BasePresenter(IBaseView view) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.mView = view;
        userModel = new UserModel();
        friendModel = new FriendModel();
        groupModel = new GroupModel();
        chatModel = new ChatModel();
        topicModel = new TopicModel();
    }

    /**
     * sdk授权
     */
    public void loginVerify() {
        // An unsupported device goes straight to the fail callback before any dialog is shown, so
        // there is nothing to dismiss.
        if (!SecVerify.isVerifySupport()) {
            mView.onMobPreVerifyFail();
            return;
        }
        mView.showDialog();
        //授权页调起的超时时间
        SecVerify.setTimeOut(5000);
        SecVerify.autoFinishOAuthPage(true);//设置登录完成后是否自动关闭授权页
        SecVerify.setDebugMode(true);
        // Pre-verification must complete before verify is called; its success hands over to the
        // token request below.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                mView.dismiss();

                mView.onMobPreVerifySuccess();
                // The custom page class is set just before verify so that the authorization page
                // it opens uses it.
                SecVerify.setAdapterClass(MobLoginPage.class);
                // A token continues to quickLogin; a failure only closes SecVerify's progress
                // dialog and shows a one-click-login error toast.
                SecVerify.verify(null, new GetTokenCallback() {
                    @Override
                    public void onComplete(VerifyResult data) {
                        // tip:data中包含string类型的opToken,token和operator
                        quickLogin(data);
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        // 确保进度条对话框关闭
                        CommonProgressDialog.dismissProgressDialog();
                        mView.showToast("一键登录出错");
                    }
                });
            }

            @Override
            public void onFailure(VerifyException e) {
                mView.dismiss();
                mView.onMobPreVerifyFail();
            }
        });
    }


    /**
     * Sends the three values from VerifyResult to the server. On success it stores uId, uToken and
     * the full login info in UserUtils before calling emchatLogin, which reads that user id to
     * build the chat account name.
     */
    private void quickLogin(VerifyResult verifyResult) {
        mView.showDialog("登录中...");
        Map<String, String> params = new HashMap<>();
        params.put("opToken", verifyResult.getOpToken());
        params.put("operator", verifyResult.getOperator());
        params.put("token", verifyResult.getToken());
        userModel.mobQuickLogin(params, new JsonCallback<BaseData<LoginInfo>>() {
            @Override
            public void onSuccess(BaseData<LoginInfo> response) {
                CommonProgressDialog.dismissProgressDialog(); // 该方法需在登录请求有结果后主动调用
                UserUtils.getInstance().setUserId(response.getData().getuId());
                UserUtils.getInstance().setToken(response.getData().getuToken());
                UserUtils.getInstance().setUserinfo(response.getData());
                emchatLogin();
            }

            @Override
            public void onFail(BaseData<LoginInfo> data) {
                CommonProgressDialog.dismissProgressDialog();
                super.onFail(data);
            }
        });
    }

    /**
     * Logs into the chat server as "user-" plus the stored user id, so UserUtils must already hold
     * the id; for user 42 the account is user-42. The temporary account and any previous chat
     * session are closed first.
     */
    public void emchatLogin() {

        Log.e("fsw--", "emchatLogin");
        //退出临时账号
        chatModel.exitTemporaryAccount();

        UserUtils.getInstance().emchatLogout();
        EMClient.getInstance().login("user-" + UserUtils.getInstance().getUserId(), "EMCHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {

            @Override
            public void onSuccess() {
                selectChatConfig();

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                // Error code 200 takes the same path as success. Any other code runs on the main
                // thread: it dismisses the dialog, toasts "code--message" and calls
                // onEmchatLoginFailed.
                if (code == 200) {
                    selectChatConfig();
                } else {
                    mainHandler.post(() -> {
                        mView.dismiss();
                        mView.showToast(code + "--" + message);
                        onEmchatLoginFailed();
                    });
                }
            }
        });
    }

    /**
     * Runs on a new thread because each model call's response is converted and parsed inline, one
     * after another. Every fetch has its own try/catch, so a failed or malformed response only
     * leaves that one cache unset while the rest still load.
     */
    private void selectChatConfig() {
        new Thread(() -> {
            // The push nickname is updated only when user info exists and the nickname has
            // characters.
            if (UserUtils.getInstance().getUserinfo() != null && !StringUtils.isNoChars(UserUtils.getInstance().getUserinfo().getuNickname())) {
                try {
                    EMClient.getInstance().pushManager().updatePushNickname(
                            UserUtils.getInstance().getUserinfo().getuNickname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            HMSPushHelper.getInstance().getHMSToken(mView.getContext());
            //环信：获取所有会话
            EMClient.getInstance().chatManager().loadAllConversations();

            //获取所有备注信息
            try {
                // Each block turns the response into a string, parses it with Gson into BaseData
                // of the expected type, and stores getData() in UserUtils.
                BaseData<List<FriendRemarkVo>> baseData = GsonConvert.fromJson(new StringConvert().convertResponse(friendModel.selectFriendRemark()), new TypeToken<BaseData<List<FriendRemarkVo>>>() {
                }.getType());
                UserUtils.getInstance().setFriendRemark(baseData.getData());
            } catch (Throwable throwable) {
                throwable.printStackTrace();

            }


            //获取所有群信息
            try {
                BaseData<List<Group>> baseData = GsonConvert.fromJson(new StringConvert().convertResponse(groupModel.selectGroupList()), new TypeToken<BaseData<List<Group>>>() {
                }.getType());
                UserUtils.getInstance().setGroupRemark(baseData.getData());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }


            //获取免打扰群列表
            try {
                BaseData<List<String>> baseData = GsonConvert.fromJson(new StringConvert().convertResponse(groupModel.selectGroupMuteList()), new TypeToken<BaseData<List<String>>>() {
                }.getType());
                UserUtils.getInstance().setGroupMuteList(baseData.getData());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // 屏蔽用户列表
            try {
                BaseData<List<UserSimpleVo>> baseData = GsonConvert.fromJson(new StringConvert().convertResponse(friendModel.selectShieldUser()), new TypeToken<BaseData<List<UserSimpleVo>>>() {
                }.getType());
                UserUtils.getInstance().setBlackEmchatIdMap(baseData.getData());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }


            //首页聊天室
            try {
                // Topic 1 is fetched as the home-page chatroom and kept in the static
                // ChatConstant.worldChatroom.
                BaseData<Group> baseData = GsonConvert.fromJson(new StringConvert().convertResponse(topicModel.selectTopicDetail(1)), new TypeToken<BaseData<Group>>() {
                }.getType());
                ChatConstant.worldChatroom = baseData.getData();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // Once every load has run, whether it succeeded or not, this returns to the main
            // thread to close the dialog and run the success steps.
            mainHandler.post(() -> {
                mView.dismiss();
                onEmchatLoginSuccess();
            });
        }).start();

    }

    /**
     * 登录成功
     */
    public void onEmchatLoginSuccess() {

        // Announces the login through EventBus with EVENT_LOGIN_SUCCESS, then closes the SecVerify
        // authorization page.
        mView.showToast(R.string.login_success);
        EventBus.getDefault().post(EventName.EVENT_LOGIN_SUCCESS);
        SecVerify.finishOAuthPage();
    }

    /**
     * 环信账号登录失败
     */
    public void onEmchatLoginFailed() {
        // Reached from emchatLogin's error path, after quickLogin has already stored the user id,
        // token and info.
        UserUtils.getInstance().logout();
    }
}
