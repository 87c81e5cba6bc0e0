/*
 * Checks MainActivity's bottom tab bar in both its modes. Normally there are five tabs, each
 * showing its fragment filled from its own request. With the review flag stored through SpUtils,
 * there are only two tabs, showing the audit pages. currentPage idles the main looper so a tap's
 * page switch has happened, then finds the shown fragment by the tag FragmentPagerAdapter gives
 * its items.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.fragment.AuditCenterFragment;
import com.norrolia.battle.ui.fragment.AuditFragment;
import com.norrolia.battle.ui.fragment.CenterFragment;
import com.norrolia.battle.ui.fragment.FindFragment;
import com.norrolia.battle.ui.fragment.HomeFragment;
import com.norrolia.battle.ui.fragment.ProductFragment;
import com.norrolia.battle.ui.fragment.RelievedFragment;
import com.norrolia.battle.util.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the main screen — bottom tabs switch the pages, which fill from the server. */
public class MainTabsTest extends StubServerTestBase {

    @Test
    public void normalTabsSwitchPagesFilledFromServer() throws Exception {
        signIn("13900000821");
        MainActivity main = start(MainActivity.class, new Intent());
        // The middle tab has no title to check, so its entry is null and only its page and text
        // are checked.
        String[] titles = {"首页", "贷款", null, "推荐", "我的"};
        Class<?>[] pages = {HomeFragment.class, FindFragment.class, RelievedFragment.class,
                ProductFragment.class, CenterFragment.class};
        // A text from each page's own request: a product name, or the masked phone on 我的.
        String[] filled = {"青禾分期", "金橙贷", "云杉借", "松果借", "139****0821"};
        ViewGroup tabs = main.findViewById(R.id.tab);
        assertEquals(5, tabs.getChildCount());
        // From the last tab back to the first, so each tap moves off the page shown before.
        for (int i = 4; i >= 0; i--) {
            if (titles[i] != null) {
                assertTrue(shows(tabs.getChildAt(i), titles[i]));
            }
            // Each tap must change the page, which is why the loop starts at the last tab.
            tabs.getChildAt(i).performClick();
            Fragment page = currentPage(main);
            assertEquals(pages[i], page.getClass());
            String text = filled[i];
            // A page's text appears only after its request answers, hence the wait.
            waitFor(() -> shows(page.getView(), text));
        }
    }

    @Test
    public void reviewModeShowsTwoReviewTabs() throws Exception {
        // Storing true under the key "false" puts the app in review mode before the screen is
        // built.
        SpUtils.put("false", true);
        // No sign-in here, so the review 我的 page offers 登录/注册.
        MainActivity main = start(MainActivity.class, new Intent());
        ViewGroup tabs = main.findViewById(R.id.tab);
        assertEquals(2, tabs.getChildCount());
        assertTrue(shows(tabs.getChildAt(0), "首页"));
        assertTrue(shows(tabs.getChildAt(1), "我的"));
        // The first page is AuditFragment without any tap.
        assertEquals(AuditFragment.class, currentPage(main).getClass());
        tabs.getChildAt(1).performClick();
        assertEquals(AuditCenterFragment.class, currentPage(main).getClass());
        assertTrue(shows(currentPage(main).getView(), "登录/注册"));
        // 我的 pads the screen below the status bar: the tab bar must stay whole on screen.
        int[] at = new int[2];
        tabs.getLocationInWindow(at);
        assertTrue(at[1] + tabs.getHeight() <= main.getWindow().getDecorView().getHeight());
    }

    private static Fragment currentPage(MainActivity main) {
        // Runs pending work so a tab tap's page change and fragment creation are done.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The tag combines the pager's id and the current item index.
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem());
    }
}
