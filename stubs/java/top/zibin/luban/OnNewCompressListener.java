package top.zibin.luban;

import java.io.File;

/**
 * Replacement for Luban's OnNewCompressListener: per source, called on the main thread.
 */
public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
