// Stand-in for PictureSelector's (com.luck.picture.lib.entity) LocalMedia: one picked file. Nothing is cropped or
// compressed here, so the path is always the file to use.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        return PictureMimeType.pictureToVideo(pictureType);
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    /**
     * Always 0 here, even for video and audio, where PictureSelector's LocalMedia returns the
     * duration it stored for the file.
     */
    public long getDuration() {
        return 0;
    }
}
