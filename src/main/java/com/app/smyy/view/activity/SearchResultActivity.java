/*
 * Shows the results for one keyword in three tabs. Each tab is a fragment built from that keyword
 * and held in a pager, with a MagicIndicator title strip above it. goIntent passes the keyword as
 * an extra, and getIntentData rejects a missing or empty one. initView then fills the keyword bar,
 * builds the fragments, sets the pager adapter and binds the indicator to the pager. Tab titles
 * and tab clicks both use the same index into the pager, so titles must stay in the order the
 * fragments are added. Tapping the keyword bar opens a new search page and closes this one.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.smyy.R;
import com.app.smyy.databinding.SearchResultActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.FragmentStateAdapter2;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.SearchResultMemberFragment;
import com.app.smyy.view.fragment.SearchResultMomentFragment;
import com.app.smyy.view.fragment.SearchResultTopicFragment;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

/**
 * Description : 搜索结果页面
 */
public class SearchResultActivity extends BaseActivity<SearchResultActivityBinding, BasePresenter> {
    private static final String EXTRA_KEYWORD = "extra_keyword";//跳转搜索结果页面的key
    private String keyword;//搜索关键字
    /**
     * Index i names the page added i-th in initView: moments, members, then topics.
     */
    private final String[] titles = {"圈子", "用户", "话题"};//列表页面标题集合
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                // A new search page is opened rather than editing here, and this page finishes so
                // only the new search remains.
                case R.id.keywordView:
                    startActivity(SearchActivity.class);
                    finish();
                    break;
            }
        }
    };

    public static void goIntent(Context context, String keyword) {
        Intent it = new Intent(context, SearchResultActivity.class);
        it.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(it);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        keyword = intent.getStringExtra(EXTRA_KEYWORD);
        // Returns false for a null or empty keyword and true otherwise, without consulting the
        // base class implementation.
        return !TextUtils.isEmpty(keyword);
    }

    @Override
    protected void initTitle() {
        NavigationBar.setStatusBarDark(this);
    }

    @Override
    protected void initView() {
        // Shows the current keyword in the bar that starts a new search when tapped.
        binding.keyword.setText(keyword);

        // Added in the same order as titles, so pager index 0, 1 and 2 match the titles at those
        // indexes.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(SearchResultMomentFragment.newInstance(keyword));
        mFragments.add(SearchResultMemberFragment.newInstance(keyword));
        mFragments.add(SearchResultTopicFragment.newInstance(keyword));

        // Page order comes from this list as given.
        FragmentStateAdapter2 pageAdapter = new FragmentStateAdapter2(this, mFragments);
        binding.viewPager.setAdapter(pageAdapter);
        //这里缓存了所有的Fragment,避免了Fragment的初始化的创建
        binding.viewPager.setOffscreenPageLimit(mFragments.size());

        initMagicIndicator();
        binding.back.setOnClickListener(onClick);
        binding.keywordView.setOnClickListener(onClick);
    }

    /**
     * 初始化列表指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the strip's width among the three titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not from the fragment list, so both must have
                // the same length.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Unselected titles shrink to 85% of full size and grow back as their page becomes
                // selected.
                simplePagerTitleView.setMinScale(0.85f);
                simplePagerTitleView.setText(titles[index]);
                // getDimension returns pixels, so the unit is set to px to avoid scaling the sp
                // value a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_20));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.color_111111));

                // index is final, so each title's click moves the pager to that title's own page.
                simplePagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the line as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Radius, height and offset are all read from dimension resources as pixels.
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_1_5));
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_3));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.color_111111));
                indicator.setYOffset(getResources().getDimension(R.dimen.dp_5));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // scaling follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
