/*
 * Hosts three swipeable pages (world chatroom, moment support, topic groups) under a hand-built
 * tab bar, with a city label, a search entry and a "more" button. Tab clicks move the ViewPager2,
 * and every page change restyles the tabs through initMagicIndicator. A place picked in
 * MapSearchActivity is written into Constant's static location fields. EVENT_LOCATION_FINISH is
 * then posted, which this fragment receives to refresh its city label. The "more" button opens a
 * chatroom shield dialog on the first page and an add-operations popup on the other two.
 */
package com.app.smyy.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.model.LatLng;
import com.app.smyy.R;
import com.app.smyy.bean.City;
import com.app.smyy.bean.Province;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.constant.Constant;
import com.app.smyy.databinding.ChannelFragmentBinding;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.AddFriendActivity;
import com.app.smyy.view.activity.ChooseFriendActivity;
import com.app.smyy.view.activity.MapSearchActivity;
import com.app.smyy.view.activity.ScanActivity;
import com.app.smyy.view.activity.SearchActivity;
import com.app.smyy.view.activity.TopicCreateActivity;
import com.app.smyy.view.adapter.FragmentStateAdapter2;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.dialog.ChatroomConversationShieldDialog;
import com.app.smyy.view.dialog.WorldConversationShieldCityDialog;
import com.app.smyy.view.fragment.ivew.IChannelView;
import com.app.smyy.view.popup.AddressBookAddOperatePopup;
import com.app.smyy.view.presenter.ChannelPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelFragment extends BaseFragment<ChannelFragmentBinding, ChannelPresenter> implements IChannelView, WorldConversationShieldCityDialog.OnBlackCityChangeListener {

    /**
     * Request codes that let onActivityResult tell a friend selection from a map location; they
     * only need to differ from each other.
     */
    private static final int REQUEST_CODE_CHOOSE_FRIEND = 1;
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 4;
    /**
     * Kept so back presses can be handed to the first page.
     */
    private WorldChatroomFragment worldChatroomFragment;
    private final String[] cameraPerm = {Manifest.permission.CAMERA};
    /**
     * Cached provinces for the shield city dialog; null until the presenter first delivers them,
     * and fetched again while null or empty.
     */
    private List<Province> provinceList;

    @Override
    protected ChannelPresenter getPresenter() {
        return new ChannelPresenter(this);
    }

    @Override
    protected void initTitle() {
        // Lets ImmersionBar size the placeholder statusBar view to the system status bar, so the
        // tab bar sits below it.
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @Override
    protected void initView() {
        List<Fragment> mFragments = new ArrayList<>();
        // Page order matters: positions 0, 1 and 2 are hard-coded in the tab clicks, the more
        // button and initMagicIndicator.
        mFragments.add(worldChatroomFragment = new WorldChatroomFragment());
        mFragments.add(new MomentSupportFragment());
        mFragments.add(new TopicGroupFragment());
        FragmentStateAdapter2 pageAdapter = new FragmentStateAdapter2(this, mFragments);
        binding.viewPager.setAdapter(pageAdapter);
        // A limit equal to the page count (3) keeps every page alive once created, so switching
        // tabs does not recreate the world chatroom page.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Restyles the tabs for swipes as well as tab clicks, since both end in
                // onPageSelected.
                initMagicIndicator();
            }
        });

        setLocationUI();
        // Applies the first-page style before any page-change callback has fired.
        initMagicIndicator();

        binding.world.setOnClickListener(onClick);
        binding.support.setOnClickListener(onClick);
        binding.topic.setOnClickListener(onClick);
        binding.cityView.setOnClickListener(onClick);
        binding.more.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Registering also delivers any EventName that was posted as sticky, so a location known
        // before this fragment existed updates the label at once.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onHandleBackPressed() {
        // True only when the world chatroom page exists and consumes the back press itself;
        // otherwise the host handles it.
        return worldChatroomFragment != null && worldChatroomFragment.onHandleBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_FRIEND && resultCode == Activity.RESULT_OK && data != null) {
            // The friends come back as a Serializable extra and are cast unchecked to a list of
            // UserSimpleVo.
            List<UserSimpleVo> choosedFriend = (List<UserSimpleVo>) data.getSerializableExtra("extra_choosed_friend");
            mPresenter.createGroup(choosedFriend);
        } else if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            // Missing coordinates default to 0.
            double lat = data.getDoubleExtra("extra_lat", 0);
            double lng = data.getDoubleExtra("extra_lng", 0);
            // The location goes into static fields shared across the app, not into this fragment.
            // It is then announced by event so that each registered subscriber, including this
            // fragment's onEvent, can read it.
            Constant.latLng = new LatLng(lat, lng);
            Constant.province = data.getStringExtra("extra_province");
            Constant.city = data.getStringExtra("extra_city");
            Constant.district = data.getStringExtra("extra_district");
            // Sent with post, not postSticky, so only subscribers registered at this moment
            // receive it.
            EventBus.getDefault().post(EventName.EVENT_LOCATION_FINISH);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        if (event == EventName.EVENT_LOCATION_FINISH) {
            // The label is reloaded from Constant.city; the event itself carries no data.
            setLocationUI();
        }
    }

    @Override
    public void onBlackCityChange(City city) {
        // Called by the shield city dialog with the chosen city; the presenter applies the change.
        mPresenter.changeBlackCity(city);
    }

    @Override
    public void onGetPcdSuccess(List<Province> data) {
        // A fresh list is built on each delivery, so a null response leaves an empty, non-null
        // cache and the dialog still opens.
        provinceList = new ArrayList<>();
        if (data != null) {
            provinceList.addAll(data);
        }
        // Opening the dialog here completes a shield-city tap that had to fetch the provinces
        // first.
        WorldConversationShieldCityDialog.build(mActivity, provinceList, this);
    }

    private void setLocationUI() {
        binding.cityName.setText(Constant.city);
    }

    /**
     * One listener for all six top-bar views; the clicked view's id picks the action.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.world:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.support:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.topic:
                    binding.viewPager.setCurrentItem(2);
                    break;
                case R.id.cityView:
                    // The chosen place comes back in onActivityResult under
                    // REQUEST_CODE_CHOOSE_ADDRESS.
                    startActivity(MapSearchActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.more:
                    // What "more" does depends on the visible page, matching the icon set for that
                    // page in initMagicIndicator.
                    switch (binding.viewPager.getCurrentItem()) {
                        case 0:
                            // The chatroom options need a full login; otherwise a toast shows and
                            // the presenter starts its login check.
                            if (!UserUtils.getInstance().isFullLogin()) {
                                showToast("请登录");
                                mPresenter.loginVerify();
                                return;
                            }
                            // With no world chatroom loaded there is nothing to configure, so the
                            // tap does nothing.
                            if (ChatConstant.worldChatroom == null) {
                                return;
                            }
                            ChatroomConversationShieldDialog.build(mActivity, ChatConstant.worldChatroom, new ChatroomConversationShieldDialog.OnMuteClickListener() {
                                @Override
                                public void onMuteClick() {
                                    // Muting passes both the chatroom's gId and its gImId.
                                    mPresenter.muteGroup(ChatConstant.worldChatroom.getgId(), ChatConstant.worldChatroom.getgImId());
                                }

                                @Override
                                public void onShieldCityClick() {
                                    // Uses the cached provinces when present. Otherwise it fetches
                                    // them, and onGetPcdSuccess opens the dialog once they arrive.
                                    if (!ListUtils.isListNotEmpty(provinceList)) {
                                        mPresenter.selectPcd();
                                    } else {
                                        WorldConversationShieldCityDialog.build(mActivity, provinceList, ChannelFragment.this);
                                    }
                                }

                                // Left empty, so these two dialog options have no effect from this
                                // screen.
                                @Override
                                public void onEditTopicClick() {
                                }

                                @Override
                                public void onExitClick() {
                                }
                            });
                            break;
                        case 1:
                        case 2:
                            // Anchored to the tapped button and shifted 10dp left, with no dimmed
                            // background; it is destroyed when dismissed.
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
                                            // The chosen friends return in onActivityResult, where
                                            // the presenter creates a group from them.
                                            startActivity(ChooseFriendActivity.class, REQUEST_CODE_CHOOSE_FRIEND);
                                        }

                                        @Override
                                        public void onCreateTopicClick() {
                                            startActivity(TopicCreateActivity.class);
                                        }
                                    })).show();
                            break;
                    }
                    break;
                case R.id.search:
                    startActivity(SearchActivity.class);
                    break;
            }
        }
    };

    private void goScan() {
        // Asks for camera permission, showing a rationale message, before opening the scanner; if
        // it is denied nothing happens.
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

    private void initMagicIndicator() {
        // The selected tab gets the larger sp_18 text, fake bold, the darker colour and a visible
        // indicator. The other two get sp_16, normal weight, the grey colour and a hidden
        // indicator. Page 0 shows the "more" icon, while pages 1 and 2 show the "add" icon.
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                // getDimensionPixelSize already returns pixels, so the size is set in PX units to
                // avoid scaling it a second time.
                binding.worldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_18));
                binding.worldText.getPaint().setFakeBoldText(true);
                binding.worldText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_111111));
                binding.worldTab.setVisibility(View.VISIBLE);

                binding.supportText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.supportText.getPaint().setFakeBoldText(false);
                binding.supportText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.supportTab.setVisibility(View.INVISIBLE);

                binding.topicText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.topicText.getPaint().setFakeBoldText(false);
                binding.topicText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.topicTab.setVisibility(View.INVISIBLE);

                binding.more.setImageResource(R.mipmap.ic_channel_more);
                break;
            case 1:
                binding.worldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.worldText.getPaint().setFakeBoldText(false);
                binding.worldText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.worldTab.setVisibility(View.INVISIBLE);

                binding.supportText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_18));
                binding.supportText.getPaint().setFakeBoldText(true);
                binding.supportText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_111111));
                binding.supportTab.setVisibility(View.VISIBLE);

                binding.topicText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.topicText.getPaint().setFakeBoldText(false);
                binding.topicText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.topicTab.setVisibility(View.INVISIBLE);

                binding.more.setImageResource(R.mipmap.ic_channel_add);
                break;
            case 2:
                binding.worldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.worldText.getPaint().setFakeBoldText(false);
                binding.worldText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.worldTab.setVisibility(View.INVISIBLE);

                binding.supportText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.supportText.getPaint().setFakeBoldText(false);
                binding.supportText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.supportTab.setVisibility(View.INVISIBLE);

                binding.topicText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_18));
                binding.topicText.getPaint().setFakeBoldText(true);
                binding.topicText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_111111));
                binding.topicTab.setVisibility(View.VISIBLE);

                binding.more.setImageResource(R.mipmap.ic_channel_add);
                break;
        }
    }

}
