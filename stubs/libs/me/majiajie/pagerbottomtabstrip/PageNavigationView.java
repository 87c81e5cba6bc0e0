// Stand-in for PagerBottomTabStrip 2.3.0 (me.majiajie.pagerbottomtabstrip.PageNavigationView).
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab bar: lays its items out in one row of equal widths.
 */
public class PageNavigationView extends ViewGroup {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only custom() builds a bar here; PagerBottomTabStrip's material() builder is absent.
     */
    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int itemWidth = MeasureSpec.makeMeasureSpec(
                    (width - getPaddingLeft() - getPaddingRight()) / count, MeasureSpec.EXACTLY);
            int itemHeight = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), LayoutParams.MATCH_PARENT);
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(itemWidth, itemHeight);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    public class CustomBuilder {

        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /**
         * Puts the items into the bar, replacing earlier ones, with the first one checked.
         */
        public NavigationController build() {
            removeAllViews();
            for (BaseTabItem item : items) {
                addView(item);
            }
            return new NavigationController(items);
        }
    }
}
