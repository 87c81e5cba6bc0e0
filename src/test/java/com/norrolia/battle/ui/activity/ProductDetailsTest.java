/*
 * Drives DetailsActivity against the stub server for product 1. It waits until the monthly figure
 * appears, then checks the name, the tags, the company, the three auth rows and the estimate. The
 * estimate is never a fixed number: assertEstimate asks the server, through estimate, for the same
 * amount and term and waits for the screen to match. Picking from the amount or term sheet through
 * pick changes the figures, and the next assertEstimate catches up with them. The second test
 * holds the server's monitor so no reply can arrive, and checks that taps made before the details
 * load open no dialog and start no screen.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: view a product's details and estimate the repayment as amount and term change. */
public class ProductDetailsTest extends StubServerTestBase {

    @Test
    public void showsDetailsAndEstimatesRepayment() throws Exception {
        String token = signIn("13911000011");
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("id", "1").putExtra("token", token));
        View root = details.getWindow().getDecorView();
        // A non-empty monthly figure is the sign that the details reply has been applied; the
        // asserts after it read the other fields without waiting.
        waitFor(() -> text(details, R.id.tv_month_money).length() > 0);
        assertEquals("星河贷", text(details, R.id.tv_name));
        assertTrue(shows(root, "凭身份证即可申请") && shows(root, "秒批") && shows(root, "星河小额贷款有限公司"));
        RecyclerView auth = details.findViewById(R.id.rv_details);
        // Product 1 is expected to carry exactly three auth items, the first being identity
        // authentication, not yet verified.
        assertEquals(3, auth.getChildCount());
        assertTrue(shows(auth.getChildAt(0), "身份认证") && shows(auth.getChildAt(0), "未认证"));
        // The starting selection is an amount of 1000 and a term of 7.
        assertEstimate(details, "1000", "7");

        // the amount, then the term, picked from their sheets
        pick(details, R.id.ll_details_money, 1);
        // Row 1 of the amount sheet should be 3000元; waiting for the label covers the sheet
        // closing and the row updating.
        waitFor(() -> text(details, R.id.tv_details_money).equals("3000元"));
        assertEstimate(details, "3000", "7");
        // Row 2 of the term sheet gives 30, and the amount is still 3000 from the previous pick,
        // so the figures must match the estimate for 3000 over 30.
        pick(details, R.id.ll_details_time, 2);
        assertEstimate(details, "3000", "30");
        // "?" explains the figures
        click(details.findViewById(R.id.iv_question));
        // The dialog text is compared with the server's own message for the same pair, fetched
        // again here.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), estimate("3000", "30").getString("message")));
        // the company sheet, and an auth item opening its screen
        click(details.findViewById(R.id.tv_company));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "持牌小额贷款机构"));
        // Tapping the first auth row should start IdCardsActivity, carrying that row's name.
        click(auth.getChildAt(0));
        Intent idCard = waitForStarted();
        assertEquals(IdCardsActivity.class.getName(), idCard.getComponent().getClassName());
        assertEquals("身份认证", idCard.getStringExtra("name"));
    }

    @Test
    public void rowsWaitForTheDetails() throws Exception {
        signIn("13904000005");
        // While the test holds the server, it answers nothing.
        synchronized (server) {
            // The activity is built with Robolectric directly, inside the lock, so its requests go
            // out while every reply is held back.
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", "1")).setup().get();
            // Every tappable part of the screen, including tv_btn; none of them may act before the
            // details exist.
            for (int row : new int[]{R.id.ll_details_money, R.id.ll_details_time, R.id.iv_question, R.id.tv_agreement,
                    R.id.ll_introduction, R.id.tv_company, R.id.tv_btn}) {
                click(details.findViewById(row));
            }
        }
        // Checked after the lock is released: the early taps must have left neither a dialog nor a
        // started activity behind.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Waits only on the monthly figure; once it matches, the daozhang and money fields are
     * expected to have been set in the same update and are compared at once.
     */
    private static void assertEstimate(DetailsActivity details, String money, String cycle) throws Exception {
        JSONObject expected = estimate(money, cycle);
        waitFor(() -> text(details, R.id.tv_month_money).equals(expected.getString("month_money")));
        assertEquals(expected.getString("daozhang"), text(details, R.id.tv_account_money));
        assertEquals(expected.getString("money"), text(details, R.id.tv_other_money));
    }

    /** The server's own estimate for product 1. */
    private static JSONObject estimate(String money, String cycle) throws Exception {
        // The body is form-encoded by plain concatenation, which holds for the digit strings
        // passed here; the result is the reply's data object.
        return post("/v3/index/productmoney", "id=1&money=" + money + "&cycle=" + cycle).getJSONObject("data");
    }

    /**
     * The sheet is taken to be the latest dialog. The wait needs more than row children laid out,
     * since row is a child index and must be on screen before it can be tapped.
     */
    private static void pick(DetailsActivity details, int opener, int row) throws Exception {
        click(details.findViewById(opener));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.tvRecycler);
        waitFor(() -> list.getChildCount() > row);
        click(list.getChildAt(row));
    }

    private static String text(DetailsActivity details, int id) {
        // The cast is unchecked, so id must name a TextView or this throws ClassCastException.
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
