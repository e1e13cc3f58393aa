package com.luck.picture.lib.config;

/**
 * Replacement for PictureSelector's SelectModeConfig: single or multiple selection.
 */
public final class SelectModeConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
