/*
 * Opens SimilarityActivity from product 1's details and checks each row against the server's
 * similarproduct reply: name, rate range and chip colours. A tap ends one of three ways. A product
 * open to everyone with no agreements starts DetailsActivity at once. One with agreements first
 * shows a consent dialog shared by all rows. A VIP-only one tapped while signed out goes to
 * sign-in, and it stays gated after the result. indexOf maps product ids to row positions, so the
 * tests do not depend on the server's order.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.adapter.SimilarityAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: see the products similar to one, from its details, and open one of them. */
public class SimilarProductsTest extends StubServerTestBase {

    @Test
    public void listsSimilarProductsAndOpensOne() throws Exception {
        String token = signIn("13911000021");
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("id", "1").putExtra("token", token));
        // A filled monthly figure is the sign that the details have loaded and the row can be
        // tapped.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_month_money)).length() > 0);
        details.findViewById(R.id.ll_similarity).performClick();
        Intent similar = waitForStarted();
        assertEquals(SimilarityActivity.class.getName(), similar.getComponent().getClassName());
        // The product id travels as a string extra.
        assertEquals("1", similar.getStringExtra("id"));

        SimilarityActivity screen = start(SimilarityActivity.class, similar);
        RecyclerView list = screen.findViewById(R.id.rv_similarity);
        // The expected rows come from the server with the same id and token the screen used.
        JSONArray expected = post("/v3/index/similarproduct", "id=1&token=" + token).getJSONArray("data");
        waitFor(() -> list.getAdapter().getItemCount() == expected.length());
        for (int i = 0; i < expected.length(); i++) {
            JSONObject product = expected.getJSONObject(i);
            View shown = row(list, i);
            assertTrue(shows(shown, product.getString("pname")));
            // The rate reads as min%-max% after the 借款利率 prefix.
            assertTrue(shows(shown, "借款利率: " + product.getString("min_algorithm") + "%-" + product.getString("max_algorithm") + "%"));
            // each chip in its own label's colour
            JSONArray labels = product.getJSONArray("labels");
            // Loops over the chips actually drawn, so labels must hold at least that many entries.
            for (int j = 0; j < ((ViewGroup) shown.findViewById(R.id.fl_label)).getChildCount(); j++) {
                assertEquals(Color.parseColor(labels.getJSONObject(j).getString("background")), chipColour(shown, j));
            }
        }
        // 海燕速融 has no agreements and is open to everyone: it opens its details at once
        row(list, indexOf(expected, "6")).performClick();
        Intent opened = waitForStarted();
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("6", opened.getStringExtra("id"));

        // one consent dialog serves every row: 青禾分期 asks for two agreements, 云杉借 for one;
        // 确定 closes it and opens the product
        row(list, indexOf(expected, "3")).performClick();
        // The dialog is kept so later taps can be checked against the same instance.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, consent.findViewById(R.id.protocol_second).getVisibility());
        // 确定 closes the dialog and starts the product, passing its name.
        click(consent.findViewById(R.id.protocol_confirm));
        assertFalse(consent.isShowing());
        assertEquals("青禾分期", waitForStarted().getStringExtra("name"));
        row(list, indexOf(expected, "2")).performClick();
        // The same dialog is reused, with the second agreement row hidden when only one agreement
        // is asked for.
        assertTrue(consent.isShowing());
        assertEquals(View.GONE, consent.findViewById(R.id.protocol_second).getVisibility());

        // an agreement list sent as [] asks for nothing: the product opens at once
        consent.dismiss();
        ((SimilarityAdapter) list.getAdapter()).getData().get(indexOf(expected, "2")).setProtocol(new ArrayList<>());
        assertEquals("2", tap(row(list, indexOf(expected, "2"))).getStringExtra("id"));
    }

    @Test
    public void signInReplayKeepsVipGate() throws Exception {
        // opened from a details screen while signed out: no token
        SimilarityActivity screen = start(SimilarityActivity.class, new Intent().putExtra("id", "1").putExtra("name", "相似产品推荐"));
        RecyclerView list = screen.findViewById(R.id.rv_similarity);
        JSONArray rows = post("/v3/index/similarproduct", "id=1").getJSONArray("data");
        waitFor(() -> list.getAdapter().getItemCount() == rows.length());
        // 月桂花 is for VIPs only
        row(list, indexOf(rows, "5")).performClick();
        Intent gate = waitForStarted();
        assertEquals(VerificationActivity.class.getName(), gate.getComponent().getClassName());

        String token = signIn("13911000022");
        shadowOf(screen).receiveResult(gate, Activity.RESULT_OK, null);
        // After the result the tap is checked again and, still gated, shows a dialog with iv_btn
        // instead of opening anything.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_btn));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        // signed in now, the next tap opens its product with the new token
        row(list, indexOf(rows, "6")).performClick();
        Intent opened = waitForStarted();
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The opened product carries the token from the sign-in, not the missing one the screen
        // started with.
        assertEquals(token, opened.getStringExtra("token"));
    }

    /**
     * A linear search by product_id that fails the test when the id is absent.
     */
    private static int indexOf(JSONArray rows, String productId) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            if (productId.equals(rows.getJSONObject(i).getString("product_id"))) {
                return i;
            }
        }
        throw new AssertionError("product " + productId);
    }
}
