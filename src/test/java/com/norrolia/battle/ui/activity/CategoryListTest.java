package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job: a category list (the home tab's bottom icon opens it, as OpenProductTest shows) lists its products and opens the tapped one. */
@Config(qualifiers = "w360dp-h760dp")
public class CategoryListTest extends StubServerTestBase {

    @Test
    public void categoryListsItsProductsAndARowOpensItsProduct() throws Exception {
        signIn("13920000031");
        ListActivity list = start(ListActivity.class, new Intent().putExtra("id", "45").putExtra("name", "极速到账"));
        assertEquals("极速到账", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> names(rows).equals(Arrays.asList("星河贷", "松果借", "月桂花")));

        Intent product = tap(rows.getChildAt(0));
        assertEquals(DetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
    }
}
