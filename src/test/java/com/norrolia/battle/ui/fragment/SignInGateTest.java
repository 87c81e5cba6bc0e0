/*
 * Checks the sign-in gate on the 我的 tab (index 4). A banner page tapped while signed out starts
 * VerificationActivity. After signing in, handing RESULT_OK back to MainActivity makes that banner
 * open BlackDetectionActivity with its id, and only once. The header's tv_info also leads to
 * sign-in, and after a pause and resume the header shows the masked phone and iv_msg opens
 * MsgActivity.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.BlackDetectionActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.MsgActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: a tap while signed out goes to sign-in, and once signed in the tapped item goes on. */
public class SignInGateTest extends StubServerTestBase {

    @Test
    public void bannerTappedSignedOutOpensAfterSignIn() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4));
        View center = null;
        // Keeps the view of the CenterFragment found among the activity's fragments; center stays
        // null if no such fragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            center = f instanceof CenterFragment ? f.getView() : center;
        }
        ViewGroup pages = (ViewGroup) ((ViewGroup) center.findViewById(R.id.center_banner)).getChildAt(0);
        // Waits until more than one banner page exists, because the test taps the second page.
        waitFor(() -> pages.getChildCount() > 1);
        // the second banner (联系人检测) while signed out
        click(pages.getChildAt(1));
        Intent gate = waitForStarted();
        assertEquals(VerificationActivity.class.getName(), gate.getComponent().getClassName());

        signIn("13911000041");
        // receiveResult returns the gate's result together with the same intent that started it,
        // so the page can link the result to the banner that is waiting.
        shadowOf(main).receiveResult(gate, Activity.RESULT_OK, null);
        Intent opened = waitForStarted();
        assertEquals(BlackDetectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        // Lets queued work run, then checks that the same tap did not start a second activity.
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Signing in from the 我的 header: back on the tab, the header shows the phone and messages open. */
    @Test
    public void headerSignInShowsOnReturn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        // Waits for the startup requests before switching tabs, so the header begins from its
        // signed-out state.
        waitForRequests();
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4));
        View center = page(main, CenterFragment.class);
        assertEquals(VerificationActivity.class.getName(), tap(center.findViewById(R.id.tv_info)).getComponent().getClassName());

        signIn("13911000042");
        controller.pause().resume();
        waitFor(() -> shows(center.findViewById(R.id.tv_info), "139****0042"));
        assertEquals(MsgActivity.class.getName(), tap(center.findViewById(R.id.iv_msg)).getComponent().getClassName());
    }
}
