/*
 * Buys VIP through BuyVIPActivity against the stub server. It waits for the plans and the card
 * list, then sees the pay sheet refuse while no card is bound. A card is bound through the server
 * while BankActivity would be open, and the lifecycle is replayed so the sheet lists the new card.
 * Paying with that card gets the server's "支付未开通" answer. The sheet then shows its failed panel,
 * and the vip flag stays "0" both locally and on the server.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: buy VIP — the plans, a card bound from the pay sheet, and the server's unpaid answer. */
public class BuyVipTest extends StubServerTestBase {

    @Test
    public void payingShowsTheUnpaidAnswerAndGrantsNothing() throws Exception {
        String phone = "13911100001";
        String token = signIn(phone);
        // The controller is kept so the return from BankActivity can be replayed through the
        // lifecycle later.
        ActivityController<BuyVIPActivity> controller = Robolectric.buildActivity(BuyVIPActivity.class, new Intent()).setup();
        BuyVIPActivity buy = controller.get();
        View root = buy.getWindow().getDecorView();
        // Every condition must hold together: plan names and prices, two bottom items and the
        // cards, so the first click never meets half-loaded data.
        waitFor(() -> shows(root, "月度会员") && shows(root, "29.9元/月") && shows(root, "26.6元/月")
                && ((RecyclerView) buy.findViewById(R.id.rv_vip_botoom)).getAdapter().getItemCount() == 2
                && cardsLoaded(buy));

        // no card yet: the sheet's 添加银行卡 binds one, and the sheet lists it on return
        buy.findViewById(R.id.tv_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        waitForToast("请添加银行卡");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_bank).performClick();
        assertEquals(BankActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The card is bound directly on the server; only the navigation to BankActivity is checked
        // through the UI.
        bindCard(token, "13911100001", "6222020000001234", "ICBC");
        // Replaying pause through resume stands in for coming back from BankActivity, and is what
        // makes the sheet pick up the new card.
        controller.pause().stop().restart().start().resume();
        waitForRequests();

        buy.findViewById(R.id.tv_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's amount is the first plan's price, 29.9, so that plan is the one selected.
        assertEquals("29.9", ((TextView) sheet.findViewById(R.id.tv_pay_money)).getText().toString());
        RecyclerView cards = sheet.findViewById(R.id.rv_bank);
        waitFor(() -> cards.getChildCount() == 1 && shows(cards, "工商银行"));

        sheet.findViewById(R.id.tv_pay).performClick();
        // A listed card still has to be tapped before paying.
        waitForToast("请选择银行卡");
        cards.getChildAt(0).performClick();
        waitFor(() -> true);
        sheet.findViewById(R.id.tv_pay).performClick();
        waitForToast("支付未开通");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_pay_failed).getVisibility());
        // On the unpaid answer the failed panel replaces the progress panel.
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_progress).getVisibility());

        // Nothing is granted: the local vip flag and the server's vip both stay "0".
        assertEquals("0", SpUtils.getString("vip"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("0", post("/v3/uc/vip", "token=" + token).getJSONObject("data").getString("vip"));
    }
}
