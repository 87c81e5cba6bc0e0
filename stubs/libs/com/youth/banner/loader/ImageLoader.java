// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the view for one banner page and loads the image at path into it.
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
