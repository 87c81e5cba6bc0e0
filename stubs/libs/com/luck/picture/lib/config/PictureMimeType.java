// Stand-in for PictureSelector's (com.luck.picture.lib.config) PictureMimeType: the media kinds as ints
// (1 image, 2 video, 3 audio) and their lookup from a MIME type such as "image/jpeg".
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    public static int isPictureType(String pictureType) {
        return pictureToVideo(pictureType);
    }

    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
