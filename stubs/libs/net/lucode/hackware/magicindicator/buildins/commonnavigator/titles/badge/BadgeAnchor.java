// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Edges of the title's text that a badge can be placed against.
 */
public enum BadgeAnchor {
    CONTENT_LEFT,
    CONTENT_TOP
}
