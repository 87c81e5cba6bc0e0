/*
 * Drives SplashActivity through both of its routes against the stub server: with no stored token
 * it opens VerificationActivity, and after signIn it opens MainActivity. Each test checks the
 * activity the splash started, not anything it draws. The preference read under the key "false"
 * holds the review flag the server reported, so it is false by default and true while the server
 * is put in review mode. The splash must leave even when its status request gets no answer.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;

import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.util.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: start — the splash fetches the review-mode flag, then routes by the stored login. */
public class StartTest extends StubServerTestBase {

    @Test
    public void withoutTokenOpensVerification() throws Exception {
        start(SplashActivity.class, new Intent());
        Intent next = waitForStarted();
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SpUtils.getBoolean("false"));
    }

    @Test
    public void failedStatusRequestStillLeavesTheSplash() throws Exception {
        // The system property "api.base" is pointed at port 1 on the loopback host, so the status
        // request fails, and the splash must still route to VerificationActivity.
        System.setProperty("api.base", "http://127.0.0.1:1");
        start(SplashActivity.class, new Intent());
        assertEquals(VerificationActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void withTokenOpensMainAndKeepsReviewFlag() throws Exception {
        signIn("13900000001");
        server.setReviewMode(true);
        try {
            start(SplashActivity.class, new Intent());
            Intent next = waitForStarted();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(SpUtils.getBoolean("false"));
        } finally {
            // Restored in finally so that a failing assertion cannot leave the server in review
            // mode for the tests that follow.
            server.setReviewMode(false);
        }
    }
}
