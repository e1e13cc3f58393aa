/*
 * Shows and edits the user's privacy settings: which search methods (telephone, nickname, ID rows)
 * can find the user, the talkType choice (all, follow or close rows), a support switch, and an
 * account-deletion entry. loadData fetches the settings with an empty map, and savePrivateSetting
 * sends a filled map through the same presenter method. onGetPrivateSettingInfoSuccess stores the
 * result and redraws the checkboxes from it. Search and talkType rows need that stored result
 * before they respond. Search choices are read from the checkboxes at save time, so each search
 * row toggles its box before saving.
 */
package com.app.smyy.view.activity;

import android.view.Gravity;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.bean.PrivateSetting;
import com.app.smyy.databinding.PrivateSettingActivityBinding;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IPrivateSettingView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.PrivateSettingPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私设置
 **/
public class PrivateSettingActivity extends BaseActivity<PrivateSettingActivityBinding, PrivateSettingPresenter> implements IPrivateSettingView {
    /**
     * Last PrivateSetting received, null until the first successful fetch; savePrivateSetting
     * reads isRecommend from it and search rows resend its talkType.
     */
    private PrivateSetting setting;
    @Override
    protected PrivateSettingPresenter getPresenter() {
        return new PrivateSettingPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        // The switch state comes from the value kept in UserUtils, not from the fetched settings,
        // and changes are stored there and broadcast on EventBus instead of being sent through the
        // presenter.
        binding.supportSb.setChecked(UserUtils.getInstance().isPersonalSupport());
        binding.supportSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserUtils.getInstance().setPersonalSupport(isChecked);
            EventBus.getDefault().post(EventName.EVENT_PERSONAL_SUPPORT_STATUS_CHANGE);
        });
        binding.telephoneView.setOnClickListener(onClick);
        binding.nicknameView.setOnClickListener(onClick);
        binding.idView.setOnClickListener(onClick);
        binding.allView.setOnClickListener(onClick);
        binding.followView.setOnClickListener(onClick);
        binding.closeView.setOnClickListener(onClick);
        binding.destroyAccount.setOnClickListener(onClick);
        binding.supportView.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // An empty map asks only for the current settings; savePrivateSetting calls the same
        // method with userId, isRecommend, talkType and searchType filled in.
        mPresenter.selectPrivateSettingInfo(new HashMap<>());
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            // Before the settings arrive only deletion and the support row work, because every
            // other branch dereferences setting.
            if (setting == null && view.getId() != R.id.destroyAccount && view.getId() != R.id.supportView) {
                return;
            }
            switch (view.getId()){
                case R.id.allView:
                    // allView sends talkType 2, followView 1 and closeView 0;
                    // onGetPrivateSettingInfoSuccess uses the same codes to pick which tick is
                    // visible.
                    savePrivateSetting(2);
                    break;
                case R.id.closeView:
                    savePrivateSetting(0);
                    break;
                case R.id.destroyAccount:
                    OperateConfirmDialog.build(mActivity
                            , R.mipmap.ic_launcher
                            , "您正在注销你的" + getString(R.string.app_name) + "账号"
                            , "注销账号后，你的账号将被清除\n" +
                                    "1.你将无法再登录、使用该账号。\n" +
                                    "2.该手机号码所绑定的微信第三方账号都将解除绑定，使用相同的手机号码再次注册，将被视作一个全新的用户。\n" +
                                    "3.账号下的全部使用记录，包括但不限于个人资料、已发布动态、聊天记录数据等都将被删除且无法被找回。\n" +
                                    "4.账号下的所有资产和权益，包括但不限于未使用完的账户余额、已购服务将被清零且无法恢复。\n" +
                                    "5.若有其他任何疑问，可以点击【在线客服】询问详情。"
                            , Gravity.START
                            , "考虑一下"
                            , "确认注销"
                            , isConfirm -> {
                                // Deletion is requested only on confirm; the cancel button does
                                // nothing.
                                if(isConfirm){
                                    mPresenter.destroyAccount();
                                }
                            });
                    break;
                case R.id.followView:
                    savePrivateSetting(1);
                    break;
                case R.id.idView:
                    // Blocks removing the last search method: if the stored list is exactly ["3"],
                    // tapping the ID row only shows a toast. The check reads setting, not the
                    // checkboxes.
                    if(ListUtils.isListNotEmpty(setting.getSearchType()) && setting.getSearchType().size() == 1 && setting.getSearchType().contains("3")){
                        showToast("请至少保留一种搜索方式");
                        return;
                    }
                    // The box is flipped before saving because savePrivateSetting builds
                    // searchType from checkbox states, while the current talkType is resent
                    // unchanged.
                    binding.idCheckbox.setChecked(!binding.idCheckbox.isChecked());
                    savePrivateSetting(setting.getTalkType());
                    break;
                case R.id.nicknameView:
                    if(ListUtils.isListNotEmpty(setting.getSearchType()) && setting.getSearchType().size() == 1 && setting.getSearchType().contains("2")){
                        showToast("请至少保留一种搜索方式");
                        return;
                    }
                    binding.nicknameCheckbox.setChecked(!binding.nicknameCheckbox.isChecked());
                    savePrivateSetting(setting.getTalkType());
                    break;
                case R.id.supportView:
                    // Only flips the switch; saving and broadcasting are left to the change
                    // listener set in initView.
                    binding.supportSb.setChecked(!binding.supportSb.isChecked());
                    break;
                case R.id.telephoneView:
                    if(ListUtils.isListNotEmpty(setting.getSearchType()) && setting.getSearchType().size() == 1 && setting.getSearchType().contains("1")){
                        showToast("请至少保留一种搜索方式");
                        return;
                    }
                    binding.telephoneCheckbox.setChecked(!binding.telephoneCheckbox.isChecked());
                    savePrivateSetting(setting.getTalkType());
                    break;
            }
        }
    };

    @Override
    public void onGetPrivateSettingInfoSuccess(PrivateSetting data) {
        // A null result closes the page after a toast, so setting stays null and no row ever acts
        // on it.
        if (data == null) {
            showToast("获取隐私设置失败");
            finish();
            return;
        }

        setting = data;

        if (ListUtils.isListNotEmpty(data.getSearchType())) {
            // Search codes are strings: "1" telephone, "2" nickname, "3" ID, the same codes
            // savePrivateSetting writes back.
            binding.telephoneCheckbox.setChecked(data.getSearchType().contains("1"));
            binding.nicknameCheckbox.setChecked(data.getSearchType().contains("2"));
            binding.idCheckbox.setChecked(data.getSearchType().contains("3"));
        }else{//默认三种都可搜索
            binding.telephoneCheckbox.setChecked(true);
            binding.nicknameCheckbox.setChecked(true);
            binding.idCheckbox.setChecked(true);
        }

        // Exactly one of the three ticks is made visible; any other talkType value leaves the
        // previous visibility untouched.
        switch (data.getTalkType()) {
            case 0:
                binding.allCheckbox.setVisibility(View.INVISIBLE);
                binding.followCheckbox.setVisibility(View.INVISIBLE);
                binding.closeCheckbox.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.allCheckbox.setVisibility(View.INVISIBLE);
                binding.followCheckbox.setVisibility(View.VISIBLE);
                binding.closeCheckbox.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.allCheckbox.setVisibility(View.VISIBLE);
                binding.followCheckbox.setVisibility(View.INVISIBLE);
                binding.closeCheckbox.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void savePrivateSetting(int talkType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtils.getInstance().getUserId());
        params.put("isRecommend", setting.getIsRecommend());
        params.put("talkType", talkType);

        // Each ticked box adds its code and a comma; with telephone and ID ticked this gives
        // "1,3,", cut to "1,3" below.
        StringBuilder sb = new StringBuilder();
        if(binding.telephoneCheckbox.isChecked()){
            sb.append("1").append(",");
        }
        if(binding.nicknameCheckbox.isChecked()){
            sb.append("2").append(",");
        }
        if(binding.idCheckbox.isChecked()){
            sb.append("3").append(",");
        }
        // If no box is ticked the searchType key is left out of the request entirely.
        if(!StringUtils.isNoChars(sb.toString())){
            params.put("searchType", sb.substring(0,sb.length() - 1));
        }
        mPresenter.selectPrivateSettingInfo(params);
    }
}
