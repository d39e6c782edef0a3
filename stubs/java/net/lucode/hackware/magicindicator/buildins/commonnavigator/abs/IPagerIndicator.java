// Stand-in for net.lucode.hackware.magicindicator (MagicIndicator, not served): the mark under the selected tab; it gets the titles' bounds and the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the navigator's scrolling content. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
