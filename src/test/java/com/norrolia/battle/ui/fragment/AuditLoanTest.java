/*
 * Covers the review-mode 首页: the phone "10000000000" gets the loan calculator, while any other
 * phone is sent to identity check. startReviewMode signs in, runs the splash, and starts
 * MainActivity with the Intent the splash launched, so both the stored review flag and the login
 * apply. The calculator test checks the amount and the repayment at two settings, a six-row
 * repayment plan, and a submit that lands on ApplySuccessActivity.
 */
package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.ApplySuccessActivity;
import com.norrolia.battle.ui.activity.IdCardsActivity;
import com.norrolia.battle.ui.activity.LoanActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: review-mode 首页 — the loan calculator, its submit, and the stored-phone condition. */
public class AuditLoanTest extends StubServerTestBase {

    /** Signs in, then starts the app with the server's review flag on, as a user does. */
    private MainActivity startReviewMode(String phone) throws Exception {
        // Signing in before the splash runs makes it route to MainActivity; the started Intent is
        // then used as is.
        signIn(phone);
        start(SplashActivity.class, new Intent());
        return start(MainActivity.class, waitForStarted());
    }

    @Test
    public void testPhoneCalculatesAndSubmits() throws Exception {
        server.setReviewMode(true);
        try {
            MainActivity main = startReviewMode("10000000000");
            main.findViewById(R.id.layout_brow).performClick();
            Intent next = waitForStarted();
            assertEquals(LoanActivity.class.getName(), next.getComponent().getClassName());
            LoanActivity loan = start(LoanActivity.class, next);
            TextView money = loan.findViewById(R.id.tv_loan_money);
            TextView refund = loan.findViewById(R.id.tv_refund);
            // 10.95 % a year in equal instalments, truncated to cents.
            assertEquals("1000", money.getText().toString());
            assertEquals("339.43", refund.getText().toString());

            ((SeekBar) loan.findViewById(R.id.audit_seekbar)).setProgress(2);
            RecyclerView terms = loan.findViewById(R.id.rv_loan);
            waitFor(() -> terms.getChildCount() == 3);
            terms.getChildAt(1).performClick();
            assertEquals("3000", money.getText().toString());
            // Over six instalments, 3000 × r / (1 − (1+r)^−6) ≈ 516.0897; truncating gives 516.08
            // where rounding would give 516.09.
            assertEquals("516.08", refund.getText().toString());

            loan.findViewById(R.id.ll_refund_details).performClick();
            // The repayment-details dialog lists one row per instalment, six for this term.
            RecyclerView plan = ShadowDialog.getLatestDialog().findViewById(R.id.rv_completed);
            assertEquals(6, plan.getAdapter().getItemCount());
            ShadowDialog.getLatestDialog().dismiss();
            waitFor(() -> true);

            // Submitting opens ApplySuccessActivity, which shows 提交成功.
            loan.findViewById(R.id.tv_submit).performClick();
            ApplySuccessActivity success = start(ApplySuccessActivity.class, waitForStarted());
            assertTrue(shows(success.getWindow().getDecorView(), "提交成功"));
        } finally {
            server.setReviewMode(false);
        }
    }

    @Test
    public void otherPhoneGoesToIdentityCheck() throws Exception {
        server.setReviewMode(true);
        try {
            MainActivity main = startReviewMode("13900130001");
            // For any other phone, tv_apply opens IdCardsActivity titled 身份认证 instead of the
            // calculator.
            main.findViewById(R.id.tv_apply).performClick();
            Intent next = waitForStarted();
            assertEquals(IdCardsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("身份认证", next.getStringExtra("name"));
        } finally {
            server.setReviewMode(false);
        }
    }
}
