/*
 * Exercises AuthenticationActivity and the screens it opens (IdCardsActivity, BankActivity,
 * ContactActivity, OperatorActivity), plus the per-product checklist in DetailsActivity. Most
 * tests set up server state by posting to the /v3 endpoints with the signed-in token, then open a
 * screen and wait for it to reflect that state. icon() reads the drawable resource an ImageView
 * was built from, so each step's state is compared by resource id. tapRefused expects a toast and
 * no started activity. pickContact answers the address-book pick with a row from AddressBook,
 * which only the emergency-contacts test registers.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: the verification checklist (settings → 认证中心, and a product's auth items), real-name
 * verification, emergency contacts and the carrier authorisation.
 */
public class VerificationTest extends StubServerTestBase {

    @Test
    public void checklistFromSettingsShowsProgressAndRealName() throws Exception {
        String token = signIn("13900100001");
        verifyRealName(token);
        // Real name plus the contact group (email, second email, QQ, WeChat) brings the checklist
        // to 22%; the bank step stays at its default icon.
        post("/v3/personcenter/updatecontactinfo", "token=" + token + "&email=a@b.cn&second_email=c@d.cn&qq=1&wechat=w");

        AuthenticationActivity auth = openChecklist();
        assertEquals("认证中心", ((TextView) auth.findViewById(R.id.tv_title)).getText().toString());
        // Progress and name both arrive from server answers, so the test waits for the pair before
        // reading icons.
        waitFor(() -> "22%".equals(text(auth, R.id.tv_progress_value)) && "张三".equals(text(auth, R.id.tv_name)));
        assertEquals(R.drawable.ic_details_idcard, icon(auth, R.id.iv_idcard));
        assertEquals(R.drawable.ic_step_default, icon(auth, R.id.iv_bank));
    }

    @Test
    public void stepsGoInOrderIdCardBankOperator() throws Exception {
        String phone = "13900100002";
        String token = signIn(phone);
        // The ActivityController keeps one instance, so pause().resume() can make it show the
        // status again after each step is saved on the server.
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent().putExtra("name", "认证中心")).setup();
        AuthenticationActivity auth = controller.get();
        waitFor(() -> "0%".equals(text(auth, R.id.tv_progress_value)));
        // Before real name, both later rows refuse with the same toast, which fixes the order as
        // ID card, then bank, then carrier.
        tapRefused(auth, R.id.ll_bank, "请先实名认证");
        tapRefused(auth, R.id.ll_operator, "请先实名认证");
        tap(auth, R.id.ll_idcard);
        assertEquals(IdCardsActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // The ID step is saved by posting directly to the server; the resume below must pick it
        // up.
        post("/v3/auth/saveid", "token=" + token + "&realname=" + enc("李雷") + "&idcard=110101199001011234");
        controller.pause().resume();
        waitFor(() -> icon(auth, R.id.iv_idcard) == R.drawable.ic_details_idcard);
        // A finished step refuses a second visit, and the carrier row now asks for the bank card
        // instead.
        tapRefused(auth, R.id.ll_idcard, "请勿重复认证");
        tapRefused(auth, R.id.ll_operator, "请进行银行卡认证");
        click(auth.findViewById(R.id.ll_bank));
        assertEquals(BankActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // bindCard stores a card for this phone; after the resume the bank icon turns to
        // ic_details_bank and the carrier row opens.
        bindCard(token, phone, "6217000011112222", "CCB");
        controller.pause().resume();
        waitFor(() -> icon(auth, R.id.iv_bank) == R.drawable.ic_details_bank);
        tapRefused(auth, R.id.ll_bank, "请勿重复认证");
        click(auth.findViewById(R.id.ll_operator));
        Intent operator = waitForStarted();
        assertEquals(OperatorActivity.class.getName(), operator.getComponent().getClassName());
        // The carrier screen receives a "url" extra that points at /h5/operator.
        assertTrue(operator.getStringExtra("url").contains("/h5/operator"));
    }

    @Test
    public void stepRowsWaitForTheStatus() throws Exception {
        signIn("13904000001");
        // While the test holds the server, it answers nothing.
        synchronized (server) {
            AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, new Intent()).setup().get();
            click(auth.findViewById(R.id.ll_idcard));
            click(auth.findViewById(R.id.ll_bank));
            click(auth.findViewById(R.id.ll_operator));
        }
        // After the lock is released, none of the clicks made before the status arrived has
        // started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void authStatusCodesPickTheIcons() throws Exception {
        String token = signIn("13900100003");
        // RELATION, CONTACT (email/QQ/WeChat) and CAPITAL done; the ID card is not.
        post("/v3/personcenter/updaterelationinfo", "token=" + token + "&family_relation=81&family_name=a&family_phone=13800000001"
                + "&intimacy_relation=85&intimacy_name=b&intimacy_phone=13800000002");
        // With the relation, contact and assets groups saved but no real name, progress reads 33%.
        post("/v3/personcenter/updatecontactinfo", "token=" + token + "&email=a@b.cn&second_email=c@d.cn&qq=1&wechat=w");
        post("/v3/personcenter/updateassetsinfo", "token=" + token + "&house=38&car=54&policy=75");

        AuthenticationActivity auth = start(AuthenticationActivity.class, new Intent());
        waitFor(() -> "33%".equals(text(auth, R.id.tv_progress_value)));
        assertEquals(R.drawable.ic_details_contacts, icon(auth, R.id.iv_contacts));
        assertEquals(R.drawable.ic_details_social, icon(auth, R.id.iv_social));
        assertEquals(R.drawable.ic_details_property, icon(auth, R.id.iv_property));
        assertEquals(R.drawable.ic_step_default, icon(auth, R.id.iv_idcard));
        assertEquals(R.drawable.ic_step_default, icon(auth, R.id.iv_work));
        // Without real name the name row shows "***" and iv_auton keeps its default drawable.
        assertEquals("***", text(auth, R.id.tv_name));
        assertEquals(R.drawable.ic_autonym_default, icon(auth, R.id.iv_auton));
    }

    @Test
    public void productAuthItemsOpenTheirScreensUnlessDone() throws Exception {
        String token = signIn("13900100004");
        // The base-info group (marriage, education, region codes, address) is what marks product
        // item 5 as done.
        post("/v3/personcenter/updatebaseinfo", "token=" + token + "&marry=1&education=5&province=440000&city=440100"
                + "&county=440106&address=" + enc("天河路1号"));
        // Product 2 asks for items 1 to 6; item 5 (basic info) is done.
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("id", "2"));
        RecyclerView list = details.findViewById(R.id.rv_details);
        // Index 4 of the six rows is item 5; index 1 is item 2.
        waitFor(() -> list.getChildCount() == 6);
        assertTrue(shows(list.getChildAt(4), "已认证"));
        assertTrue(shows(list.getChildAt(1), "未认证"));

        // A done item refuses with a toast and starts nothing.
        click(list.getChildAt(4));
        assertEquals("请勿重复认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Item 2 opens ContactActivity titled 联系人认证, and item 4 (index 3) opens OperatorActivity.
        click(list.getChildAt(1));
        Intent contact = waitForStarted();
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("联系人认证", contact.getStringExtra("name"));
        click(list.getChildAt(3));
        Intent operator = waitForStarted();
        assertEquals(OperatorActivity.class.getName(), operator.getComponent().getClassName());
        // Opened without a url, the carrier page fetches its own.
        OperatorActivity page = start(OperatorActivity.class, operator);
        // The url is awaited because the page loads only after it has fetched its own address,
        // which must carry the token.
        waitFor(() -> shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl().contains("/h5/operator?token=" + token));
    }

    @Test
    public void realNameIsSavedAndShownAgain() throws Exception {
        signIn("13900100005");
        // The real name is entered through the screens here rather than posted, so the save path
        // of IdCardsActivity is what is checked.
        AuthenticationActivity auth = openChecklist();
        IdCardsActivity idCards = next(auth, R.id.ll_idcard, IdCardsActivity.class);
        assertEquals("身份认证", text(idCards, R.id.tv_name));
        ((EditText) idCards.findViewById(R.id.et_realname)).setText("韩梅梅");
        ((EditText) idCards.findViewById(R.id.et_idcard)).setText("11010119900101123X");
        // A successful save finishes the screen with RESULT_OK and returns the entered name in the
        // "name" extra.
        click(idCards.findViewById(R.id.tv_btn));
        waitFor(idCards::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(idCards).getResultCode());
        assertEquals("韩梅梅", shadowOf(idCards).getResultIntent().getStringExtra("name"));

        // A new IdCardsActivity opened with an empty Intent still fills in the name, so the value
        // is read back rather than passed in.
        IdCardsActivity again = start(IdCardsActivity.class, new Intent());
        waitFor(() -> "韩梅梅".equals(text(again, R.id.et_realname)));
    }

    @Test
    public void realNameRefusesMissingFieldsAndABadIdNumber() throws Exception {
        String token = signIn("13900100006");
        IdCardsActivity idCards = start(IdCardsActivity.class, new Intent());
        ((EditText) idCards.findViewById(R.id.et_realname)).setText("韩梅梅");
        click(idCards.findViewById(R.id.tv_btn));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) idCards.findViewById(R.id.et_idcard)).setText("12345");
        // With a five-digit id the request goes out; the expected toast is the error_message
        // returned when the same input is posted directly, so the server's wording is not fixed in
        // the test.
        click(idCards.findViewById(R.id.tv_btn));
        // The screen shows the server's refusal.
        waitForToast(post("/v3/auth/saveid", "token=" + token + "&realname=" + enc("韩梅梅") + "&idcard=12345").getString("error_message"));
        // A refused save leaves the screen open.
        assertTrue(!idCards.isFinishing());
    }

    @Test
    public void emergencyContactsArePickedAndSaved() throws Exception {
        signIn("13900100007");
        // AddressBook is registered under the "com.android.contacts" authority, so the screen's
        // contact picks are answered from it.
        Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        AuthenticationActivity auth = openChecklist();
        ContactActivity contact = next(auth, R.id.ll_address, ContactActivity.class);
        assertEquals("紧急联系人", text(contact, R.id.tv_name));
        click(contact.findViewById(R.id.tv_btn));
        // Submitting with nothing chosen gives the local 请完善信息 toast.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        choose(contact, R.id.ll_family, "父母");
        // Contact 1 is 王芳 with 13800138001 and contact 2 is 赵强 with 13800138002; each pick fills
        // both the name and the phone of its row.
        pickContact(contact, R.id.ll_name, "1");
        choose(contact, R.id.ll_intimacy, "同事");
        pickContact(contact, R.id.ll_intimacy_name, "2");
        assertEquals("王芳", text(contact, R.id.tv_family_name));
        assertEquals("13800138002", text(contact, R.id.et_intimacy_phone));
        click(contact.findViewById(R.id.tv_btn));
        waitFor(contact::isFinishing);

        // A fresh ContactActivity shows the saved relation, name and phone, so the save reached
        // the server.
        ContactActivity again = start(ContactActivity.class, new Intent());
        waitFor(() -> "父母".equals(text(again, R.id.tv_family)));
        assertEquals("13800138001", text(again, R.id.et_family_phone));
        assertEquals("同事", text(again, R.id.tv_intimacy));
        assertEquals("赵强", text(again, R.id.tv_intimacy_name));
    }

    @Test
    public void carrierPageOpensFromTheChecklistAfterIdAndBank() throws Exception {
        String phone = "13900100008";
        String token = signIn(phone);
        verifyRealName(token);
        bindCard(token, phone, "6217000011113333", "CCB");
        AuthenticationActivity auth = openChecklist();
        // Waiting for the bank icon makes sure the carrier row is unlocked before it is tapped.
        waitFor(() -> icon(auth, R.id.iv_bank) == R.drawable.ic_details_bank);
        OperatorActivity operator = next(auth, R.id.ll_operator, OperatorActivity.class);
        assertEquals("运营商认证", text(operator, R.id.tv_name));
        String url = shadowOf((android.webkit.WebView) operator.findViewById(R.id.wv)).getLastLoadedUrl();
        // The url is also the assertion message, so a failure prints what was actually loaded.
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/operator?token=" + token));
    }

    /**
     * Taps the view, expects the given toast, and checks that no activity was started;
     * getNextStartedActivity also removes the Intent it returns, so nothing is left for later
     * checks.
     */
    private static void tapRefused(Activity activity, int id, String toast) throws Exception {
        tap(activity, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps the row, then answers the address-book pick with the contact of this id. */
    private static void pickContact(Activity activity, int id, String contactId) {
        click(activity.findViewById(id));
        // The pick must go out through startActivityForResult with ACTION_PICK; its data URI plus
        // the contact id becomes the result's data, whose last segment AddressBook.query reads.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(pick.getData(), contactId)));
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so icons are compared as
     * R.drawable ids.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The phone's address book: two contacts, by id. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's projection becomes the column names, and each row holds a name and then
            // a number, so the projection has to list exactly two columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A last path segment of "1" gives 王芳; any other id, "2" included, gives 赵强.
            if ("1".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"王芳", "13800138001"});
            } else {
                cursor.addRow(new Object[]{"赵强", "13800138002"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods change nothing and report nothing done; the tests only read
            // from this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
