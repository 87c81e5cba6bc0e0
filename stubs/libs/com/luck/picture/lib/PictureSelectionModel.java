// Stand-in for PictureSelector 2.2.x's (com.luck.picture.lib) PictureSelectionModel: the pick options and the
// start of a pick or a preview. Looks of the library's own gallery (theme, span count, zoom, compression,
// cropping) have nothing to act on with the system picker.
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = Integer.MAX_VALUE;
    private boolean multiple;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The minimum is not enforced. The library's gallery will not finish with fewer picks than
     * this, while here any count comes back, even none.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    // 2 is the library's multiple-choice mode, 1 single choice.
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.multiple = selectionMode == 2;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.context = selector.activity.getApplicationContext();
        PictureSelector.selection = selectionMedia;
        PictureSelector.maxSelectNum = maxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // ofAll (0) opens the picker for images only. The library's gallery would list images and
        // videos together.
        intent.setType(mimeType == 2 ? "video/*" : mimeType == 3 ? "audio/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker does not cap how many items are chosen, unlike the library's gallery.
        // maxSelectNum is applied afterwards, when obtainMultipleResult drops the picks beyond it.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        selector.activity.startActivityForResult(intent, requestCode);
    }

    // Shows the image at position full screen; a tap closes it.
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the image at position is shown. The library's preview lets the user swipe to the
        // other entries of medias.
        final Dialog dialog = new Dialog(selector.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(selector.activity);
        image.setImageBitmap(BitmapFactory.decodeFile(medias.get(position).getPath()));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
