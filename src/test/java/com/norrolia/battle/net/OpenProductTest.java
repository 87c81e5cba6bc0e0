/*
 * Checks where tapping a product entry leads: each tab's bottom icon and banners, the bank card
 * page's ad, and ActionRouter.openCenterIcon called directly with icons of every url_type. The
 * direct calls take products parsed from the server's product list plus a vip string, so the VIP
 * prompt and the agreement dialog can be tried on products with known flags. Each check taps or
 * calls, waits for the next started activity, and compares its class and one extra.
 */
package com.norrolia.battle.net;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.bean.CenterBean;
import com.norrolia.battle.bean.HomeHeadBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.ui.activity.BankManageActivity;
import com.norrolia.battle.ui.activity.BlackDetectionActivity;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.DetailsActivity;
import com.norrolia.battle.ui.activity.ListActivity;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.VipActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.fragment.CenterFragment;
import com.norrolia.battle.ui.fragment.FindFragment;
import com.norrolia.battle.ui.fragment.HomeFragment;
import com.norrolia.battle.ui.fragment.ProductFragment;
import com.norrolia.battle.ui.fragment.RelievedFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: open a product — ActionRouter by url_type, PageNavigator, the protocol dialog and the VIP prompt. */
public class OpenProductTest extends StubServerTestBase {

    @Test
    public void opensThroughEachRouteFamily() throws Exception {
        String token = signIn("13911000001");
        // signIn has stored token, vip and phone before MainActivity is created.
        MainActivity main = start(MainActivity.class, new Intent());
        // 首页: bottom icon (url_type 2) and the header banner product (PageNavigator)
        View home = tab(main, 0, HomeFragment.class);
        assertStarts(iconOf(home), ListActivity.class, "id", "45");
        assertStarts(home.findViewById(R.id.ll_banner), DetailsActivity.class, "id", "2");
        // 贷款: bottom icon (url_type 3, a details product without agreements)
        assertStarts(iconOf(tab(main, 1, FindFragment.class)), DetailsActivity.class, "token", token);
        // centre tab: bottom icon (url_type 1)
        assertStarts(iconOf(tab(main, 2, RelievedFragment.class)), WebviewActivity.class, "url", server.baseUrl() + "/h5/product?id=2");
        // 推荐: bottom icon (url_type 4)
        assertStarts(iconOf(tab(main, 3, ProductFragment.class)), VipActivity.class, null, null);
        // 我的: bottom icon (url_type 5) and the first banner (url_type 6)
        View center = tab(main, 4, CenterFragment.class);
        // The icon and the first banner both open BlackDetectionActivity, with ids 1 and 3, so the
        // extra tells which of them was tapped.
        assertStarts(iconOf(center), BlackDetectionActivity.class, "id", "1");
        assertStarts(bannerPage(center, 0), BlackDetectionActivity.class, "id", "3");
        // the bank card page's ad (url_type 2)
        BankManageActivity bank = start(BankManageActivity.class, new Intent().putExtra("name", "我的银行卡"));
        ImageView ad = bank.findViewById(R.id.iv_img);
        // The test waits for the ad's drawable as the sign that the ad has loaded before it is
        // tapped.
        waitFor(() -> ad.getDrawable() != null);
        assertStarts(ad, ListActivity.class, "id", "21");
    }

    @Test
    public void urlTypeRouting() throws Exception {
        String token = signIn("13911000002");
        MainActivity main = start(MainActivity.class, new Intent());
        // Product 1 is the list for every url_type; of these, only the details route (url_type 3)
        // opens it, with id 1.
        List<CenterBean.DataBean.BottomProductBean> products = products(token, 1);
        // Row n-1 holds url_type n: the class expected to start, then an extra's name and value,
        // or null where only the class is checked. Types 1 and 2 use the icon's own url and id,
        // type 3 the product, and types 5 to 7 open BlackDetectionActivity with ids 1, 3 and 2.
        String[][] expected = {
                {WebviewActivity.class.getName(), "url", "http://icon.example/page"},
                {ListActivity.class.getName(), "id", "54"},
                {DetailsActivity.class.getName(), "id", "1"},
                {VipActivity.class.getName(), null, null},
                {BlackDetectionActivity.class.getName(), "id", "1"},
                {BlackDetectionActivity.class.getName(), "id", "3"},
                {BlackDetectionActivity.class.getName(), "id", "2"}};
        for (int type = 1; type <= 7; type++) {
            // vip "0" is passed; product 1 still opens under type 3, with no prompt in the way.
            ActionRouter.openCenterIcon(icon(String.valueOf(type)), main, products, token, "0");
            Intent next = waitForStarted();
            assertEquals("url_type " + type, expected[type - 1][0], next.getComponent().getClassName());
            if (expected[type - 1][1] != null) {
                assertEquals("url_type " + type, expected[type - 1][2], next.getStringExtra(expected[type - 1][1]));
            }
        }
        // url_type 8 matches none of the routes, and nothing may start.
        ActionRouter.openCenterIcon(icon("8"), main, products, token, "0");
        // A condition that is already true idles the looper once, so anything the call posted has
        // run before the check.
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void vipPromptRule() throws Exception {
        String token = signIn("13911000003");
        MainActivity main = start(MainActivity.class, new Intent());
        // is_vip 1 (product 4, one agreement) while vip is "0": confirm shows the prompt, not the product
        ActionRouter.openCenterIcon(icon("3"), main, products(token, 4), token, "0");
        // Confirming closes the agreement dialog, and the prompt then becomes the latest dialog.
        click(protocolDialog().findViewById(R.id.protocol_confirm));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Nothing was recorded as started, so the prompt kept the product from opening.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(prompt.findViewById(R.id.iv_btn));
        // The prompt's button opens BuyVIPActivity and closes the prompt.
        assertEquals(BuyVIPActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertFalse(prompt.isShowing());
        // Only that one start is recorded; the product was not opened as well.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the close button only closes it
        ActionRouter.openCenterIcon(icon("3"), main, products(token, 4), token, "0");
        click(protocolDialog().findViewById(R.id.protocol_confirm));
        prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.iv_close));
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // vip "1", or a product with is_vip 0, passes
        ActionRouter.openCenterIcon(icon("3"), main, products(token, 4), token, "1");
        click(protocolDialog().findViewById(R.id.protocol_confirm));
        // With vip "1" the same product opens, and its id is passed on.
        assertEquals("4", waitForStarted().getStringExtra("id"));
        // Product 2 has is_vip 0, so vip "0" still opens it.
        ActionRouter.openCenterIcon(icon("3"), main, products(token, 2), token, "0");
        click(protocolDialog().findViewById(R.id.protocol_confirm));
        assertEquals("2", waitForStarted().getStringExtra("id"));
        // the home icon family guards its web path: product 5 (is_vip 1, a web product) prompts
        HomeHeadBean.DataBean.BottomIconBean homeIcon = new Gson().fromJson("{\"id\":\"45\",\"name\":\"极速到账\",\"url_type\":\"3\"}", HomeHeadBean.DataBean.BottomIconBean.class);
        // The home-family beans are passed here, so openCenterIcon also accepts HomeHeadBean's
        // icon and product types.
        ActionRouter.openCenterIcon(homeIcon, main, Collections.singletonList(new Gson().fromJson(productRow(token, "5").toString(), HomeHeadBean.DataBean.BottomProductBean.class)), token, "0");
        // Nothing is confirmed here, so for this product the prompt appears straight away.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_btn) != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void protocolCount() throws Exception {
        String token = signIn("13911000004");
        MainActivity main = start(MainActivity.class, new Intent());
        // none (product 1): no dialog, the product opens at once
        ShadowDialog.reset();
        ActionRouter.openCenterIcon(icon("3"), main, products(token, 1), token, "1");
        assertEquals("1", waitForStarted().getStringExtra("id"));
        assertNull(ShadowDialog.getLatestDialog());
        // one (product 2): only the first link, which opens its page; confirm goes on
        ActionRouter.openCenterIcon(icon("3"), main, products(token, 2), token, "1");
        ProtocolDialog one = protocolDialog();
        TextView first = one.findViewById(R.id.protocol_first);
        // The link text is the agreement name in 《》; the page it opens is titled without them.
        assertEquals("《借款协议》", first.getText().toString());
        // With one agreement the second link is GONE.
        assertEquals(View.GONE, one.findViewById(R.id.protocol_second).getVisibility());
        // The link opens its page while the dialog stays up, so confirm is still there to tap.
        assertPage(first, "借款协议", server.baseUrl() + "/h5/agreement?id=2");
        click(one.findViewById(R.id.protocol_confirm));
        assertEquals(DetailsActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // Confirm closes the dialog as it opens the product.
        assertFalse(one.isShowing());
        // two (product 3, a web product): both links, each to its own page; confirm opens the product page
        ActionRouter.openCenterIcon(icon("3"), main, products(token, 3), token, "1");
        ProtocolDialog two = protocolDialog();
        TextView second = two.findViewById(R.id.protocol_second);
        assertEquals("《隐私权服务协议》", second.getText().toString());
        assertPage(two.findViewById(R.id.protocol_first), "借款协议", server.baseUrl() + "/h5/agreement?id=3");
        // Each link opens its own page, named after the link without its 《》.
        assertPage(second, "隐私权服务协议", server.baseUrl() + "/h5/protocol?type=3");
        click(two.findViewById(R.id.protocol_confirm));
        Intent page = waitForStarted();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // A web product confirms into WebviewActivity on its own product page instead of
        // DetailsActivity.
        assertEquals(server.baseUrl() + "/h5/product?id=3", page.getStringExtra("url"));
    }

    /** Clicks the tab item and returns its fragment's view once its bottom icon has loaded. */
    private static View tab(MainActivity main, int index, Class<? extends Fragment> type) throws Exception {
        // The tabs are the tab view's children in order, so the index picks the tab.
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index));
        View page = page(main, type);
        ImageView icon = page.findViewById(R.id.bottom_icon);
        // The test waits for the icon's drawable, so that the icon is tapped only after the tab's
        // data has arrived.
        waitFor(() -> icon.getDrawable() != null);
        return page;
    }

    private static View iconOf(View fragmentView) {
        return fragmentView.findViewById(R.id.bottom_icon);
    }

    private static View bannerPage(View fragmentView, int position) throws Exception {
        // The banner's first child is its pager, whose children are the pages; they appear only
        // after loading.
        ViewGroup pager = (ViewGroup) ((ViewGroup) fragmentView.findViewById(R.id.center_banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > position);
        return pager.getChildAt(position);
    }

    private static void assertStarts(View view, Class<?> target, String extra, String value) throws Exception {
        // click idles once; waitForStarted keeps idling until a start is recorded.
        click(view);
        Intent next = waitForStarted();
        assertEquals(target.getName(), next.getComponent().getClassName());
        // A null extra name means only the class is checked, as for VipActivity.
        if (extra != null) {
            assertEquals(value, next.getStringExtra(extra));
        }
    }

    private static void assertPage(View link, String name, String url) throws Exception {
        click(link);
        Intent page = waitForStarted();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(name, page.getStringExtra("name"));
        assertEquals(url, page.getStringExtra("url"));
    }

    private static ProtocolDialog protocolDialog() throws Exception {
        // Requires the latest dialog to be a showing ProtocolDialog, so one closed earlier doesn't
        // count.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ProtocolDialog) ShadowDialog.getLatestDialog();
    }

    private static CenterBean.DataBean.BottomIconBean icon(String urlType) {
        // Every icon has id 54 and the same url, and only url_type changes, so the route alone
        // decides what opens.
        return new Gson().fromJson("{\"id\":\"54\",\"name\":\"图标\",\"url\":\"http://icon.example/page\",\"url_type\":\"" + urlType + "\"}",
                CenterBean.DataBean.BottomIconBean.class);
    }

    /** The product as the server lists it, in the 我的 family's bean. */
    private static List<CenterBean.DataBean.BottomProductBean> products(String token, int id) throws Exception {
        List<CenterBean.DataBean.BottomProductBean> list = new ArrayList<>();
        // The server's JSON row is turned into the bean through Gson, so the product carries the
        // server's own flags such as is_vip.
        list.add(new Gson().fromJson(productRow(token, String.valueOf(id)).toString(), CenterBean.DataBean.BottomProductBean.class));
        return list;
    }
}
