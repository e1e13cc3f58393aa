package com.luck.picture.lib.config;

/**
 * Replacement for PictureSelector's PictureMimeType helpers.
 */
public final class PictureMimeType {

    /**
     * @return 2 for a video mime type, 3 for audio, otherwise 1 (image)
     */
    public static int getMimeType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return 2;
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
