package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.BorrowMoneyActivity;
import com.norrolia.battle.ui.activity.DetailsActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.VipActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the 推荐 tab shows its tool grid and tiles; the grid, tiles, icon and blacklist image open their pages. */
public class RecommendTest extends StubServerTestBase {

    @Test
    public void gridTilesIconAndBlacklistImageOpenTheirPages() throws Exception {
        signIn("13920000051");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        View tools = page(main, ProductFragment.class);
        waitFor(() -> shows(tools, "海燕速融") && shows(tools, "最高: 50000") && shows(tools, "闪电下款"));
        assertTrue(shows(tools, "松果借"));

        Intent row = tap(((RecyclerView) tools.findViewById(R.id.rv_find)).getChildAt(1));
        assertEquals(DetailsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("6", row.getStringExtra("id"));

        Intent tile = tap(tools.findViewById(R.id.ll_new));
        assertEquals(BorrowMoneyActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals(1, tile.getIntExtra("num", 0));
        assertEquals("新口子", tile.getStringExtra("name"));

        Intent icon = tap(tools.findViewById(R.id.bottom_icon));
        assertEquals(VipActivity.class.getName(), icon.getComponent().getClassName());

        // the blacklist entry has no url, so its image leads to the loans tab
        waitFor(() -> {
            tools.findViewById(R.id.xbanner).performClick();
            return ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() == 1;
        });
    }
}
