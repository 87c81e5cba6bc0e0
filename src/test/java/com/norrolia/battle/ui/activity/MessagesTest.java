/*
 * Covers MsgActivity. Both bell icons, on the home page and on 我的, route to it. Its first page
 * lists system notices and its second lists welfare messages. Tapping a row opens
 * SystemNoticDetailActivity, DetailsActivity or a welfare detail. Read status is checked straight
 * on the server through messages. The last test makes the screen's list requests hang on a bare
 * socket, to show that a destroyed screen takes their late failure quietly.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.adapter.TabPagerAdapter;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: messages — the bells open the message centre with system notices and welfare; a notice opens its detail, a product message its product, and both are marked read. */
public class MessagesTest extends StubServerTestBase {

    @Test
    public void bellsOpenListAndTapsOpenDetailOrProduct() throws Exception {
        String token = signIn("13900120011");
        MainActivity main = start(MainActivity.class, new Intent());
        // The home page bell comes first, then the 我的 bell after switching tabs.
        main.findViewById(R.id.iv_home_msg).performClick();
        assertEquals(MsgActivity.class.getName(), waitForStarted().getComponent().getClassName());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_msg).performClick();
        Intent msg = waitForStarted();
        assertEquals(MsgActivity.class.getName(), msg.getComponent().getClassName());

        MsgActivity list = start(MsgActivity.class, msg);
        RecyclerView rows = list.findViewById(R.id.rv_welfare);
        // Both the adapter count and the laid-out rows must reach 2 before rows are tapped.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertTrue(shows(rows, "系统升级公告") && shows(rows, "本周六凌晨系统维护两小时"));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = waitForStarted();
        assertEquals(SystemNoticDetailActivity.class.getName(), detail.getComponent().getClassName());
        SystemNoticDetailActivity notice = start(SystemNoticDetailActivity.class, detail);
        TextView content = notice.findViewById(R.id.tv_content);
        waitFor(() -> shows(content, "期间暂停借款申请"));
        // The notice's HTML is rendered as text, so no <p> tag is left in it.
        assertFalse(content.getText().toString().contains("<p>"));
        assertTrue(shows(notice.findViewById(R.id.tv_title), "系统升级公告"));

        // The second message is still unread before its row is tapped.
        assertEquals(0, messages(token).getJSONObject(1).getInt("is_read"));
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = waitForStarted();
        assertEquals(DetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
        // Marking read happens after the product screen opens, so it is polled.
        waitFor(() -> messages(token).getJSONObject(1).getInt("is_read") == 1);

        // the second page lists the welfare messages, and their detail carries the welfare title
        ViewPager pages = list.findViewById(R.id.vp_msg);
        assertEquals("福利消息", pages.getAdapter().getPageTitle(1));
        pages.setCurrentItem(1);
        // The welfare list lives in the second page's fragment, reached through the
        // TabPagerAdapter.
        RecyclerView welfare = ((TabPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.rv_welfare);
        waitFor(() -> welfare.getChildCount() == 1 && shows(welfare, "会员福利"));
        welfare.getChildAt(0).performClick();
        assertEquals("福利消息", waitForStarted().getStringExtra("name"));
        // a welfare push puts its page first
        MsgActivity pushed = start(MsgActivity.class, new Intent().putExtra("type", 1));
        assertEquals("福利消息", ((ViewPager) pushed.findViewById(R.id.vp_msg)).getAdapter().getPageTitle(0));
    }

    /** Leaving the message centre while its lists are still loading: their late answers are quiet. */
    @Test
    public void leavingBeforeTheListsAnswer() throws Exception {
        // a server that takes the two lists' requests and hangs up on them once the screen is gone
        try (ServerSocket silent = new ServerSocket(0)) {
            // Port 0 takes a free port; the socket accepts connections but never answers them.
            System.setProperty("api.base", "http://127.0.0.1:" + silent.getLocalPort());
            // The screen is destroyed right after setup, while its two list requests are still
            // waiting.
            Robolectric.buildActivity(MsgActivity.class, new Intent()).setup().pause().stop().destroy();
            // Each accept waits at most 10 seconds, so the test fails rather than hangs if a
            // request never comes.
            silent.setSoTimeout(10000);
            // Closing each accepted connection makes the two requests fail only after the screen
            // is gone.
            silent.accept().close();
            silent.accept().close();
        }
        // Lets the late failures be handled; the test passes if they raise nothing.
        waitForRequests();
    }

    private static JSONArray messages(String token) throws Exception {
        // The message_cate=2 list, whose entries carry is_read.
        return post("/v3/index/messagelist", "token=" + token + "&message_cate=2").getJSONArray("data");
    }
}
