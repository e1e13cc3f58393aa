package com.zxing;

/**
 * Replacement for the scanner's OnCaptureCallback: receives a decoded code.
 */
public interface OnCaptureCallback {
    /**
     * @return true when the result was handled
     */
    boolean onResultCallback(String result);
}
