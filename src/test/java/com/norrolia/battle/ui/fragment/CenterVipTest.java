/*
 * Checks the VIP icon on the 我的 tab under three server states. With api.base pointed at an address
 * where requests fail, the tab shows its load error, and neither iv_vip nor bottom_icon starts
 * anything. With the stub server back, iv_vip is clicked repeatedly until some activity starts,
 * and that activity must be BuyVIPActivity. After the server grants VIP, a fresh MainActivity
 * reloads the tab, and the third row of ListActivity for id 45 then carries the product's h5 url.
 */
package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.ListActivity;
import com.norrolia.battle.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: the 我的 tab's VIP status — the icon waits for /v3/uc/vip and opens the purchase for vip "0"; a VIP answer opens the lists' VIP products. */
public class CenterVipTest extends StubServerTestBase {

    @Test
    public void vipIconWaitsForTheVipStatus() throws Exception {
        signIn("13911400001");
        // Set before start so that the activity built next talks to this address; it is set back
        // to the stub server's url further down.
        System.setProperty("api.base", "http://127.0.0.1:9");
        MainActivity offline = start(MainActivity.class, new Intent());
        ((ViewGroup) offline.findViewById(R.id.tab)).getChildAt(4).performClick();
        View offlineTab = page(offline, CenterFragment.class);
        waitFor(() -> shows(offlineTab, "加载失败，请下拉刷新重试"));
        offlineTab.findViewById(R.id.iv_vip).performClick();
        // The condition is always true, so this only gives queued work a chance to run before the
        // check that the click started nothing.
        waitFor(() -> true);
        // the bottom icon, with no entry yet, opens nothing either
        click(offlineTab.findViewById(R.id.bottom_icon));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        System.setProperty("api.base", server.baseUrl());
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        View vip = page(main, CenterFragment.class).findViewById(R.id.iv_vip);
        final Intent[] started = new Intent[1];
        // Clicks iv_vip on every poll until an activity has started. Clicks made before the
        // /v3/uc/vip answer arrives start nothing, so a single click could come too early.
        waitFor(() -> {
            if ((started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                return true;
            }
            vip.performClick();
            return false;
        });
        assertEquals(BuyVIPActivity.class.getName(), started[0].getComponent().getClassName());

        // VIP granted after sign-in: the tab stores the server's answer, and a list's VIP product opens
        server.grantVip("13911400001");
        MainActivity later = start(MainActivity.class, new Intent());
        ((ViewGroup) later.findViewById(R.id.tab)).getChildAt(4).performClick();
        // Waits for the tab's requests, so the VIP answer is stored before ListActivity is started
        // and its rows are tapped.
        waitForRequests();
        ListActivity list = start(ListActivity.class, new Intent().putExtra("id", "45").putExtra("name", "极速到账"));
        Intent product = tap(row(list.findViewById(R.id.rv_list), 2));
        assertEquals(server.baseUrl() + "/h5/product?id=5", product.getStringExtra("url"));
    }
}
