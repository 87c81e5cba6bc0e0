package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: a category list, opened from the home tab's bottom icon, lists its products and opens the tapped one. */
@Config(qualifiers = "w360dp-h760dp")
public class CategoryListTest extends StubServerTestBase {

    @Test
    public void homeIconOpensItsCategoryAndARowOpensItsProduct() throws Exception {
        signIn("13920000031");
        MainActivity main = start(MainActivity.class, new Intent());
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? f.getView() : home;
        }
        View homeView = home;
        waitFor(() -> shows(homeView, "星河贷"));
        Intent opened = tap(home.findViewById(R.id.bottom_icon));

        ListActivity list = start(ListActivity.class, opened);
        assertEquals("极速到账", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> names(rows).equals(Arrays.asList("星河贷", "松果借", "月桂花")));

        Intent product = tap(rows.getChildAt(0));
        assertEquals(DetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
    }

    /** The names on the rows the list shows, after letting a frame draw. */
    private static List<String> names(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.loan_name)).getText().toString());
        }
        return names;
    }

    /** Taps a view and returns the activity it starts. */
    private static Intent tap(View view) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        view.performClick();
        return waitForStarted();
    }
}
