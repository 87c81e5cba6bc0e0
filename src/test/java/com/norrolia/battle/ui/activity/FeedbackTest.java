/*
 * Drives FeedBackActivity, reached from the 我的 tab, against the stub server. Pictures are chosen
 * through an ACTION_GET_CONTENT result and uploaded to the stub's qiniu store. Their keys then go
 * with the text, and the stored feedback is found by the signed-in phone through feedbackOf. One
 * test walks the loan complaint form's required fields and the offline refusal. Another drops the
 * feedback request after the uploads and checks that a second submit still stores every picture
 * key.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.app.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: feedback — the text and up to five pictures go up through qiniu, then the feedback is stored with every key. */
public class FeedbackTest extends StubServerTestBase {

    @Test
    public void fivePicturesAreUploadedAndStoredWithTheFeedback() throws Exception {
        signIn("13900120031");
        FeedBackActivity feedback = openFromCenter();
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        // The grid starts with one cell, the add button, whose fiv view opens the picker.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // What the system picker answers: content URIs of a documents provider and file URIs.
        List<byte[]> pictures = new ArrayList<>();
        // The picker's multiple selection comes back as ClipData: the first URI creates it and the
        // rest are added as items.
        ClipData clip = null;
        for (int i = 0; i < 5; i++) {
            byte[] bytes = ("picture " + i).getBytes("UTF-8");
            pictures.add(bytes);
            Uri uri;
            // Even indexes are content URIs served by the shadow content resolver and odd ones are
            // real files in the cache dir, so both ways of reading a picture are exercised.
            if (i % 2 == 0) {
                uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + i);
                shadowOf(feedback.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
            } else {
                File file = new File(feedback.getCacheDir(), "camera" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                uri = Uri.fromFile(file);
            }
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Hands the selection back as the picker's result.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // Five cells and no add cell, since five is the most pictures the form takes.
        waitFor(() -> grid.getChildCount() == 5);

        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("还款页面打不开");
        feedback.findViewById(R.id.feedback_apply).performClick();
        // A successful submit both stores the feedback and finishes the screen.
        waitFor(() -> feedbackOf("13900120031") != null && feedback.isFinishing());
        Map<String, String> stored = feedbackOf("13900120031");
        assertEquals("还款页面打不开", stored.get("content"));
        // Type 1 for the plain form, unlike the 2 stored after feedback_loan in the next test.
        assertEquals("1", stored.get("type"));
        // img holds the upload keys, comma separated.
        List<String> keys = Arrays.asList(stored.get("img").split(","));
        assertEquals(5, keys.size());
        List<String> uploaded = new ArrayList<>();
        // Each key's bytes are fetched back from the stub's upload store; order is not checked,
        // only that every picture arrived.
        for (String key : keys) {
            uploaded.add(new String(server.upload(key), "UTF-8"));
        }
        for (byte[] picture : pictures) {
            assertTrue(uploaded.contains(new String(picture, "UTF-8")));
        }
    }

    @Test
    public void emptyFieldsAndNoNetworkAreRefused() throws Exception {
        signIn("13900120032");
        FeedBackActivity feedback = openFromCenter();
        // feedback_loan switches to the complaint form, and after the looper runs, its extra
        // fields are shown.
        feedback.findViewById(R.id.feedback_loan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.findViewById(R.id.feedback_productaudit).isShown());
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("重复扣款");
        // Each apply taps submit with one more field filled and expects the toast for the next
        // missing one: product name, amount, phone, then the emptied text.
        apply(feedback, "请填写产品名称");
        ((EditText) feedback.findViewById(R.id.feedback_name)).setText("星河贷");
        apply(feedback, "请填写涉及金额");
        ((EditText) feedback.findViewById(R.id.feedback_money)).setText("500");
        apply(feedback, "请填写联系电话");
        ((EditText) feedback.findViewById(R.id.feedback_phone)).setText("13900120032");
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("");
        apply(feedback, "反馈意见内容不能为空");
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("重复扣款");

        ConnectivityManager network = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the submit refuse with 网络异常, and nothing reaches the server.
        shadowOf(network).setActiveNetworkInfo(null);
        apply(feedback, "网络异常");
        assertEquals(null, feedbackOf("13900120032"));

        // Restoring the saved network info lets the same filled form go through.
        shadowOf(network).setActiveNetworkInfo(online);
        feedback.findViewById(R.id.feedback_apply).performClick();
        waitFor(() -> feedbackOf("13900120032") != null);
        Map<String, String> stored = feedbackOf("13900120032");
        // The complaint fields are stored alongside type 2.
        assertEquals("2", stored.get("type"));
        assertEquals("星河贷", stored.get("product_name"));
        assertEquals("500", stored.get("amount"));
        assertEquals("13900120032", stored.get("phone"));
    }

    @Test
    public void picturesAreSentOnceMoreAfterTheFeedbackFailed() throws Exception {
        signIn("13904000006");
        FeedBackActivity feedback = openFromCenter();
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        ClipData clip = null;
        // Two picture files in the cache dir, picked as file URIs.
        for (int i = 0; i < 2; i++) {
            File file = new File(feedback.getCacheDir(), "again" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("again " + i).getBytes("UTF-8"));
            }
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("图片看不清");

        // The pictures go up, the feedback itself meets a dropped connection (qiniu's host is fixed
        // once its manager is built).
        App.getStorageManager();
        System.setProperty("api.base", "http://127.0.0.1:1");
        feedback.findViewById(R.id.feedback_apply).performClick();
        // The uploads succeed, and only the feedback request fails with 网络异常.
        waitForToast("网络异常");
        System.setProperty("api.base", server.baseUrl());
        // Runs the failure's pending main-thread work before the retry tap.
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.feedback_apply).performClick();
        waitFor(() -> feedbackOf("13904000006") != null);
        // The retry stores both keys, so the failed attempt did not lose the picture list.
        assertEquals(2, feedbackOf("13904000006").get("img").split(",").length);
    }

    /** 我的 → 问题反馈, as a signed-in user reaches the form. */
    private static FeedBackActivity openFromCenter() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        RecyclerView buttons = main.findViewById(R.id.rv_btn);
        // rv_btn holds four buttons once filled; position 1 is the feedback entry, while HelpTest
        // uses 0 for help.
        waitFor(() -> buttons.getChildCount() == 4);
        buttons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = waitForStarted();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        return start(FeedBackActivity.class, intent);
    }

    private static void apply(FeedBackActivity feedback, String refusal) throws Exception {
        // Idles the main looper so earlier text changes and toasts are handled before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.feedback_apply).performClick();
        waitForToast(refusal);
    }

    private static Map<String, String> feedbackOf(String phone) {
        // Returns the first stored feedback whose user is the phone, or null when none exists yet,
        // which is why tests poll it inside waitFor.
        for (Map<String, String> f : server.feedbacks()) {
            if (phone.equals(f.get("user"))) {
                return f;
            }
        }
        return null;
    }
}
