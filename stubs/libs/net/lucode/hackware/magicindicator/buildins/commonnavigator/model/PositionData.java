// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Horizontal extent of one title.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
}
