/*
 * Hosts two order lists, membership orders and prop orders, as pages of a ViewPager with a
 * MagicIndicator tab strip above it. The fragment list and the title array are matched by index,
 * so page 0 is VipOrderListFragment under "会员订单" and page 1 is PropOrderListFragment under "道具订单".
 * Adding a tab needs an entry in both. ViewPagerHelper.bind links the indicator's position and
 * selection to the pager's scrolling.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.smyy.R;
import com.app.smyy.databinding.OrderActivityBinding;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.FragmentStateAdapter2;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.PropOrderListFragment;
import com.app.smyy.view.fragment.VipOrderListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class OrderActivity extends BaseActivity<OrderActivityBinding, BasePresenter> {

    /**
     * Its length is the tab count reported to the navigator and must equal the number of fragments
     * in initView.
     */
    private final String[] title = new String[]{"会员订单", "道具订单"};

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new VipOrderListFragment());
        fragments.add(new PropOrderListFragment());
        FragmentStateAdapter2 fragmentAdapter = new FragmentStateAdapter2(this, fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        // With a limit equal to the page count (2), both pages stay alive, so switching tabs does
        // not rebuild either list.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // getDimension returns the value already converted to pixels.
                clipPagerTitleView.setTextSize(getResources().getDimension(R.dimen.sp_17));
                clipPagerTitleView.setText(title[index]);
                clipPagerTitleView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                // The clip colour is drawn where the indicator covers the title, so the selected
                // tab reads white on the dark indicator while the others stay grey.
                clipPagerTitleView.setClipColor(Color.WHITE);
                // Each title captures its own index, so tapping it moves the pager to the matching
                // page.
                clipPagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // indicator fills the whole navigator height as a rounded background
                float h = getResources().getDimension(R.dimen.dp_38);
                indicator.setLineHeight(h);
                // A 10dp radius rounds the filled indicator into a pill behind the selected title.
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_10));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.color_333333));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding is needed for the indicator to follow swipes; clicks alone only move the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
