package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.util.ArrayList;

/**
 * Replacement for PictureSelector's older CompressEngine: sets compressPath/compressed on the
 * media and hands the list back through listener.onCall.
 */
public interface CompressEngine {
    void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener);
}
