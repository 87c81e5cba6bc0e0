/*
 * Signs in, opens the fifth tab (index 4) of MainActivity's tab bar, and checks that the
 * CenterFragment page shows a product, its amount and the masked phone. It then checks that the
 * first grid row starts DetailsActivity with id "1", and that the first banner page starts
 * BlackDetectionActivity with name 运营商检测 and id "3".
 */
package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.BlackDetectionActivity;
import com.norrolia.battle.ui.activity.DetailsActivity;
import com.norrolia.battle.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the 我的 tab's banner and product grid, and what a tap on each opens. */
public class CenterListsTest extends StubServerTestBase {

    @Test
    public void gridAndBannerOpenTheirPages() throws Exception {
        signIn("13920000061");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        View center = page(main, CenterFragment.class);
        // Waits on both the product name and its amount text, so that the rows tapped below are
        // already filled from the server's answer.
        waitFor(() -> shows(center, "青禾分期") && shows(center, "最高: 50000"));
        assertTrue(shows(center, "139****0061"));

        Intent row = tap(((RecyclerView) center.findViewById(R.id.rv_center)).getChildAt(0));
        assertEquals(DetailsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("1", row.getStringExtra("id"));

        // center_banner's first child is taken as the pager, and its children are the banner
        // pages, so getChildAt(0) on the pager is the first page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) center.findViewById(R.id.center_banner)).getChildAt(0);
        Intent banner = tap(pager.getChildAt(0));
        assertEquals(BlackDetectionActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("运营商检测", banner.getStringExtra("name"));
        assertEquals("3", banner.getStringExtra("id"));
    }
}
