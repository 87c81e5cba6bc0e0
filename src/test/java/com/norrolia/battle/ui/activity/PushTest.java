/*
 * Starts MainActivity with a launch intent shaped like a push, with message_cate inside a JSON
 * extra. When signed out, it starts VerificationActivity for result 1011 and shows a toast. When
 * that result arrives after sign-in, it opens MsgActivity with the category as type. Once signed
 * in, a launch goes straight to MsgActivity, and an intent without the push extra starts nothing.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: a push opens the app — its message_cate opens the message centre, through sign-in when signed out. */
public class PushTest extends StubServerTestBase {

    @Test
    public void pushOpensMessagesThroughSignIn() throws Exception {
        MainActivity main = start(MainActivity.class, push(2));
        // Sign-in is started for a result, so the message screen can follow on from it.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VerificationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1011, login.requestCode);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // The login is stored before the result is delivered, so MainActivity finds the user
        // signed in when it handles RESULT_OK.
        signIn("13900120021");
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        Intent msg = waitForStarted();
        assertEquals(MsgActivity.class.getName(), msg.getComponent().getClassName());
        // type carries message_cate unchanged, which is 2 here.
        assertEquals(2, msg.getIntExtra("type", 0));

        // Already signed in, so there is no sign-in step and category 1 arrives as type 1.
        start(MainActivity.class, push(1));
        msg = waitForStarted();
        assertEquals(MsgActivity.class.getName(), msg.getComponent().getClassName());
        assertEquals(1, msg.getIntExtra("type", 0));
    }

    @Test
    public void launchExtrasWithoutAPushOpenNoMessage() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("from", "shortcut"));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    /** The launch intent the push SDK hands the app when its notification is tapped. */
    private static Intent push(int category) {
        // The category is spliced into the JSON text as a bare number.
        return new Intent().putExtra("cn.jpush.android.EXTRA", "{\"message_cate\":" + category + "}");
    }
}
