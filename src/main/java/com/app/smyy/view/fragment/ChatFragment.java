/*
 * Shows two pages in a ViewPager2, a message list and an address book, under a pair of custom tabs
 * whose look follows the current page. Tab taps and page swipes both reach initMagicIndicator
 * through the page-change callback, so highlighting has a single path. The plus button opens a
 * popup of four actions. Creating a group goes out to a friend chooser and comes back through
 * onActivityResult to the presenter; scanning first asks for the camera permission.
 */
package com.app.smyy.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.ChatFragmentBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.view.activity.AddFriendActivity;
import com.app.smyy.view.activity.ChooseFriendActivity;
import com.app.smyy.view.activity.ScanActivity;
import com.app.smyy.view.activity.TopicCreateActivity;
import com.app.smyy.view.adapter.FragmentStateAdapter2;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IChatFragmentView;
import com.app.smyy.view.popup.AddressBookAddOperatePopup;
import com.app.smyy.view.presenter.ChatFragmentPresenter;
import com.app.smyy.view.widget.FTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话：消息、通讯录 两个页面
 */
public class ChatFragment extends BaseFragment<ChatFragmentBinding, ChatFragmentPresenter> implements IChatFragmentView {

    /**
     * Links the chooser started from the popup to the result handled in onActivityResult, so both
     * places must use this value.
     */
    private static final int REQUEST_CODE_CHOOSE_FRIEND = 1;
    private final String[] cameraPerm = {Manifest.permission.CAMERA};

    @Override
    protected ChatFragmentPresenter getPresenter() {
        return new ChatFragmentPresenter(this);
    }

    @Override
    protected void initTitle() {
        // Sizes the status-bar placeholder view in the layout to the system status bar height, so
        // the tabs sit below it.
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @Override
    protected void initView() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MessageFragment());
        mFragments.add(new AddressBookFragment());
        binding.viewPager.setAdapter(new FragmentStateAdapter2(this, mFragments));
        // A limit equal to the page count keeps both pages alive off screen, so switching tabs
        // does not rebuild either of them.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs both for swipes and for the setCurrentItem calls made by the tab clicks.
                initMagicIndicator();
            }
        });
        // Styles the tabs for the starting page without waiting for a page change.
        initMagicIndicator();

        binding.conversation.setOnClickListener(onClick);
        binding.addressBook.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result that carries data goes on; a cancelled chooser returns without
        // creating anything.
        if (requestCode == REQUEST_CODE_CHOOSE_FRIEND && resultCode == Activity.RESULT_OK && data != null) {
            // The chosen users are read as a serializable list under this key and passed to the
            // presenter as they are.
            List<UserSimpleVo> choosedFriend = (List<UserSimpleVo>) data.getSerializableExtra("extra_choosed_friend");
            mPresenter.createGroup(choosedFriend);
        }
    }

    /**
     * One listener serves the two tabs and the plus button, choosing by view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.conversation:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.addressBook:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.add:
                    // The popup is anchored to the plus button and shifted 10dp to the left, with
                    // no dimmed backdrop. It is destroyed on dismiss, so each tap builds a fresh
                    // one.
                    new XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .atView(v)
                            .offsetX(-DisplayUtils.dp2px(10.0f))
                            .hasShadowBg(false)
                            .asCustom(new AddressBookAddOperatePopup(mActivity).setOnOperateClickListener(new AddressBookAddOperatePopup.OnOperateClickListener() {
                                @Override
                                public void onAddFriendClick() {
                                    startActivity(AddFriendActivity.class);
                                }

                                @Override
                                public void onSweepClick() {
                                    goScan();
                                }

                                @Override
                                public void onCreateGroupClick() {
                                    // Started for a result, so the chosen friends come back
                                    // through onActivityResult.
                                    startActivity(ChooseFriendActivity.class, REQUEST_CODE_CHOOSE_FRIEND);
                                }

                                @Override
                                public void onCreateTopicClick() {
                                    startActivity(TopicCreateActivity.class);
                                }
                            })).show();
                    break;
            }
        }
    };

    private void goScan() {
        // Asks for the camera permission and shows this explanation. ScanActivity opens only once
        // the permission is granted; a denial does nothing.
        getPermission(this, cameraPerm, "扫描二维码需要相机权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                startActivity(ScanActivity.class);
            }

            @Override
            public void onDeny() {
            }
        });
    }

    /**
     * 选中tab高亮
     */
    private void initMagicIndicator() {
        // Reads the pager rather than taking a position, so the result is right whichever path
        // called it.
        int current = binding.viewPager.getCurrentItem();
        setTabUI(binding.conversationText, binding.conversationTab, current == 0);
        setTabUI(binding.addressBookText, binding.addressBookTab, current == 1);
    }

    private void setTabUI(FTextView text, ImageView tab, boolean isChecked) {
        // The dimension is already in pixels, so the unit is set to px to avoid scaling it twice.
        // The selected tab is larger, bold and darker, and only its underline image shows.
        // INVISIBLE keeps the other underlines' space, so the tab row does not shift.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(isChecked ? R.dimen.sp_18 : R.dimen.sp_16));
        text.getPaint().setFakeBoldText(isChecked);
        text.setTextColor(ContextCompat.getColor(mActivity, isChecked ? R.color.color_111111 : R.color.color_666666));
        tab.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }
}
