/*
 * Checks the update flow both ways it starts: MainActivity checks by itself when it opens, and
 * AboutUsActivity checks when ll_update is clicked. server.setAppVersion switches the stub between
 * version 1 "1.0" and version 2 "1.1". Each test raises the version inside try and restores 1
 * "1.0" in finally. offered() finds the update dialog while skipping the progress dialog of the
 * manual check. readAll pulls the apk straight from the server so it can be compared byte for byte
 * with the app's downloaded copy.
 */
package com.norrolia.battle.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: update check — automatic on entering the app and by hand in 关于我们; a newer version offers the download, none shows nothing. */
public class UpdateCheckTest extends StubServerTestBase {

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        signIn("13900120061");
        server.setAppVersion(2, "1.1");
        try {
            MainActivity main = start(MainActivity.class, new Intent());
            waitFor(() -> offered() != null);
            offered().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForToast("下载完成");
            byte[] apk;
            // The expected bytes come from the same endpoint the app downloads from, so the
            // comparison holds whatever the stub serves.
            try (InputStream in = new URL(server.baseUrl() + "/download/app.apk").openStream()) {
                apk = readAll(in);
            }
            // The app writes the download as app.apk in the activity's cache directory; both
            // arrays must match exactly, length included.
            assertArrayEquals(apk, Files.readAllBytes(new File(main.getCacheDir(), "app.apk").toPath()));
        } finally {
            server.setAppVersion(1, "1.0");
        }
    }

    @Test
    public void byHandInAboutUsOnlyANewerVersionShows() throws Exception {
        AboutUsActivity about = start(AboutUsActivity.class, new Intent().putExtra("name", "关于我们"));
        // At version 1 the row shows "1.0", and a click first shows a ProgressDialog; once that
        // closes, no update dialog may remain.
        assertTrue(shows(about.findViewById(R.id.tv_update), "1.0"));
        about.findViewById(R.id.ll_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
        assertTrue(offered() == null);

        server.setAppVersion(2, "1.1");
        try {
            about.findViewById(R.id.ll_update).performClick();
            waitFor(() -> offered() != null);
            // Finding a newer version shows the dialog over AboutUsActivity without finishing it.
            assertFalse(about.isFinishing());
        } finally {
            server.setAppVersion(1, "1.0");
        }
    }

    /** The update dialog when one shows (the progress dialog of the check is an AlertDialog too). */
    private static AlertDialog offered() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so the latest AlertDialog can be the check's
        // progress; that dialog, or one no longer showing, gives null.
        return d != null && !(d instanceof ProgressDialog) && d.isShowing() ? d : null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
