/*
 * Covers the large-loan tab, the third tab (index 2), whose page is RelievedFragment. The first
 * test signs in and waits for products and the ticker. It then checks that relieved_apply opens
 * DetailsActivity for id 2, that the first middle row shows two chips in different colours and
 * opens id 6, and that tv_loan moves the pager to the loans tab. The second test starts signed out
 * and checks that a row first leads to VerificationActivity, and that after sign-in the row opens
 * with the new token.
 */
package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.DetailsActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the large-loan tab shows its ticker, large card and products, and opens what is tapped. */
public class LargeLoanTest extends StubServerTestBase {

    @Test
    public void largeCardAndMiddleProductsOpenTheirDetails() throws Exception {
        signIn("13920000041");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2).performClick();
        View large = page(main, RelievedFragment.class);
        waitFor(() -> shows(large, "海燕速融") && lastTicker(large).equals("用户186****3377下款8000元"));
        assertTrue(shows(large, "云杉借"));
        assertTrue(shows(large, "50000"));

        Intent apply = tap(large.findViewById(R.id.relieved_apply));
        assertEquals(DetailsActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("2", apply.getStringExtra("id"));

        // 海燕速融's chips, 秒批 and 大额, each in its own colour
        View middle = ((RecyclerView) large.findViewById(R.id.rv_relieved)).getChildAt(0);
        // The 秒批 chip gets #FFF1E6 here, the same colour as 秒批 on another product in LoansTest,
        // while the second chip, 大额, gets a different colour.
        assertEquals(Color.parseColor("#FFF1E6"), chipColour(middle, 0));
        assertEquals(Color.parseColor("#FFECEC"), chipColour(middle, 1));
        Intent row = tap(middle);
        assertEquals(DetailsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("6", row.getStringExtra("id"));

        large.findViewById(R.id.tv_loan).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** A product tapped signed out asks for sign-in; back from it signed in, the next tap opens it. */
    @Test
    public void productOpensAfterSignIn() throws Exception {
        // Built with Robolectric directly rather than with start, and the controller is kept so
        // the activity can be paused and resumed after sign-in.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        click(((ViewGroup) main.get().findViewById(R.id.tab)).getChildAt(2));
        View large = page(main.get(), RelievedFragment.class);
        waitFor(() -> shows(large, "海燕速融"));
        RecyclerView rows = large.findViewById(R.id.rv_relieved);
        assertEquals(VerificationActivity.class.getName(), tap(rows.getChildAt(0)).getComponent().getClassName());
        String token = signIn("13920000042");
        // Pausing and resuming is how the test comes back from sign-in; the resume gives the page
        // its chance to pick up the new sign-in before the next tap.
        main.pause().resume();
        waitForRequests();
        // The row is looked up again through row() instead of reusing the child tapped earlier,
        // because the list may have been rebound after the resume.
        Intent opened = tap(row(rows, 0));
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(token, opened.getStringExtra("token"));
    }
}
