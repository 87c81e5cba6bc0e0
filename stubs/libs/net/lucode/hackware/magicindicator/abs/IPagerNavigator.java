// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator).
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows; it receives the pager's page events.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
