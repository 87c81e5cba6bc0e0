/*
 * Drives the two-step sign-in. Once the agreement box is ticked, VerificationActivity asks the
 * server for a code and starts LoginActivity with the phone. The test then reads the code the stub
 * server issued and types it into the code boxes. Success stores token, vip and phone, starts
 * MainActivity and passes RESULT_OK back. The other tests cover when the send button is enabled,
 * the agreement check, and an empty or wrong code leaving nothing stored.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.util.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: sign in — VerificationActivity asks the server for a code, LoginActivity logs in with it. */
public class SignInTest extends StubServerTestBase {

    @Test
    public void signsInAndHandsResultOn() throws Exception {
        String phone = "13900000811";
        VerificationActivity verification = start(VerificationActivity.class, new Intent());
        ((EditText) verification.findViewById(R.id.et_inputnumber)).setText(phone);
        // Ticks the agreement; without it the send is refused, as the next test shows.
        click(verification.findViewById(R.id.id_iv_select3));
        click(verification.findViewById(R.id.bt_yzm));
        Intent toLogin = waitForStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(phone, toLogin.getStringExtra("phone"));

        LoginActivity login = start(LoginActivity.class, toLogin);
        // The stub server exposes the code it issued for the phone, so the test types the real
        // one.
        typeCode(login, server.smsCode(phone));
        click(login.findViewById(R.id.bt_login));
        Intent next = waitForStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A fresh login stores a 32-character token and vip "0".
        assertEquals(32, SpUtils.getString("token").length());
        assertEquals("0", SpUtils.getString("vip"));
        assertEquals(phone, SpUtils.getString("phone"));

        // The login's RESULT_OK reaches the screen that started VerificationActivity for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The two screens were started separately, so login's result is passed to verification by
        // hand.
        shadowOf(verification).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        assertTrue(verification.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
    }

    @Test
    public void emptyPhoneAndUntickedAgreementAreRefused() throws Exception {
        String phone = "13900000812";
        VerificationActivity verification = start(VerificationActivity.class, new Intent());
        EditText input = verification.findViewById(R.id.et_inputnumber);
        View send = verification.findViewById(R.id.bt_yzm);
        // Send stays disabled while the field is empty or holds only spaces.
        assertFalse(send.isEnabled());
        input.setText("   ");
        assertFalse(send.isEnabled());
        input.setText(phone);
        assertTrue(send.isEnabled());
        // The delete button clears the field, which disables send again.
        click(verification.findViewById(R.id.delete));
        assertFalse(send.isEnabled());

        input.setText(phone);
        click(send);
        waitForToast("请同意注册协议");
        // A refused send issues no code and opens no screen.
        assertNull(server.smsCode(phone));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyOrWrongCodeShowsServerMessage() throws Exception {
        String phone = "13900000813";
        // A code is requested directly, so a real one exists that the typed code can miss.
        post("/v1/sms/getcode", "userphone=" + phone);
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("phone", phone));
        // With no code typed, the server's error message is shown as a toast.
        click(login.findViewById(R.id.bt_login));
        waitForToast("验证码错误");

        // Cleared so the second wait cannot pass on the first toast.
        ShadowToast.reset();
        String code = server.smsCode(phone);
        // Always a six-digit code that differs from the issued one.
        typeCode(login, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.bt_login));
        waitForToast("验证码错误");
        assertEquals("", SpUtils.getString("token"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Types into the code boxes' input field, as the keyboard does. */
    private static void typeCode(LoginActivity login, String code) {
        // Sets the whole code on every EditText inside pc_1, whichever child holds the input.
        ViewGroup boxes = login.findViewById(R.id.pc_1);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
    }
}
