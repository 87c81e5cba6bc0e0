/*
 * Drives the paid detection screen against the stub server: the 我的 page's bottom icon routes to
 * BlackDetectionActivity. That screen asks for missing verifications, shows a pay sheet when no
 * checks are granted, and otherwise starts a check. The check's status is polled on the RxJava
 * computation scheduler until the report opens in WebviewActivity. Tests that must step that
 * polling swap the computation scheduler for a TestScheduler through RxJavaPlugins, so
 * resetSchedulers has to run after every test. Server state such as verifications and granted
 * checks is set up directly through post, send and server.grantChecks before a screen is opened.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.fragment.CenterFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: run a paid detection (verification first, unpaid pay sheet, granted check, report) and read its history. */
public class DetectionTest extends StubServerTestBase {

    @After
    public void resetSchedulers() {
        // A TestScheduler left installed would freeze the polling in the next test, because its
        // time moves only when advanced by hand.
        RxJavaPlugins.reset();
    }

    @Test
    public void detectionAsksVerificationThenPaymentAndRunsAGrantedCheck() throws Exception {
        String phone = "13911300001";
        String token = signIn(phone);
        // Only the real name is verified here, so the contact and carrier verifications are still
        // missing at the first tap below.
        verifyRealName(token);
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        View center = page(main, CenterFragment.class);
        // The icon is tapped only once the center list has rows, that is once the page's request
        // has answered.
        waitFor(() -> ((RecyclerView) center.findViewById(R.id.rv_center)).getChildCount() > 0);
        center.findViewById(R.id.bottom_icon).performClick();
        Intent route = waitForStarted();
        assertEquals(BlackDetectionActivity.class.getName(), route.getComponent().getClassName());
        // The route carries id "1"; the same intent is reused below to open fresh detection
        // screens directly.
        assertEquals("1", route.getStringExtra("id"));

        ActivityController<BlackDetectionActivity> controller = Robolectric.buildActivity(BlackDetectionActivity.class, route).setup();
        BlackDetectionActivity detection = controller.get();
        TextView button = detection.findViewById(R.id.tv_btn);
        // Waits for all three answers, the price label, the real-name status and the bank cards,
        // so the tap meets a loaded screen; tapsBeforeTheScreensAnswersDoNothing shows that a tap
        // before the answers arrive does nothing.
        waitFor(() -> "￥9.9/次（立即检测）".equals(button.getText().toString())
                && "已认证".equals(((TextView) detection.findViewById(R.id.tv_idcard)).getText().toString())
                && cardsLoaded(detection));
        button.performClick();
        // With the contacts unverified, the tap toasts instead of opening the pay sheet.
        waitForToast("请进行联系人认证");

        verifyAll(token, phone);
        // Pause and resume make the screen read the verifications again, which is how it sees what
        // verifyAll saved on the server.
        controller.pause().resume();
        waitFor(() -> "已认证".equals(((TextView) detection.findViewById(R.id.tv_operator)).getText().toString()));
        button.performClick();
        // With no granted checks the tap opens the pay sheet, whose amount matches the 9.9 on the
        // button.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("9.9", ((TextView) sheet.findViewById(R.id.tv_pay_money)).getText().toString());

        TestScheduler clock = new TestScheduler();
        // From here on the detection's polling runs on this clock, so poll time passes only when
        // waitForStarted(clock) advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        server.grantChecks(phone, 1, 1);
        // A new screen rather than a resume, because a resume re-reads the verifications and cards
        // but keeps the old wallet answer, as the third test shows.
        BlackDetectionActivity paid = start(BlackDetectionActivity.class, route);
        TextView paidButton = paid.findViewById(R.id.tv_btn);
        waitFor(() -> "剩余次数: 1".equals(paidButton.getText().toString())
                && "已认证".equals(((TextView) paid.findViewById(R.id.tv_contact)).getText().toString()));
        paidButton.performClick();
        // Advances the poll clock until the finished check opens its report page.
        Intent report = waitForStarted(clock);
        assertEquals(WebviewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("详情", report.getStringExtra("name"));
        assertTrue(report.getStringExtra("url").startsWith(server.baseUrl() + "/h5/report?id="));
        // Reads the wallet straight from the server: the one granted check was used, leaving
        // b_check_times at 0.
        assertEquals(0, post("/v3/check/wallet", "token=" + token).getJSONObject("data").getInt("b_check_times"));
        waitFor(() -> "￥9.9/次（立即检测）".equals(paidButton.getText().toString()));

        // a check used up elsewhere: the server's refusal shows, the spinner goes and the count is read again
        server.grantChecks(phone, 1, 1);
        // With the new grant in place, a fresh screen again shows 剩余次数: 1.
        BlackDetectionActivity stale = start(BlackDetectionActivity.class, route);
        TextView staleButton = stale.findViewById(R.id.tv_btn);
        waitFor(() -> "剩余次数: 1".equals(staleButton.getText().toString()));
        // Spends the check over the API behind the screen's back, so the label still says 1 while
        // the server has none.
        post("/v3/check/start", "token=" + token + "&subject=1");
        staleButton.performClick();
        // The latest dialog right after the tap is the spinner shown for the start request.
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitForToast("检测次数不足");
        assertFalse(spinner.isShowing());
        // Once the count is read again and none is left, the label falls back to the price.
        waitFor(() -> "￥9.9/次（立即检测）".equals(staleButton.getText().toString()));
    }

    @Test
    public void historyListsReportsAndOpensOne() throws Exception {
        String phone = "13911300002";
        String token = signIn(phone);
        verifyAll(token, phone);
        // One check is granted and started over the API with subject=3, so one report exists
        // before any screen opens; its id is kept to check the link below.
        server.grantChecks(phone, 3, 1);
        int id = post("/v3/check/start", "token=" + token + "&subject=3").getJSONObject("data").getInt("id");

        // Opens the screen directly with id "3"; the history row shows the same name, 运营商检测.
        Intent open = new Intent().putExtra("name", "运营商检测").putExtra("id", "3");
        BlackDetectionActivity detection = start(BlackDetectionActivity.class, open);
        detection.findViewById(R.id.tv_history).performClick();
        Intent history = waitForStarted();
        assertEquals(DetectionHistroyActivity.class.getName(), history.getComponent().getClassName());

        DetectionHistroyActivity list = start(DetectionHistroyActivity.class, history);
        RecyclerView rows = list.findViewById(R.id.rv_histroy);
        // Exactly one row, for the one check started above, showing its name and the 查询时间 label.
        waitFor(() -> rows.getChildCount() == 1 && shows(rows, "运营商检测") && shows(rows, "查询时间: "));
        assertTrue(shows(list.getWindow().getDecorView(), "检测记录"));
        rows.getChildAt(0).performClick();
        Intent page = waitForStarted();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("详情", page.getStringExtra("name"));
        // The report link is built from the base URL, the started check's id and the user's token.
        assertEquals(server.baseUrl() + "/h5/report?id=" + id + "&token=" + token, page.getStringExtra("url"));
    }

    @Test
    public void tapsBeforeTheScreensAnswersDoNothing() throws Exception {
        String phone = "13911300003";
        verifyAll(signIn(phone), phone);
        // Every request fails until the property is set back, so the screen gets no verification,
        // card or wallet answer.
        System.setProperty("api.base", "http://127.0.0.1:1");
        Intent open = new Intent().putExtra("name", "黑名单检测").putExtra("id", "1");
        ActivityController<BlackDetectionActivity> controller = Robolectric.buildActivity(BlackDetectionActivity.class, open).setup();
        BlackDetectionActivity detection = controller.get();
        // Lets the failing requests finish first, so the taps meet a screen with nothing loaded.
        waitForRequests();
        // no verification answer yet
        click(detection.findViewById(R.id.tv_btn));
        // The verification rows must not react either; the two asserts at the end prove that no
        // screen was started and no dialog was shown by any of these taps.
        click(detection.findViewById(R.id.ll_idcard));
        click(detection.findViewById(R.id.ll_operator));
        click(detection.findViewById(R.id.ll_contacts));

        // the verifications and cards reload on return, the wallet's failed answer stays
        System.setProperty("api.base", server.baseUrl());
        controller.pause().resume();
        // The contacts and cards load again on return, but the wallet is not re-read, so its
        // failed answer stays.
        waitFor(() -> "已认证".equals(text(detection, R.id.tv_contact)) && cardsLoaded(detection));
        click(detection.findViewById(R.id.tv_btn));
        // Without a wallet answer the tap opens neither a pay sheet, a spinner nor any screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void paySheetShowsAFailedPaymentAndReopensAtTheAmount() throws Exception {
        String phone = "13911300004";
        String token = signIn(phone);
        verifyAll(token, phone);
        // A bound card gives the pay sheet a bank row to choose.
        bindCard(token, phone, "6217000011118888", "CCB");
        BlackDetectionActivity detection = start(BlackDetectionActivity.class, new Intent().putExtra("name", "黑名单检测").putExtra("id", "1"));
        TextView button = detection.findViewById(R.id.tv_btn);
        waitFor(() -> "￥9.9/次（立即检测）".equals(button.getText().toString()) && cardsLoaded(detection));
        click(button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the first card and pays; the stub server refuses with 支付未开通, and the sheet
        // switches to its failure panel.
        click(row(sheet.findViewById(R.id.rv_bank), 0));
        click(sheet.findViewById(R.id.tv_pay));
        waitForToast("支付未开通");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_pay_failed).getVisibility());
        click(sheet.findViewById(R.id.iv_close));

        // Reopening must reset the sheet: the amount panel is visible and the failure panel
        // hidden, rather than showing the last failure.
        click(button);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_pay_money).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_pay_failed).getVisibility());
        // the pay request itself fails
        System.setProperty("api.base", "http://127.0.0.1:1");
        click(again.findViewById(R.id.tv_pay));
        waitForRequests();
        // When the request fails outright, the progress panel is hidden again and the failure
        // panel is shown, so the sheet is not left loading.
        assertEquals(View.GONE, again.findViewById(R.id.ll_progress).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_pay_failed).getVisibility());
    }

    @Test
    public void spinnerGoesWhenTheCheckCannotStartOrItsPollsEnd() throws Exception {
        String phone = "13911300005";
        verifyAll(signIn(phone), phone);
        // Two checks are granted, so the second attempt below still has one after the first fails
        // to start.
        server.grantChecks(phone, 1, 2);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        BlackDetectionActivity detection = start(BlackDetectionActivity.class, new Intent().putExtra("name", "黑名单检测").putExtra("id", "1"));
        waitFor(() -> "剩余次数: 2".equals(text(detection, R.id.tv_btn)) && "已认证".equals(text(detection, R.id.tv_contact)));
        System.setProperty("api.base", "http://127.0.0.1:1");
        // The start request fails against the dead address, and the spinner shown on tap is
        // dismissed.
        click(detection.findViewById(R.id.tv_btn));
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitForRequests();
        assertFalse(spinner.isShowing());

        // started, then every status query fails
        System.setProperty("api.base", server.baseUrl());
        // With the real server back, the start succeeds and polling begins on the test clock, so
        // the spinner stays up.
        click(detection.findViewById(R.id.tv_btn));
        waitForRequests();
        assertTrue(spinner.isShowing());
        System.setProperty("api.base", "http://127.0.0.1:1");
        // 200 seconds of clock time runs the scheduled status polls, each failing, until the
        // polling ends and the spinner goes.
        clock.advanceTimeBy(200, TimeUnit.SECONDS);
        waitForRequests();
        assertFalse(spinner.isShowing());
    }

    /** Advances the detection's poll clock until it opens a screen. */
    private static Intent waitForStarted(TestScheduler clock) throws Exception {
        // A one-element array lets the lambda hand out the intent it found.
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each try moves the clock 20 seconds to fire the next poll, then pops the next
            // started screen, if any.
            clock.advanceTimeBy(20, TimeUnit.SECONDS);
            return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    /** Real name, emergency contacts and the carrier page, as the three verification screens save them. */
    private static void verifyAll(String token, String phone) throws Exception {
        verifyRealName(token);
        // Saves the family and intimate contact fields as the contacts screen would send them.
        post("/v3/personcenter/updaterelationinfo", "token=" + token + "&family_relation=81&family_name=" + enc("李四")
                + "&family_phone=13800000001&intimacy_relation=85&intimacy_name=" + enc("王五") + "&intimacy_phone=13800000002");
        // The carrier step is submitted to the h5 endpoint with send rather than post.
        send("/h5/operator/submit", "token=" + token + "&phone=" + phone + "&password=123456");
    }
}
