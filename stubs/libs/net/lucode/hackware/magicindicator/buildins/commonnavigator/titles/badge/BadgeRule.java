// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Places a badge edge offset pixels from an anchor. No badge is ever shown here, so nothing reads it.
 */
public class BadgeRule {

    public BadgeRule(BadgeAnchor anchor, int offset) {
    }
}
