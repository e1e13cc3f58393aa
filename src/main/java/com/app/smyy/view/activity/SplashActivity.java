/*
 * Shows swipeable splash pages built from Advert records stored with LitePal, or two blank Advert
 * placeholders when none are stored. When the user swipes past the last page, it opens
 * MainActivity and finishes. The misScrolled flag is shared across scroll states and tells an
 * overscroll on the last page apart from a normal page change.
 */
package com.app.smyy.view.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.bean.Advert;
import com.app.smyy.databinding.SplashActivityBinding;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.adapter.SplashAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.litepal.LitePal;

public class SplashActivity extends BaseActivity<SplashActivityBinding, BasePresenter> {


    /**
     * False from the start of a drag until the pager starts settling. For example, with 3 pages,
     * dragging on page 2 gives DRAGGING then IDLE with no SETTLING, so the flag stays false.
     */
    private boolean misScrolled;


    @Override
    protected void initTitle() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        SplashAdapter splashAdapter = new SplashAdapter();

        List<Advert> advertList = LitePal.findAll(Advert.class);
        if (ListUtils.isListNotEmpty(advertList)) {
            splashAdapter.addData(advertList);
        } else {
            splashAdapter.addData(new Advert());
            splashAdapter.addData(new Advert());
        }

        binding.viewPager.setAdapter(splashAdapter);
        // The count is at least 1 here, since either stored records or two placeholders were
        // added, and this limit keeps every page built.
        binding.viewPager.setOffscreenPageLimit(splashAdapter.getItemCount());

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        misScrolled = false;
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        misScrolled = true;
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                        // dragging on the last page without settling means the user swiped past the end
                        if (binding.viewPager.getCurrentItem() == splashAdapter.getItemCount() - 1 && !misScrolled) {
                            startActivity(MainActivity.class);
                            finish();
                        }
                        // Reset so that an idle state not preceded by a drag cannot start
                        // MainActivity.
                        misScrolled = true;
                        break;
                }
            }
        });
    }
}
