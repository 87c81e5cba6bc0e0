/*
 * Drives a loan application from DetailsActivity against the stub server and checks the result
 * both on screen and in the server's product row. The first test verifies every item, picks an
 * amount and a term, and taps apply. It then checks the extras of the LoaddingActivity intent and
 * starts that screen with the same intent. The second test shows that an unverified user, or a
 * verified user who unticks the agreement, is only shown a toast: no activity starts and
 * apply_status stays 0.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.adapter.StringListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: apply for a product from its details and see the application's status. */
public class ApplyTest extends StubServerTestBase {

    @Test
    public void appliesAndShowsStatus() throws Exception {
        String token = signIn("13911000031");
        verifyAll(token, "13911000031");
        DetailsActivity details = loaded("1", token);
        // The picker labels carry units, "5000元" and "14天", but the intent extras checked below
        // hold only the bare numbers "5000" and "14".
        pick(details, R.id.ll_details_money, "5000元");
        pick(details, R.id.ll_details_time, "14天");
        details.findViewById(R.id.tv_btn).performClick();
        Intent apply = waitForStarted();
        assertEquals(LoaddingActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("1", apply.getStringExtra("id"));
        assertEquals("5000", apply.getStringExtra("money"));
        assertEquals("14", apply.getStringExtra("time"));

        // Starting LoaddingActivity with the very intent DetailsActivity produced keeps the id,
        // money and time extras that were just asserted.
        LoaddingActivity result = start(LoaddingActivity.class, apply);
        waitFor(() -> shows(result.findViewById(R.id.tv_desc), "已提交，请等待信息顾问接单"));
        // The server row is the real proof of submission: apply_status is 1 here, while the
        // refused test leaves it at 0.
        assertEquals(1, productRow(token, "1").getInt("apply_status"));
    }

    @Test
    public void refusedUntilEveryItemVerifiedAndAgreed() throws Exception {
        String token = signIn("13911000032");
        DetailsActivity details = loaded("1", token);
        details.findViewById(R.id.tv_btn).performClick();
        waitForToast("请先进行认证");
        // A null next started activity shows the click was stopped by the toast before any
        // navigation.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        verifyAll(token, "13911000032");
        // A fresh DetailsActivity is loaded because the first one was built before verifyAll ran.
        DetailsActivity verified = loaded("1", token);
        RecyclerView auth = verified.findViewById(R.id.rv_details);
        waitFor(() -> shows(auth.getChildAt(0), "已认证"));
        auth.getChildAt(0).performClick();
        // Tapping an item that is already verified must only toast and must not reopen its
        // verification screen.
        waitForToast("请勿重复认证");
        // the loan agreement starts ticked; unticked, nothing is applied for
        verified.findViewById(R.id.id_iv_select3).performClick();
        waitFor(() -> true);
        verified.findViewById(R.id.tv_btn).performClick();
        waitForToast("请阅读并同意借款协议");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The agreement check happens on the client, so the server row is still untouched.
        assertEquals(0, productRow(token, "1").getInt("apply_status"));
    }

    private static DetailsActivity loaded(String id, String token) throws Exception {
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("id", id).putExtra("token", token));
        // The details are treated as loaded once tv_month_money has any text, since the rows and
        // the apply button need that data first.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_month_money)).length() > 0);
        return details;
    }

    /** Opens the row's picker sheet and taps the named choice. */
    private static void pick(DetailsActivity details, int row, String name) throws Exception {
        click(details.findViewById(row));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.tvRecycler);
        // The choice is looked up by its label in the adapter's data, so the test does not depend
        // on a fixed position; a missing label gives indexOf -1.
        int position = ((StringListAdapter) choices.getAdapter()).getData().indexOf(name);
        click(row(choices, position));
        // Waits for any requests the choice started, so the next pick or the apply click sees the
        // updated values.
        waitForRequests();
    }

    /** Completes the identity, bank card and basic information items through the server. */
    private static void verifyAll(String token, String phone) throws Exception {
        // All three items are completed directly against the server, not through their screens,
        // which is why loaded is called only afterwards.
        verifyRealName(token);
        bindCard(token, phone, "6222020200112233445", "ICBC");
        post("/v3/personcenter/updatebaseinfo", "token=" + token + "&marry=1&education=5&province=110000&city=110100"
                + "&county=110101&address=" + enc("长安街1号"));
    }
}
