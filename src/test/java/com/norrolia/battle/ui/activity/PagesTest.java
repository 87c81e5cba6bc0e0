/*
 * Checks the static text screens. From SettingActivity, 关于我们 shows the version, and the agreements
 * screen opens UserRegisterActivity for the register and privacy agreements. Their HTML is read
 * from what the WebView was loaded with. PrivacyActivity puts the card number and bank name from
 * its extras into the protocol text.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: about us and the agreements — 设置 → 关于我们 / 用户协议; the assets' agreements and a server protocol with the user's card and bank filled in. */
public class PagesTest extends StubServerTestBase {

    @Test
    public void aboutUsAndAgreementsFromSettings() throws Exception {
        SettingActivity settings = start(SettingActivity.class, new Intent().putExtra("name", "设置"));
        settings.findViewById(R.id.tv_about).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, waitForStarted());
        assertTrue(shows(about.findViewById(R.id.tv_name), "关于我们"));
        // The version label contains 1.0.
        assertTrue(shows(about.findViewById(R.id.tv_update), "1.0"));

        // Runs pending main-thread work before the settings screen is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_agreement).performClick();
        AgreementActivity agreements = start(AgreementActivity.class, waitForStarted());
        agreements.findViewById(R.id.agreement_register).performClick();
        UserRegisterActivity register = start(UserRegisterActivity.class, waitForStarted());
        // getLastLoadDataWithBaseURL gives the HTML handed to the WebView; the register agreement
        // must contain its title and no *** in it.
        String text = shadowOf((WebView) register.findViewById(R.id.wv_agreement)).getLastLoadDataWithBaseURL().data;
        assertTrue(text.contains("贷款超市用户注册协议"));
        assertFalse(text.contains("***"));

        shadowOf(Looper.getMainLooper()).idle();
        agreements.findViewById(R.id.agreement_privacy).performClick();
        UserRegisterActivity privacy = start(UserRegisterActivity.class, waitForStarted());
        assertEquals("2", privacy.getIntent().getStringExtra("id"));
        text = shadowOf((WebView) privacy.findViewById(R.id.wv_agreement)).getLastLoadDataWithBaseURL().data;
        // The privacy agreement, opened with id "2", is a different, non-empty text from the
        // register one.
        assertFalse(text.contains("用户注册协议"));
        assertFalse(text.isEmpty());
    }

    @Test
    public void protocolFillsInTheCardAndBank() throws Exception {
        PrivacyActivity page = start(PrivacyActivity.class, new Intent().putExtra("name", "协议").putExtra("num", "2")
                .putExtra("bankcard", "6789").putExtra("banknames", "中国银行"));
        // The sentence with both extras, the card digits and the bank name, shows they were filled
        // into the protocol.
        waitFor(() -> shows(page.findViewById(R.id.wv_agreement), "卡号6789的中国银行银行卡"));
    }
}
