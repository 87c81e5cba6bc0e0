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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: buy VIP — the plans, the bound card in the pay sheet, and the server's unpaid answer. */
public class BuyVipTest extends StubServerTestBase {

    @Test
    public void payingShowsTheUnpaidAnswerAndGrantsNothing() throws Exception {
        String phone = "13911100001";
        String token = signIn(phone);
        bindCard(token, "13911100001", "6222020000001234", "ICBC");

        BuyVIPActivity buy = start(BuyVIPActivity.class, new Intent());
        View root = buy.getWindow().getDecorView();
        waitFor(() -> shows(root, "月度会员") && shows(root, "29.9元/月") && shows(root, "26.6元/月")
                && ((RecyclerView) buy.findViewById(R.id.rv_vip_botoom)).getAdapter().getItemCount() == 2
                && cardsLoaded(buy));

        buy.findViewById(R.id.tv_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("29.9", ((TextView) sheet.findViewById(R.id.tv_pay_money)).getText().toString());
        RecyclerView cards = sheet.findViewById(R.id.rv_bank);
        waitFor(() -> cards.getChildCount() == 1 && shows(cards, "工商银行"));

        sheet.findViewById(R.id.tv_pay).performClick();
        waitForToast("请选择银行卡");
        cards.getChildAt(0).performClick();
        waitFor(() -> true);
        sheet.findViewById(R.id.tv_pay).performClick();
        waitForToast("支付未开通");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_pay_failed).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_progress).getVisibility());

        assertEquals("0", SpUtils.getString("vip"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("0", post("/v3/uc/vip", "token=" + token).getJSONObject("data").getString("vip"));
    }
}
