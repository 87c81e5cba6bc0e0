// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Places a badge edge offset pixels from an anchor.
 */
public class BadgeRule {

    final BadgeAnchor anchor;
    final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }
}
