/*
 * Covers the 推荐 tab (index 3), whose page is ProductFragment. The first test signs in and waits
 * for products and tiles. It then checks that the second rv_find row opens DetailsActivity for id
 * 6, that ll_new opens BorrowMoneyActivity with num 1 and 新口子, that bottom_icon starts VipActivity
 * exactly once, and that the xbanner image switches the pager to the loans tab. The other tests
 * check that failed requests leave every entry opening nothing, and that a row tapped while signed
 * out opens with the new token after sign-in.
 */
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
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the 推荐 tab shows its tool grid and tiles; the grid, tiles, icon and blacklist image open their pages. */
public class RecommendTest extends StubServerTestBase {

    @Test
    public void gridTilesIconAndBlacklistImageOpenTheirPages() throws Exception {
        signIn("13920000051");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        View tools = page(main, ProductFragment.class);
        // Waits for a product, an amount and a tile name together, so rows, tiles and the icon are
        // all bound before any tap.
        waitFor(() -> shows(tools, "海燕速融") && shows(tools, "最高: 50000") && shows(tools, "闪电下款"));
        assertTrue(shows(tools, "松果借"));

        Intent row = tap(((RecyclerView) tools.findViewById(R.id.rv_find)).getChildAt(1));
        assertEquals(DetailsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("6", row.getStringExtra("id"));

        Intent tile = tap(tools.findViewById(R.id.ll_new));
        assertEquals(BorrowMoneyActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals(1, tile.getIntExtra("num", 0));
        assertEquals("新口子", tile.getStringExtra("name"));

        // the icon has two bottom products, and opens its page once
        Intent icon = tap(tools.findViewById(R.id.bottom_icon));
        assertEquals(VipActivity.class.getName(), icon.getComponent().getClassName());
        // The icon has two bottom products, yet only one page may open; a second started activity
        // here fails the test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the blacklist entry has no url, so its image leads to the loans tab
        waitFor(() -> {
            tools.findViewById(R.id.xbanner).performClick();
            return ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() == 1;
        });
    }

    /** While the page's requests have failed, its image, tiles and icon open nothing. */
    @Test
    public void entriesOpenNothingWithoutTheirData() throws Exception {
        signIn("13920000052");
        // Requests made by the activity started next fail at this address.
        System.setProperty("api.base", "http://127.0.0.1:1");
        MainActivity main = start(MainActivity.class, new Intent());
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3));
        View tools = page(main, ProductFragment.class);
        // Waits for the failed requests to finish, so the clicks land on a page that has stopped
        // loading rather than one still waiting.
        waitForRequests();
        forgetStarted();
        for (int id : new int[]{R.id.xbanner, R.id.ll_new, R.id.ll_max, R.id.ll_lightning, R.id.bottom_icon}) {
            click(tools.findViewById(id));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A row tapped signed out asks for sign-in; back from it signed in, the next tap opens the row. */
    @Test
    public void rowOpensAfterSignIn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        click(((ViewGroup) main.get().findViewById(R.id.tab)).getChildAt(3));
        View tools = page(main.get(), ProductFragment.class);
        waitFor(() -> shows(tools, "海燕速融"));
        RecyclerView rows = tools.findViewById(R.id.rv_find);
        // Child index 1 is the same row that opened id 6 in the first test.
        assertEquals(VerificationActivity.class.getName(), tap(rows.getChildAt(1)).getComponent().getClassName());
        String token = signIn("13920000053");
        main.pause().resume();
        waitForRequests();
        Intent opened = tap(row(rows, 1));
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(token, opened.getStringExtra("token"));
    }
}
