package net.lucode.hackware.magicindicator.abs;

/**
 * Replacement for MagicIndicator's IPagerNavigator: the view a MagicIndicator shows.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
