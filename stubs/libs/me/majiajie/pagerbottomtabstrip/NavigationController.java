// Stand-in for PagerBottomTabStrip 2.3.0 (me.majiajie.pagerbottomtabstrip.NavigationController).
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Keeps one tab checked. A tap on a tab, setSelect, or the pager turning to a page checks that tab
 * and turns the pager to its page.
 */
public class NavigationController {

    private final List<BaseTabItem> items;
    private int selected;
    private ViewPager viewPager;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setChecked(i == selected);
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
    }

    /**
     * No one is told of the change, since no OnTabItemSelectedListener can be added here, unlike
     * PagerBottomTabStrip's NavigationController.
     */
    public void setSelect(int index) {
        if (index != selected) {
            items.get(selected).setChecked(false);
            items.get(index).setChecked(true);
            selected = index;
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        viewPager.setCurrentItem(selected, false);
    }
}
