package net.lucode.hackware.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Replacement for MagicIndicator's ViewPagerHelper: keeps an indicator in step with a pager.
 */
public class ViewPagerHelper {

    /**
     * Unlike the library's helper, scroll-state changes are not passed on.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
