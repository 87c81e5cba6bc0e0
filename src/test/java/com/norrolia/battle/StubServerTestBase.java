/*
 * Base for tests that drive real screens under Robolectric while the app's network client talks to
 * a local stub HTTP server. Before each test the server is started once and shared, its address
 * goes into the api.base property, and ButterKnife's click debounce is re-armed; after each test
 * it waits for ApiClient's pending requests. Most helpers build on waitFor, which alternates
 * idling the main looper with short sleeps, so clicks, callbacks and answers from other threads
 * interleave as on a device. Other helpers call the server directly to set up state the way the
 * app's own screens would.
 */
package com.norrolia.battle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.activity.AuthenticationActivity;
import com.norrolia.battle.ui.activity.SettingActivity;
import com.norrolia.battle.util.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server, with api.base pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTestBase {

    /**
     * Static so one server serves every test in the JVM; the first test to run starts it.
     */
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set on every run, before the test starts any screen.
        System.setProperty("api.base", server.baseUrl());
        // ButterKnife re-enables clicks through a runnable posted to the main looper; a test that ended
        // before it ran would leave the next test's first click ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the instance.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, while requests answer on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1500 rounds of at least 20 ms sleep give a condition about 30 s before the test fails.
        for (int i = 0; i < 1500; i++) {
            // Idling first runs any callbacks that answers have posted to the main looper, so the
            // condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            // A condition that throws ends the wait, and the test fails with that exception.
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits for the next activity started from any context and returns its intent. */
    protected static Intent waitForStarted() throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda can't
        // assign a local variable.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; forgetStarted relies on the same behaviour.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the screen and lets the requests it sends on creation answer, as a user waits for it to load. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setup takes the activity through create, start and resume, so requests sent there are
        // already counted as pending when waitForRequests checks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForRequests();
        return activity;
    }

    /** Each test ends with its answers in, so that none reaches the next test. */
    @After
    public void finishRequests() throws Exception {
        // Without this, an answer arriving late could run its callback during the next test and
        // touch that test's screens or preferences.
        waitForRequests();
    }

    /** Waits until every request ApiClient sent has been answered and its callback has run on the main looper. */
    protected static void waitForRequests() throws Exception {
        // Read through reflection, since the test has no other way to reach the counter.
        Field pending = ApiClient.class.getDeclaredField("pending");
        pending.setAccessible(true);
        // The field is static, so null is the instance; the same AtomicInteger is then polled by
        // the condition.
        AtomicInteger count = (AtomicInteger) pending.get(null);
        waitFor(() -> count.get() == 0);
    }

    protected static void waitForToast(String text) throws Exception {
        // Only the latest toast counts, so a matching toast followed by another one does not
        // satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a visible view under root shows the text. */
    protected static boolean shows(View root, String text) {
        // A hidden group hides its children, so the search stops here; both INVISIBLE and GONE
        // count as hidden.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Uses contains, not equals, so a label with other text around it still matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            // Depth-first over the children; the first match anywhere ends the search.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Signs the phone in through the server's SMS login and stores the login as LoginActivity does. */
    protected static String signIn(String phone) throws Exception {
        // Has the server issue a code first; smsCode then reads that code from the server instead
        // of from a message.
        post("/v1/sms/getcode", "userphone=" + phone);
        JSONObject login = post("/v1/sms/newCheckCode", "userphone=" + phone + "&code=" + server.smsCode(phone));
        String token = login.getJSONObject("data").getString("token");
        SpUtils.put("token", token);
        // vip is stored as its decimal string, so 1 is kept as "1".
        SpUtils.put("vip", String.valueOf(login.getJSONObject("data").getInt("vip")));
        SpUtils.put("phone", phone);
        return token;
    }

    /** A request of the test's own, outside the app. */
    protected static JSONObject post(String path, String form) throws Exception {
        // Parses the body as a JSON object, so this suits the JSON paths, not the pages that send
        // can return.
        return new JSONObject(send(path, form));
    }

    /** Posts the form and returns the answer's body, a page for the h5 paths. */
    protected static String send(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The form is written as UTF-8 bytes as given; callers URL-encode values themselves, as
        // verifyRealName does through enc.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws on an error status, so a failing request fails the test.
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            // read returns -1 at the end of the stream, so the loop stops at any count not above
            // 0.
            for (int n; (n = in.read(b)) > 0; ) {
                body.write(b, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    protected static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    protected static void click(View view) {
        // performClick runs the listener at once; idling afterwards runs what it posted, including
        // the debounce re-enable, so the next click is not dropped.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and opens the screen it starts. */
    protected static <T extends Activity> T next(Activity from, int id, Class<T> type) throws Exception {
        tap(from, id);
        Intent started = waitForStarted();
        // Compares class names, so a tap that opened some other screen fails here before anything
        // is started.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Starts the screen from the recorded intent, so it gets the extras the tap put in.
        return start(type, started);
    }

    /** Taps the view once the requests its screen sent have answered. */
    protected static void tap(Activity activity, int id) throws Exception {
        waitForRequests();
        click(activity.findViewById(id));
    }

    /** Taps a view and returns the intent of the activity it starts. */
    protected static Intent tap(View view) throws Exception {
        // Clears earlier starts first, so the intent returned is the one this tap caused and not a
        // leftover.
        forgetStarted();
        // Unlike click, this does not idle the looper; waitForStarted idles it while polling.
        view.performClick();
        return waitForStarted();
    }

    /** Drops the activities started so far, so that the next one read is a new one. */
    protected static void forgetStarted() {
        // The empty body is intended: each call consumes one recorded start until none are left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Taps the row once the screen's labels have loaded, and picks the labels, one per list dialog
     * it opens, as a user does.
     */
    protected static void choose(Activity activity, int id, String... labels) throws Exception {
        // Reset so that getLatestAlertDialog returns a dialog opened by this tap, not an older
        // one.
        ShadowAlertDialog.reset();
        tap(activity, id);
        for (String label : labels) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            int i = indexOf(dialog, label);
            // Fails with the label as the message when the dialog doesn't list it.
            assertTrue(label, i >= 0);
            // Idling after each pick lets the next dialog open before the next label is looked up.
            shadowOf(dialog).clickOnItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int indexOf(AlertDialog dialog, String label) {
        // Compares each adapter item's string form with the label, so items can be of any type
        // whose toString gives the shown text.
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(dialog.getListView().getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The view of the screen's fragment of this type, such as a tab of MainActivity. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first match in the manager's list, so of two fragments of the same type the
        // earlier one in the list is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Throws AssertionError so the test fails naming the missing type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) throws Exception {
        // Scrolling doesn't create the holder at once; waitFor idles until layout has made it.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Looked up again after the wait, since the lambda's result is not kept.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names on the rows a product list shows, after letting a frame draw. */
    protected static List<String> names(RecyclerView rv) {
        // Advances the main looper 20 ms so that pending layout and drawing run before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> names = new ArrayList<>();
        // Reads only the children that are laid out, so rows scrolled off screen are missing from
        // the list.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.loan_name)).getText().toString());
        }
        return names;
    }

    /** The background colour of a product row's label chip. */
    protected static int chipColour(View row, int index) {
        View chip = ((ViewGroup) row.findViewById(R.id.fl_label)).getChildAt(index);
        // The cast expects the chip background to be a GradientDrawable; getColor gives its
        // ColorStateList, and the default colour of that list is the plain fill.
        return ((GradientDrawable) chip.getBackground()).getColor().getDefaultColor();
    }

    /** The ticker's last line (the server puts recent orders first). */
    protected static String lastTicker(View page) {
        ViewGroup ticker = page.findViewById(R.id.marqueeView);
        int n = ticker.getChildCount();
        // An empty ticker gives "", so a test can compare without first checking the count.
        return n == 0 ? "" : ((TextView) ticker.getChildAt(n - 1)).getText().toString();
    }

    /** Whether the screen's card list (its private field, read by the pay sheet) has arrived. */
    protected static boolean cardsLoaded(Object screen) throws Exception {
        // getDeclaredField only looks in the screen's own class, so the field must be declared
        // there and not in a superclass.
        Field cards = screen.getClass().getDeclaredField("bankCards");
        cards.setAccessible(true);
        return cards.get(screen) != null;
    }

    /** Opens a row of the settings screen. */
    protected static <T extends Activity> T openFromSettings(int row, Class<T> type) throws Exception {
        // Gives settings its title through the "name" extra it reads in onCreate.
        SettingActivity setting = start(SettingActivity.class, new Intent().putExtra("name", "设置"));
        return next(setting, row, type);
    }

    /** Settings → 认证中心, the way the user opens the checklist. */
    protected static AuthenticationActivity openChecklist() throws Exception {
        return openFromSettings(R.id.tv_auth, AuthenticationActivity.class);
    }

    /** Saves the real name the way IdCardsActivity does. */
    protected static void verifyRealName(String token) throws Exception {
        // The name is URL-encoded because it is not ASCII; the other values are sent as written.
        post("/v3/auth/saveid", "token=" + token + "&realname=" + enc("张三") + "&idcard=110101199001011234");
    }

    /** Binds a card the way BankActivity does: a code to the reserved phone, then the bind with it. */
    protected static void bindCard(String token, String phone, String card, String bankCode) throws Exception {
        // The first answer carries the order number under data.data; the bind then sends it
        // together with the code the server issued for the phone.
        JSONObject order = post("/v3/auth/sendcode", "token=" + token + "&mobile=" + phone + "&bank_card=" + card);
        post("/v3/auth/bank", "token=" + token + "&mobile=" + phone + "&bank_card=" + card + "&bank_code=" + bankCode
                + "&order_no=" + order.getJSONObject("data").getString("data") + "&code=" + server.bankSmsCode(phone));
    }

    /** The product as the server lists it. */
    protected static JSONObject productRow(String token, String id) throws Exception {
        // Fetches every product for the user and searches for the id; ids are compared as strings.
        JSONArray rows = post("/v3/loan/productlist", "token=" + token).getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("product_id").equals(id)) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("product " + id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // setText fires the field's text watchers at once; idling afterwards runs anything they
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list as a user does: the spinner shows and the screen's refresh listener runs. */
    protected static void pull(SwipeRefreshLayout refresh) throws Exception {
        // SwipeRefreshLayout keeps its listener in a field with no getter, so it is read through
        // reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) only shows the spinner and doesn't call the listener, so the
        // listener is called by hand on the next line.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
