/*
 * Exercises the loans tab (index 1), a FindFragment with three child pages, each listing products
 * in rv_today. openLoans finds those pages, and names reads the product names each page shows.
 * openFilter and label drive the 筛选 popup, whose choices narrow all three lists at once. Further
 * tests check that reset means no bounds, that a confirmed agreement posts exactly one product
 * report, and that a page whose view is detached and attached again loads its list again.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.DetailsActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the loans tab's three orderings, and its filter by amount and term. */
public class LoansTest extends StubServerTestBase {

    /**
     * All seven products in 综合排序 order with no filter applied; the other orderings and the
     * filtered lists are reorderings or subsets of it.
     */
    private static final List<String> ALL = Arrays.asList("星河贷", "云杉借", "青禾分期", "金橙贷", "月桂花", "海燕速融", "松果借");

    @Test
    public void eachTabListsTheProductsInItsOrder() throws Exception {
        signIn("13920000011");
        View[] pages = openLoans();
        waitFor(() -> names(pages[0]).equals(ALL));
        waitFor(() -> names(pages[1]).equals(Arrays.asList("金橙贷", "云杉借", "海燕速融", "青禾分期", "月桂花", "星河贷", "松果借")));
        waitFor(() -> names(pages[2]).equals(Arrays.asList("松果借", "星河贷", "月桂花", "青禾分期", "海燕速融", "云杉借", "金橙贷")));
        // 星河贷's chips, 秒批 and 低息, each in its own colour
        View first = ((RecyclerView) pages[0].findViewById(R.id.rv_today)).getChildAt(0);
        assertEquals(Color.parseColor("#FFF1E6"), chipColour(first, 0));
        assertEquals(Color.parseColor("#E8F4FF"), chipColour(first, 1));
    }

    @Test
    public void filterByAmountAndTermNarrowsEveryTab() throws Exception {
        View[] pages = openLoans();
        waitFor(() -> names(pages[0]).equals(ALL));
        View popup = openFilter(pages);
        label(popup, "10000以上").performClick();
        label(popup, "30天以内").performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        // Both bounds apply together: of the four products above 10000 shown in
        // narrowToLargeAmounts, only 青禾分期 and 海燕速融 also have terms within 30 days, and each page
        // lists them in its own order.
        waitFor(() -> names(pages[0]).equals(Arrays.asList("青禾分期", "海燕速融")));
        waitFor(() -> names(pages[1]).equals(Arrays.asList("海燕速融", "青禾分期")));
        waitFor(() -> names(pages[2]).equals(Arrays.asList("青禾分期", "海燕速融")));
    }

    /** 重置 in the popup goes back to its "不限" labels, and those confirm as no bound. */
    @Test
    public void resetAndDefaultsMeanNoFilter() throws Exception {
        View[] pages = openLoans();
        waitFor(() -> names(pages[0]).equals(ALL));
        narrowToLargeAmounts(pages);

        View popup = openFilter(pages);
        label(popup, "30天以内").performClick();
        // Reset puts the popup back to its 不限 labels. This drops the pending 30天以内 choice and also
        // the 10000以上 bound that was confirmed earlier.
        popup.findViewById(R.id.tv_reset).performClick();
        waitFor(() -> true);
        popup.findViewById(R.id.tv_confirm).performClick();
        // Waits until the list is no longer the four-product filtered one, and then asserts that
        // it is the full list.
        waitFor(() -> names(pages[0]).size() != 4);
        assertEquals(ALL, names(pages[0]));
        // every product but 松果借 shows its labels, also on a reused row that showed 松果借
        RecyclerView rv = pages[0].findViewById(R.id.rv_today);
        // Stops one short of the end because 松果借, last in ALL, shows no labels. The rows above it
        // must still show theirs, even when a recycled row last held 松果借.
        for (int i = 0; i < ALL.size() - 1; i++) {
            assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.fl_label).getVisibility());
        }

        narrowToLargeAmounts(pages);
        // Confirming the popup with its defaults untouched must also clear the filter, so every
        // page goes back to seven products.
        openFilter(pages).findViewById(R.id.tv_confirm).performClick();
        for (View page : pages) {
            waitFor(() -> names(page).size() == ALL.size());
        }
    }

    /** 云杉借's agreement confirmed on 通过率高, after a sign-in on the way and then again, reports it once each time. */
    @Test
    public void agreementConfirmReportsTheProductOnce() throws Exception {
        View[] pages = openLoans();
        RecyclerView rows = pages[2].findViewById(R.id.rv_today);
        waitFor(() -> names(pages[2]).equals(Arrays.asList("松果借", "星河贷", "月桂花", "青禾分期", "海燕速融", "云杉借", "金橙贷")));
        // Index 5 on the 通过率高 page is 云杉借. While signed out, tapping it leads to the
        // VerificationActivity gate first.
        Intent gate = tap(row(rows, 5));
        assertEquals(VerificationActivity.class.getName(), gate.getComponent().getClassName());
        String token = signIn("13920000012");
        // Hands RESULT_OK for the gate intent back to the page's activity, after which the
        // agreement dialog for the tapped product is confirmed.
        shadowOf((Activity) pages[2].getContext()).receiveResult(gate, Activity.RESULT_OK, null);
        assertEquals(1, confirmAndCountReports());
        Intent opened = waitForStarted();
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(token, opened.getStringExtra("token"));
        // A second tap, now signed in, must again produce exactly one report, so the report from
        // the first round is not sent again.
        row(rows, 5).performClick();
        assertEquals(1, confirmAndCountReports());
        assertEquals("2", waitForStarted().getStringExtra("id"));
    }

    /** A page whose view is taken down and built again, as a pager may do, loads its list again. */
    @Test
    public void pageViewBuiltAgainLoads() throws Exception {
        View[] pages = openLoans();
        waitFor(() -> names(pages[0]).equals(ALL));
        for (Fragment f : ((MainActivity) pages[0].getContext()).getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof SynthesizeFragment) {
                    FragmentManager fm = f.getChildFragmentManager();
                    // commitNow runs each transaction at once, so the view is torn down and
                    // rebuilt before the wait starts.
                    fm.beginTransaction().detach(page).commitNow();
                    fm.beginTransaction().attach(page).commitNow();
                    waitFor(() -> names(page.getView()).equals(ALL));
                }
            }
        }
    }

    /** Taps 确定 in the agreement dialog; returns how many product reports the server got. */
    private static int confirmAndCountReports() throws Exception {
        // Captures System.out while confirming, because the POST /v3/statistics/product request
        // lines are counted from the printed log. The original stream is restored in finally even
        // if the click or the wait throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.protocol_confirm));
            waitForRequests();
        } finally {
            System.setOut(out);
        }
        // Counts matches by splitting: n matches give n+1 parts, and limit -1 keeps trailing empty
        // parts, so a match at the very end still counts. For example, two reports give three
        // parts and the method returns 2.
        return log.toString().split("POST /v3/statistics/product", -1).length - 1;
    }

    private static void narrowToLargeAmounts(View[] pages) throws Exception {
        View popup = openFilter(pages);
        label(popup, "10000以上").performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> names(pages[0]).equals(Arrays.asList("云杉借", "青禾分期", "金橙贷", "海燕速融")));
    }

    /** Opens the loans tab and returns its three pages: 综合排序, 额度高, 通过率高. */
    private static View[] openLoans() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(1).performClick();
        // Lets the tab switch settle, so FindFragment's child pages exist before they are looked
        // up.
        waitFor(() -> true);
        View[] pages = new View[3];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    // Any child that is neither SynthesizeFragment nor LimintFragment is taken as
                    // the 通过率高 page at index 2.
                    int i = page instanceof SynthesizeFragment ? 0 : page instanceof LimintFragment ? 1 : 2;
                    pages[i] = page.getView();
                }
            }
        }
        return pages;
    }

    /** Taps 筛选 until the labels have arrived and the popup shows; returns its content. */
    private static View openFilter(View[] pages) throws Exception {
        View screen = pages[0].getRootView().findViewById(R.id.ll_screen);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> {
            // Clicks on every poll, because a click before the labels load shows no popup. The
            // loop ends only when a popup other than the one remembered before is showing.
            screen.performClick();
            PopupWindow now = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return now != null && now != before && now.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View label(View root, String text) {
        // Depth-first search that returns the first TextView whose text equals the given text
        // exactly, or null when no view matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = label(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The product names a page shows, or none while it shows its empty panel. */
    private static List<String> names(View page) {
        List<String> names = new ArrayList<>();
        // When ll_data is not visible the page shows its empty panel, so an empty list is
        // returned; a wait for a full list therefore cannot pass on rows left from an earlier
        // load.
        if (page.findViewById(R.id.ll_data).getVisibility() != View.VISIBLE) {
            return names;
        }
        RecyclerView rv = page.findViewById(R.id.rv_today);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Reads only the children attached to the RecyclerView, so the result is the rows that
            // have been laid out, not the adapter's whole data.
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.loan_name)).getText().toString());
        }
        return names;
    }
}
