// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The indicator view drawn over a CommonNavigator's titles.
 */
public interface IPagerIndicator {

    /**
     * MagicIndicator indicators also get page-selected and scroll-state calls.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Where each title lies, in the indicator's coordinates, by page index. */
    void onPositionDataProvide(List<PositionData> dataList);
}
