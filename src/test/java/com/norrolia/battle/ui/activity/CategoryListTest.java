/*
 * Opens ListActivity for category "33" against the stub data and checks the product names, chip
 * colours and which product each row opens. A product whose agreement list is non-empty opens only
 * after the consent dialog is confirmed, while an empty list opens at once. Config fixes a
 * 360×760dp screen for both tests.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.adapter.TodayLoanAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: a category list (the home tab's bottom icon opens it, as OpenProductTest shows) lists its products and opens the tapped one, after its agreements. */
@Config(qualifiers = "w360dp-h760dp")
public class CategoryListTest extends StubServerTestBase {

    @Test
    public void categoryListsItsProductsAndARowOpensItsProduct() throws Exception {
        signIn("13920000031");
        ListActivity list = start(ListActivity.class, new Intent().putExtra("id", "33").putExtra("name", "为你推荐"));
        assertEquals("为你推荐", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The rows follow the server's order of the three products.
        waitFor(() -> names(rows).equals(Arrays.asList("星河贷", "云杉借", "青禾分期")));
        // 星河贷's chips, 秒批 and 低息, each in its own colour
        assertEquals(Color.parseColor("#FFF1E6"), chipColour(rows.getChildAt(0), 0));
        assertEquals(Color.parseColor("#E8F4FF"), chipColour(rows.getChildAt(0), 1));

        // The first product has no agreements, so a tap starts DetailsActivity directly with id
        // "1".
        Intent product = tap(rows.getChildAt(0));
        assertEquals(DetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));

        // 云杉借 asks for its agreement first; 确定 closes the dialog and opens the product
        rows.getChildAt(1).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.protocol_confirm));
        assertFalse(consent.isShowing());
        // Confirming both closes the dialog and starts the product with id "2".
        assertEquals("2", waitForStarted().getStringExtra("id"));
    }

    @Test
    public void anEmptyAgreementListOpensTheProductAtOnce() throws Exception {
        signIn("13920000032");
        ListActivity list = start(ListActivity.class, new Intent().putExtra("id", "33").putExtra("name", "为你推荐"));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> names(rows).size() == 3);
        // a server may send "protocol": [] for a product without agreements
        ((TodayLoanAdapter) rows.getAdapter()).getData().get(1).setProtocol(new ArrayList<>());
        assertEquals("2", tap(rows.getChildAt(1)).getStringExtra("id"));
    }
}
