// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title view of a CommonNavigator; told when its page becomes or stops being the current one.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
