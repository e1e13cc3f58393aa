package com.luck.picture.lib.config;

/**
 * Replacement for PictureSelector's SelectMimeType: which media the gallery offers.
 */
public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
