/*
 * Covers the 我的 tab in review mode, for a signed-in user and a signed-out one. openCenter runs the
 * splash first so the server's review flag is stored. It then builds MainActivity through a
 * controller, waits for its requests and clicks the second tab. Each test turns review mode on
 * inside try and off in finally. opened() clicks a view and returns the class name of the activity
 * it started, keeping each routing check to one line.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.AboutUsActivity;
import com.norrolia.battle.ui.activity.FeedBackActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.OrderActivity;
import com.norrolia.battle.ui.activity.SettingActivity;
import com.norrolia.battle.ui.activity.SplashActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: review-mode 我的 — sign-in, my orders, about us, settings and feedback. */
public class AuditCenterTest extends StubServerTestBase {

    /** Starts the app with the server's review flag on and opens the 我的 tab. */
    private ActivityController<MainActivity> openCenter() throws Exception {
        // The splash stores the review flag, then routes by the stored login.
        start(SplashActivity.class, new Intent());
        // The splash's next Intent is only waited for, not followed; what matters here is the flag
        // it stored.
        waitForStarted();
        // A controller is returned so that callers can pause and resume the same MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        waitForRequests();
        ((ViewGroup) controller.get().findViewById(R.id.tab)).getChildAt(1).performClick();
        waitFor(() -> true);
        return controller;
    }

    private static String opened(Activity main, int id) throws Exception {
        main.findViewById(id).performClick();
        return waitForStarted().getComponent().getClassName();
    }

    @Test
    public void signedInEntriesOpenTheirScreens() throws Exception {
        signIn("13900130002");
        server.setReviewMode(true);
        try {
            MainActivity main = openCenter().get();
            // The phone is masked, keeping the first three and last four digits: 13900130002 shows
            // as 139****0002.
            assertTrue(shows(main.findViewById(R.id.tv_info), "139****0002"));
            assertEquals(OrderActivity.class.getName(), opened(main, R.id.ll_order));
            assertEquals(AboutUsActivity.class.getName(), opened(main, R.id.ll_about));
            assertEquals(FeedBackActivity.class.getName(), opened(main, R.id.ll_feedback));
            main.findViewById(R.id.ll_seeting).performClick();
            Intent setting = waitForStarted();
            assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());

            // Logging out in settings returns OK, and the host closes.
            SettingActivity settings = start(SettingActivity.class, setting);
            settings.findViewById(R.id.tv_logout).performClick();
            waitFor(() -> true);
            // The result code SettingActivity set on logout is delivered back for the Intent that
            // opened it; MainActivity then finishes and the stored token is empty.
            shadowOf(main).receiveResult(setting, shadowOf(settings).getResultCode(), null);
            assertTrue(main.isFinishing());
            assertEquals("", SpUtils.getString("token"));
        } finally {
            server.setReviewMode(false);
        }
    }

    @Test
    public void signedOutOrdersGoThroughSignIn() throws Exception {
        server.setReviewMode(true);
        try {
            MainActivity main = openCenter().get();
            assertTrue(shows(main.findViewById(R.id.tv_info), "登录/注册"));
            // While signed out, clicking the label opens VerificationActivity.
            assertEquals(VerificationActivity.class.getName(), opened(main, R.id.tv_info));
            main.findViewById(R.id.ll_order).performClick();
            Intent signIn = waitForStarted();
            assertEquals(VerificationActivity.class.getName(), signIn.getComponent().getClassName());
            // A RESULT_OK from sign-in makes MainActivity go on to OrderActivity titled 我的订单
            // without another click.
            shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, null);
            Intent orders = waitForStarted();
            assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals("我的订单", orders.getStringExtra("name"));
        } finally {
            server.setReviewMode(false);
        }
    }

    /** Signing in from the label: back on the tab, the label shows the phone and my orders opens at once. */
    @Test
    public void signInFromTheLabelShowsOnReturn() throws Exception {
        server.setReviewMode(true);
        try {
            ActivityController<MainActivity> controller = openCenter();
            MainActivity main = controller.get();
            assertEquals(VerificationActivity.class.getName(), opened(main, R.id.tv_info));
            // The sign-in happens while the tab is already open; pause().resume() is what makes
            // the label show the new phone.
            signIn("13900130003");
            controller.pause().resume();
            waitFor(() -> shows(main.findViewById(R.id.tv_info), "139****0003"));
            // Once signed in, my orders opens directly instead of going through sign-in.
            assertEquals(OrderActivity.class.getName(), opened(main, R.id.ll_order));
        } finally {
            server.setReviewMode(false);
        }
    }
}
