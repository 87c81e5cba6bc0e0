/*
 * Walks from the main screen's fifth tab to settings and logs out. The settings row is the last of
 * four buttons and is opened for a result. Logging out empties the stored token, vip and phone,
 * starts VerificationActivity and finishes settings with RESULT_OK. Handing that result back to
 * MainActivity makes it finish too.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: settings — 我的 → 设置 → 退出登录 clears the stored login, opens sign-in and closes the main screen. */
public class SettingsTest extends StubServerTestBase {

    @Test
    public void logOutClearsLoginAndReturnsToSignIn() throws Exception {
        signIn("13900120071");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        RecyclerView buttons = main.findViewById(R.id.rv_btn);
        // The four buttons arrive asynchronously; settings is the one at adapter position 3.
        waitFor(() -> buttons.getChildCount() == 4);
        // Looked up by adapter position rather than child order, so recycling or layout order
        // cannot pick the wrong row.
        buttons.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), open.intent.getComponent().getClassName());

        SettingActivity settings = start(SettingActivity.class, open.intent);
        settings.findViewById(R.id.tv_logout).performClick();
        // After logout each stored value reads back as an empty string.
        assertEquals("", SpUtils.getString("token"));
        assertEquals("", SpUtils.getString("vip"));
        assertEquals("", SpUtils.getString("phone"));
        assertEquals(VerificationActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // MainActivity closes only once it is handed RESULT_OK, which is how logout reaches it.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }
}
