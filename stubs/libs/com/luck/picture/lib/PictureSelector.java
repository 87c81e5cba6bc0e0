// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib): picks images with the system picker instead of the
// library's own gallery, and hands them back as LocalMedia whose path is a local file (content the picker
// returns is copied into the cache directory, as uploads need a file). Previews show the image full screen.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // The running pick, as set by forResult: like the library's own selection config, one at a time.
    static Context context;
    static List<LocalMedia> selection = new ArrayList<>();
    static int maxSelectNum = Integer.MAX_VALUE;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureMimeType.ofImage());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        // The path goes to whatever app handles ACTION_VIEW for the type, where the library plays
        // it in its own screen. With no such app, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        activity.startActivity(intent);
    }

    /**
     * The selection handed to selectionMedia stays (the library's gallery shows it ticked), followed by the
     * newly picked images, up to maxSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // An image picked again is added a second time. In the library's gallery, picking it again
        // would only toggle its tick.
        List<LocalMedia> result = new ArrayList<>(selection);
        for (Uri uri : uris) {
            if (result.size() >= maxSelectNum) {
                break;
            }
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
                result.add(new LocalMedia(uri.getPath(), type));
                continue;
            }
            ContentResolver resolver = context.getContentResolver();
            try (InputStream in = resolver.openInputStream(uri)) {
                File file = File.createTempFile("picture", null, PictureFileUtils.getCacheDir(context));
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(new LocalMedia(file.getAbsolutePath(), resolver.getType(uri)));
            } catch (IOException e) {
                // An image that cannot be read is left out of the selection.
                e.printStackTrace();
            }
        }
        return result;
    }
}
