// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps a title view and puts an optional badge view over it, placed by the x and y rules against
 * the title's text.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView != null) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null badge removes the one shown.
     */
    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || innerPagerTitleView == null) {
            return;
        }
        int x = badgeView.getLeft();
        int y = badgeView.getTop();
        if (xBadgeRule != null) {
            x = anchorPosition(xBadgeRule.anchor) + xBadgeRule.offset;
        }
        if (yBadgeRule != null) {
            y = anchorPosition(yBadgeRule.anchor) + yBadgeRule.offset;
        }
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    /**
     * Where the anchor edge of the title's text lies. A title that is not a TextView counts as all
     * text; a TextView's text is taken as centred in it.
     */
    private int anchorPosition(BadgeAnchor anchor) {
        View inner = (View) innerPagerTitleView;
        float textWidth = inner.getWidth();
        float textHeight = inner.getHeight();
        if (inner instanceof TextView) {
            TextView textView = (TextView) inner;
            Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
            textWidth = textView.getPaint().measureText(textView.getText().toString());
            textHeight = metrics.descent - metrics.ascent;
        }
        if (anchor == BadgeAnchor.CONTENT_LEFT) {
            return (int) (inner.getLeft() + (inner.getWidth() - textWidth) / 2);
        }
        return (int) (inner.getTop() + (inner.getHeight() - textHeight) / 2);
    }
}
