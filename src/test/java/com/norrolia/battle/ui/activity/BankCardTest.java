/*
 * Covers binding and managing bank cards against the stub server, always reading the server's card
 * list to confirm the outcome. fillCard is the shared path. It clicks the bank row, takes the
 * captured for-result intent and builds BankListActivity from it by hand. It clicks the row whose
 * name matches the server's bank list and hands the result back to BankActivity. Finally it types
 * the number and asks for the SMS code. The other tests cover the refusals, listing and unbinding
 * in BankManageActivity, the real-name gate before adding, silence while the server is held, and
 * pull-to-refresh on the bank list.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: bind a bank card (checklist → 银行卡认证, bank from the list, SMS code, agreement) and
 * manage the cards (settings → 我的银行卡: list, unbind, add).
 */
public class BankCardTest extends StubServerTestBase {

    @Test
    public void cardIsBoundWithTheSmsCode() throws Exception {
        String phone = "13900300001";
        String token = signIn(phone);
        verifyRealName(token);
        // Enters BankActivity through the checklist's ll_bank row, the way a user reaches it.
        BankActivity bank = next(openChecklist(), R.id.ll_bank, BankActivity.class);
        fillCard(bank, "建设银行", "6217 0000 1111 4444");
        // The code typed is the one the stub server recorded for this phone.
        type(bank, R.id.et_verify, server.bankSmsCode(phone));
        click(bank.findViewById(R.id.tv_btn));
        // Finishing is the only on-screen sign of success, so the card list is then read back from
        // the server.
        waitFor(bank::isFinishing);

        JSONArray cards = post("/v3/pay/bank", "token=" + token).getJSONArray("data");
        assertEquals(1, cards.length());
        // The server keeps the picked bank's code and masks every digit but the last four, so the
        // spaced "6217 0000 1111 4444" comes back as "**** **** **** 4444".
        assertEquals("CCB", cards.getJSONObject(0).getString("bank_code"));
        assertEquals("**** **** **** 4444", cards.getJSONObject(0).getString("bank_card"));
    }

    @Test
    public void bindingNeedsBankNumberCodeAndTheAgreement() throws Exception {
        String phone = "13900300002";
        String token = signIn(phone);
        verifyRealName(token);
        BankActivity bank = start(BankActivity.class, new Intent().putExtra("name", "添加银行卡"));
        View getCode = bank.findViewById(R.id.btn_getverify);
        View submit = bank.findViewById(R.id.tv_btn);
        waitFor(() -> "张三".equals(text(bank, R.id.tv_bank_name)));
        type(bank, R.id.et_bank_num, "6217000011115555");
        // A number with no bank picked yet leaves the code button disabled.
        assertFalse(getCode.isClickable());
        fillCard(bank, "工商银行", "6217000011115555");
        // With a bank and a number but no code typed, submit stays disabled.
        assertFalse(submit.isClickable());

        // The typed code always differs from the real one: "111111" when the server's code happens
        // to be "000000", otherwise "000000".
        type(bank, R.id.et_verify, "000000".equals(server.bankSmsCode(phone)) ? "111111" : "000000");
        assertTrue(submit.isClickable());
        click(submit);
        waitForToast("验证码错误");
        // A wrong code keeps the screen open for another try.
        assertFalse(bank.isFinishing());

        // The agreement starts ticked (the first test submits without touching it), so this click
        // unticks it and leaves the agreement as the only thing blocking submission.
        click(bank.findViewById(R.id.id_iv_select3));
        type(bank, R.id.et_verify, server.bankSmsCode(phone));
        click(submit);
        // The toast is read with no wait, because this refusal happens during the click itself;
        // the server still holds no cards.
        assertEquals("请同意注册协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, post("/v3/pay/bank", "token=" + token).getJSONArray("data").length());
    }

    @Test
    public void cardsAreListedAndOneIsUnbound() throws Exception {
        String phone = "13900300003";
        String token = signIn(phone);
        verifyRealName(token);
        // Two cards are bound straight through the server, ending 6666 then 7777, and the list
        // shows them in that order.
        bindCard(token, phone, "6217000011116666", "CCB");
        bindCard(token, phone, "6222000011117777", "CCB");
        BankManageActivity manage = openFromSettings(R.id.tv_bank_manage, BankManageActivity.class);
        assertEquals("我的银行卡", text(manage, R.id.tv_name));
        RecyclerView list = manage.findViewById(R.id.rv_bank);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(shows(list.getChildAt(0), "**** **** **** 6666"));
        assertTrue(shows(list.getChildAt(1), "建设银行"));

        click(list.getChildAt(0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_unbind));
        // The adapter's count drops as soon as the unbind answer arrives, before the removed view
        // goes away.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The removed row stays a child until its animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(list.getChildAt(0), "**** **** **** 7777"));
        JSONArray cards = post("/v3/pay/bank", "token=" + token).getJSONArray("data");
        assertEquals(1, cards.length());
        assertEquals("**** **** **** 7777", cards.getJSONObject(0).getString("bank_card"));
    }

    @Test
    public void addingACardAsksForRealNameFirst() throws Exception {
        String token = signIn("13900300004");
        BankManageActivity manage = start(BankManageActivity.class, new Intent().putExtra("name", "我的银行卡"));
        // Without real-name verification, tapping add shows a confirm dialog and does not
        // navigate.
        tap(manage, R.id.tv_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "为了您的资金安全，请您实名认证"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(confirm.findViewById(R.id.yes));
        // Confirming sends the user to IdCardsActivity to verify first.
        assertEquals(IdCardsActivity.class.getName(), waitForStarted().getComponent().getClassName());

        verifyRealName(token);
        // A new BankManageActivity is started so the check runs after verifyRealName.
        BankManageActivity verified = start(BankManageActivity.class, new Intent().putExtra("name", "我的银行卡"));
        tap(verified, R.id.tv_btn);
        Intent add = waitForStarted();
        assertEquals(BankActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("添加银行卡", add.getStringExtra("name"));
    }

    @Test
    public void addAndBannerWaitForTheirAnswers() throws Exception {
        signIn("13904000002");
        // While the test holds the server, it answers nothing.
        synchronized (server) {
            BankManageActivity manage = Robolectric.buildActivity(BankManageActivity.class, new Intent()).setup().get();
            click(manage.findViewById(R.id.tv_btn));
            // Both clicks happen while the server is held, so anything they would show has to wait
            // for an answer; the checks after the block confirm that neither a dialog nor an
            // activity appeared.
            click(manage.findViewById(R.id.iv_img));
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bankListIsPulledToRefreshAndABankStillPicked() throws Exception {
        signIn("13900300005");
        BankListActivity list = start(BankListActivity.class, new Intent());
        SwipeRefreshLayout refresh = list.findViewById(R.id.srl_refresh);
        pull(refresh);
        waitForRequests();
        // After the reload's requests finish, the refresh indicator must be cleared.
        assertFalse(refresh.isRefreshing());
        RecyclerView banks = list.findViewById(R.id.rv_bank_list);
        click(row(banks, 0));
        // Picking a row finishes the list with a result whose "id" extra is the first server
        // bank's bank_code.
        assertTrue(list.isFinishing());
        assertEquals(post("/v3/pay/banklist", "").getJSONArray("data").getJSONObject(0).getString("bank_code"),
                shadowOf(list).getResultIntent().getStringExtra("id"));
    }

    /** Picks the bank from the bank list, types the card number and asks for the SMS code. */
    private static void fillCard(BankActivity bank, String bankName, String number) throws Exception {
        click(bank.findViewById(R.id.ll_bank));
        Intent request = shadowOf(bank).getNextStartedActivityForResult().intent;
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class, request).setup().get();
        RecyclerView banks = list.findViewById(R.id.rv_bank_list);
        // Waits for the four rows this test expects from the stub's bank list.
        waitFor(() -> banks.getChildCount() == 4);
        // The rows show the banks' logos and limits, in the server's order.
        JSONArray all = post("/v3/pay/banklist", "").getJSONArray("data");
        // Row i is clicked when server entry i has the wanted name, since the rows follow the
        // server's order; if no name matches, nothing is clicked and the isFinishing check fails.
        for (int i = 0; i < all.length(); i++) {
            if (bankName.equals(all.getJSONObject(i).getString("bank_name"))) {
                click(banks.getChildAt(i));
            }
        }
        assertTrue(list.isFinishing());
        // The result is delivered by hand because BankListActivity was built apart from bank.
        shadowOf(bank).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(bankName, text(bank, R.id.tv_bank));
        waitFor(() -> "张三".equals(text(bank, R.id.tv_bank_name)));
        type(bank, R.id.et_bank_num, number);
        // With a bank picked and a number typed, the code button becomes clickable.
        assertTrue(bank.findViewById(R.id.btn_getverify).isClickable());
        click(bank.findViewById(R.id.btn_getverify));
        waitForToast("验证码已发送");
    }
}
