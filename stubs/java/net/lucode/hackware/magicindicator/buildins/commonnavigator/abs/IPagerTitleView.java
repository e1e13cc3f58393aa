package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Replacement for MagicIndicator's IPagerTitleView: a title (a View) told when its page is
 * selected, and how far the pager has moved onto it (enter) or off it (leave) while scrolling.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
