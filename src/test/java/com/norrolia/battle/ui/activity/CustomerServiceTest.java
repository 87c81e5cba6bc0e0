/*
 * Checks two contact routes. The 我的 tab's third button asks for the QQ client until a package with
 * its name is installed in the shadow package manager, after which it starts a VIEW intent with
 * the "mqqwpa" scheme. A product's 客服 row starts the dialer with the lender's number from the
 * product data.
 */
package com.norrolia.battle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: customer service — 我的 → QQ客服 opens a QQ chat when QQ is installed; a product's 客服 opens the dialer with the lender's phone. */
public class CustomerServiceTest extends StubServerTestBase {

    @Test
    public void qqChatNeedsQqInstalled() throws Exception {
        signIn("13900120051");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        RecyclerView buttons = main.findViewById(R.id.rv_btn);
        waitFor(() -> buttons.getChildCount() == 4);
        // Adapter position 2 of the four buttons is the QQ客服 button; the view holder is looked up
        // by adapter position rather than by child index.
        buttons.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitForToast("请安装QQ客户端");

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a package under that name is enough for the app to treat the client as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // Clears the earlier toast so it can't be mistaken for a new one before the chat intent is
        // awaited.
        ShadowToast.reset();
        buttons.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent chat = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa", chat.getData().getScheme());
    }

    @Test
    public void lenderServiceOpensTheDialer() throws Exception {
        signIn("13900120052");
        // The phone-state permission is granted up front; the test does not cover the denied case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> shows(details.getWindow().getDecorView(), "星河贷"));
        details.findViewById(R.id.ll_kefu).performClick();
        Intent dial = waitForStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries the lender's phone from the loaded product.
        assertEquals("tel:400-000-0001", dial.getData().toString());
    }
}
