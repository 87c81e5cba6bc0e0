/*
 * Opens VipActivity twice for one phone, once before and once after server.grantVip, and checks
 * that the product list is gated by the server's answer. Before the grant, a row click toasts
 * 请购买VIP and starts nothing. After it, the same row opens WebviewActivity with the product's url.
 * The last step edits the adapter's own data to show that an empty agreement list lets a product
 * open straight away.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.adapter.VipListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the VIP area — its products are refused while the server says vip "0" and open once VIP is granted. */
public class VipAreaTest extends StubServerTestBase {

    @Test
    public void productsOpenOnlyForVip() throws Exception {
        String phone = "13911200001";
        signIn(phone);
        VipActivity area = start(VipActivity.class, new Intent());
        RecyclerView list = area.findViewById(R.id.rv_vip_botoom);
        View root = area.getWindow().getDecorView();
        // Two rows and the locked banner must both be present before anything is checked; the
        // signed-in phone is shown on the screen too.
        waitFor(() -> list.getChildCount() == 2 && shows(root, "开通会员，查看会员专属产品"));
        assertTrue(shows(root, phone));
        // 金橙贷's 大额 and 月桂花's 秒批, each in its own colour
        assertEquals(Color.parseColor("#FFECEC"), chipColour(list.getChildAt(0), 0));
        assertEquals(Color.parseColor("#FFF1E6"), chipColour(list.getChildAt(1), 0));
        list.getChildAt(1).performClick();
        waitForToast("请购买VIP");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // granted after sign-in: the screen's own /uc/vip answer opens the gate
        server.grantVip(phone);
        // The grant is seen through a new VipActivity, whose banner then reads 会员专属产品已解锁 and shows
        // an expiry (到期).
        VipActivity vip = start(VipActivity.class, new Intent());
        RecyclerView vipList = vip.findViewById(R.id.rv_vip_botoom);
        View vipRoot = vip.getWindow().getDecorView();
        waitFor(() -> vipList.getChildCount() == 2 && shows(vipRoot, "会员专属产品已解锁") && shows(vipRoot, "到期"));
        vipList.getChildAt(1).performClick();
        Intent opened = waitForStarted();
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("月桂花", opened.getStringExtra("name"));
        // Row 1 is 月桂花, product id 5, so the url ends /h5/product?id=5.
        assertEquals(server.baseUrl() + "/h5/product?id=5", opened.getStringExtra("url"));

        // an agreement list sent as [] asks for nothing: 金橙贷 opens at once
        ((VipListAdapter) vipList.getAdapter()).getData().get(0).setProtocol(new ArrayList<>());
        // With row 0's protocol list set to empty, the tap starts an Intent right away, carrying
        // 金橙贷's id "4".
        assertEquals("4", tap(vipList.getChildAt(0)).getStringExtra("id"));
    }
}
