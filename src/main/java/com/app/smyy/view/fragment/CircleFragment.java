/*
 * Shows three moment lists in a ViewPager2 with custom tabs and keeps unread counts for the second
 * and third tabs. Counts are loaded after EventBus registration in loadData and reloaded on login,
 * logout and read events. When fully logged in, the presenter fetches them; otherwise
 * onGetFriendFollowCircleUnreadCountSuccess is called directly with zeros. Every change of page or
 * counts redraws all tabs through initMagicIndicator, which reads the stored counts and the
 * current page.
 */
package com.app.smyy.view.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.R;
import com.app.smyy.databinding.CircleFragmentBinding;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.SearchActivity;
import com.app.smyy.view.adapter.FragmentStateAdapter2;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.ICircleView;
import com.app.smyy.view.presenter.CirclePresenter;
import com.app.smyy.view.widget.FTextView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子：附近、好友、关注 三个动态列表
 */
public class CircleFragment extends BaseFragment<CircleFragmentBinding, CirclePresenter> implements ICircleView {

    // 好友动态未读数
    private int friendCount;
    // 关注动态未读数
    private int followCount;

    @Override
    protected CirclePresenter getPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @Override
    protected void initView() {
        List<Fragment> mFragments = new ArrayList<>();
        // Pages 0, 1 and 2 are built with arguments 1, 2 and 3. The tab clicks and the indicator
        // work with page positions, not with these arguments.
        mFragments.add(MomentListFragment.newInstance(1));
        mFragments.add(MomentListFragment.newInstance(2));
        mFragments.add(MomentListFragment.newInstance(3));
        binding.viewPager.setAdapter(new FragmentStateAdapter2(this, mFragments));
        // All three lists stay alive off screen, so switching tabs keeps what they have loaded.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Restyles the tabs and badges, since the current page decides which of a tab's
                // two badges shows.
                initMagicIndicator();
            }
        });
        initMagicIndicator();

        binding.nearly.setOnClickListener(onClick);
        binding.friend.setOnClickListener(onClick);
        binding.follow.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Registered before the first fetch, so the events handled in onEvent can trigger later
        // refreshes. These run on the main thread and may touch views.
        EventBus.getDefault().register(this);
        selectCircleCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        // Any other event is ignored.
        switch (event) {
            case EVENT_LOGIN_SUCCESS:
            case EVENT_LOGOUT:
            case EVENT_READ_FRIEND_CIRCLE:
            case EVENT_READ_FOLLOW_CIRCLE:
                // Each refresh replaces both stored counts together.
                selectCircleCount();
                break;
        }
    }

    @Override
    public void onGetFriendFollowCircleUnreadCountSuccess(int friendCircleUnreadCount, int followCircleUnreadCount) {
        friendCount = friendCircleUnreadCount;
        followCount = followCircleUnreadCount;
        initMagicIndicator();
    }

    /**
     * 未读数（未登录时为0）
     */
    private void selectCircleCount() {
        // Only a full login goes to the presenter. Anything else sends zeros through the same
        // callback, which hides every badge.
        if (UserUtils.getInstance().isFullLogin()) {
            mPresenter.selectCircleCount();
        } else {
            onGetFriendFollowCircleUnreadCountSuccess(0, 0);
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.nearly:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.friend:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.follow:
                    binding.viewPager.setCurrentItem(2);
                    break;
                case R.id.search:
                    startActivity(SearchActivity.class);
                    break;
            }
        }
    };

    /**
     * 选中tab高亮，未读数：当前页显示红点，其他页显示数量
     */
    private void initMagicIndicator() {
        int current = binding.viewPager.getCurrentItem();
        setTabUI(binding.nearlyText, binding.nearlyTab, current == 0);
        setTabUI(binding.friendText, binding.friendTab, current == 1);
        setTabUI(binding.followText, binding.followTab, current == 2);
        // The first tab has no count, so only the second and third get badges.
        setCountUI(binding.friendCount, binding.friendPoint, friendCount, current == 1);
        setCountUI(binding.followCount, binding.followPoint, followCount, current == 2);
    }

    private void setTabUI(FTextView text, ImageView tab, boolean isChecked) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(isChecked ? R.dimen.sp_18 : R.dimen.sp_16));
        text.getPaint().setFakeBoldText(isChecked);
        text.setTextColor(ContextCompat.getColor(mActivity, isChecked ? R.color.color_111111 : R.color.color_666666));
        tab.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }

    private void setCountUI(TextView countView, View point, int count, boolean isChecked) {
        // Caps the text: 99 shows as 99, and 100 or more shows as 99+.
        countView.setText(count < 100 ? String.valueOf(count) : "99+");
        // Worked cases: a count of 5 on another tab shows the number. A count of 5 on the current
        // tab shows only the red point. A count of 0 hides both, whatever the page.
        countView.setVisibility(count > 0 && !isChecked ? View.VISIBLE : View.GONE);
        point.setVisibility(count > 0 && isChecked ? View.VISIBLE : View.GONE);
    }
}
