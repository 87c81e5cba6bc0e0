/*
 * Follows the 闪电 tile on the home tab into BorrowMoneyActivity and then into one product. The
 * Intent that tap returns is handed straight to start, so the list screen receives exactly what
 * the tile sent. The first row's Intent then names WebviewActivity and carries the product name
 * and a url built on the stub server's base. The fixed screen size in @Config keeps enough rows
 * laid out for getChildAt to reach them.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job: a themed list (the 闪电 tile) lists the loans in its order and opens the tapped one. */
@Config(qualifiers = "w360dp-h760dp")
public class ThemedListTest extends StubServerTestBase {

    @Test
    public void lightningTileListsByPassRateAndOpensARow() throws Exception {
        signIn("13920000021");
        MainActivity main = start(MainActivity.class, new Intent());
        View home = page(main, HomeFragment.class);
        View tile = home.findViewById(R.id.ll_lightning);
        // The tap waits until the tile shows its label, so it does not race the screen filling the
        // tile.
        waitFor(() -> shows(tile, "闪电下款"));
        Intent opened = tap(tile);

        BorrowMoneyActivity list = start(BorrowMoneyActivity.class, opened);
        assertEquals("闪电下款", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_borrow);
        // Rows arrive asynchronously, so the test waits for at least three before reading them;
        // subList(0, 3) ignores any rows past the first three.
        waitFor(() -> names(rows).size() >= 3);
        assertEquals(Arrays.asList("松果借", "星河贷", "月桂花"), names(rows).subList(0, 3));

        Intent product = tap(rows.getChildAt(0));
        assertEquals(WebviewActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("松果借", product.getStringExtra("name"));
        // Row 0 is 松果借, so the expected url is the base followed by /h5/product?id=7.
        assertEquals(server.baseUrl() + "/h5/product?id=7", product.getStringExtra("url"));
    }
}
