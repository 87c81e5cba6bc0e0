/*
 * Drives the home tab, the HomeFragment page that is found without tapping any tab, against the
 * stub server. One test signs in, waits for the ticker and product data, then checks the target
 * and extras of each tile, list row, banner and bottom icon, and checks that home_more moves the
 * pager to index 1. The other tests check that the carousel ignores an entry with no url, that
 * nothing opens when requests fail, and that a refresh returning short data hides the banner while
 * rows still open.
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
import com.norrolia.battle.ui.activity.ListActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: browse the home tab — header banner, ticker, tiles, carousel and product list, and what each opens. */
public class HomeTest extends StubServerTestBase {

    @Test
    public void homeShowsItsDataAndEachTileOpensItsPage() throws Exception {
        signIn("13920000001");
        MainActivity main = start(MainActivity.class, new Intent());
        View home = page(main, HomeFragment.class);
        // Waits for loaded products and for the ticker's last text together, so every view tapped
        // below is already bound to the server's answer.
        waitFor(() -> shows(home, "青禾分期") && shows(home, "闪电下款") && lastTicker(home).equals("用户186****3377下款8000"));
        assertTrue(shows(home, "50000"));
        assertTrue(shows(home, "90~360"));

        Intent tile = tap(home.findViewById(R.id.ll_max));
        assertEquals(BorrowMoneyActivity.class.getName(), tile.getComponent().getClassName());
        // ll_max carries num 2 and the name 大额度, while ll_new carries num 1 in RecommendTest.
        assertEquals(2, tile.getIntExtra("num", 0));
        assertEquals("大额度", tile.getStringExtra("name"));

        Intent row = tap(((RecyclerView) home.findViewById(R.id.rv_category)).getChildAt(0));
        assertEquals(DetailsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("1", row.getStringExtra("id"));

        Intent banner = tap(home.findViewById(R.id.ll_banner));
        assertEquals(DetailsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("2", banner.getStringExtra("id"));

        Intent icon = tap(home.findViewById(R.id.bottom_icon));
        assertEquals(ListActivity.class.getName(), icon.getComponent().getClassName());
        assertEquals("45", icon.getStringExtra("id"));
        assertEquals("极速到账", icon.getStringExtra("name"));

        home.findViewById(R.id.home_more).performClick();
        // home_more switches tabs inside MainActivity instead of starting an activity, so the test
        // checks the pager index rather than an intent.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** The carousel skips an entry without a url and opens the next one's page. */
    @Test
    public void carouselOpensOnlyEntriesWithUrl() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = page(main, HomeFragment.class);
        // home_black's first child is the pager that holds the carousel pages; more than one child
        // means the entries have been bound.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_black)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 1);
        // Called right before the tap, so the null check below is about this tap alone and not
        // about earlier starts.
        forgetStarted();
        pager.getChildAt(0).performClick();
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent page = tap(pager.getChildAt(1));
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("青禾分期", page.getStringExtra("name"));
        assertEquals(server.baseUrl() + "/h5/product?id=3", page.getStringExtra("url"));
    }

    /** Tiles, banner and icon tapped while the home answers have not come (here: failed) do nothing. */
    @Test
    public void tapsBeforeTheAnswersDoNothing() throws Exception {
        // Requests fail at this address, so the taps below happen while no home data is bound.
        System.setProperty("api.base", "http://127.0.0.1:1");
        MainActivity main = start(MainActivity.class, new Intent());
        View home = page(main, HomeFragment.class);
        forgetStarted();
        for (int id : new int[]{R.id.ll_new, R.id.ll_max, R.id.ll_lightning, R.id.ll_banner, R.id.bottom_icon}) {
            click(home.findViewById(id));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A pull-to-refresh that brings no banner products, no categories and a single tile: the banner hides, rows still open. */
    @Test
    public void shortAnswersHideTheBannerAndKeepTheRowsOpen() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = page(main, HomeFragment.class);
        RecyclerView rows = home.findViewById(R.id.rv_category);
        waitFor(() -> shows(home, "大额度") && rows.getChildCount() > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_banner).getVisibility());

        // Reaches StubServer's private data object by reflection and edits it in place, so the
        // next pull gets the changed answers without a server restart.
        Field field = StubServer.class.getDeclaredField("data");
        field.setAccessible(true);
        JsonObject data = (JsonObject) field.get(server);
        // Deep copy taken before any edit. The finally block writes each top-level key back, so
        // the original data returns even if the refresh throws.
        JsonObject saved = data.deepCopy();
        try {
            data.getAsJsonObject("home_banner").add("products", new JsonArray());
            for (JsonElement category : data.getAsJsonArray("categories")) {
                category.getAsJsonObject().remove("home");
            }
            JsonArray tiles = data.getAsJsonArray("new_banners");
            // Index 2 is removed before index 1, so the first removal does not shift the element
            // the second one targets; only the first tile is left.
            tiles.remove(2);
            tiles.remove(1);
            pull(home.findViewById(R.id.srl_refresh));
            waitForRequests();
        } finally {
            for (String key : saved.keySet()) {
                data.add(key, saved.get(key));
            }
        }
        // With no banner products the banner is GONE. With only the first tile left, ll_max and
        // ll_lightning start nothing, while list rows can still be tapped.
        assertEquals(View.GONE, home.findViewById(R.id.ll_banner).getVisibility());
        forgetStarted();
        click(home.findViewById(R.id.ll_max));
        click(home.findViewById(R.id.ll_lightning));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent row = tap(rows.getChildAt(0));
        assertEquals(DetailsActivity.class.getName(), row.getComponent().getClassName());
    }
}
