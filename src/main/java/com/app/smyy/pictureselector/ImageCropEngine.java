/*
 * Crops a picked image to a fixed aspect ratio with no crop screen, on the calling thread: it
 * decodes srcUri, cuts the largest centred rectangle of aspectRatioX:aspectRatioY and writes it to
 * destinationUri. Any exception is printed and swallowed, so the caller is never told of a
 * failure.
 */
package com.app.smyy.pictureselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector 的裁剪引擎：按固定宽高比从图片中间裁剪
 * <p>
 * The cropped image is written as JPEG to destinationUri before returning. An image that cannot
 * be read leaves no file there, so the media stays uncut.
 */
public class ImageCropEngine implements CropFileEngine {

    /**
     * Used only for its ContentResolver, which opens both the source and the destination URI.
     */
    private final Context context;
    private final float aspectRatioX;
    private final float aspectRatioY;

    public ImageCropEngine(Context context, float aspectRatioX, float aspectRatioY) {
        this.context = context;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                return;
            }
            // The largest centred rectangle of the wanted ratio.
            int width = source.getWidth(), height = source.getHeight();
            // Compares cross products to avoid dividing, then shrinks whichever side is too long.
            // Example, ratio 1:1 on 1000x800: 800 > 800 is false? No, 1000*1 > 800*1, so width =
            // 800 and the x offset is (1000-800)/2 = 100. Ratio 3:4 on 600x1000: 2400 > 3000 is
            // false, so height = round(600*4/3) = 800 and the y offset is 100.
            if (width * aspectRatioY > height * aspectRatioX) {
                width = Math.round(height * aspectRatioX / aspectRatioY);
            } else {
                height = Math.round(width * aspectRatioY / aspectRatioX);
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                // Quality 90; closing the stream at the end of the try block finishes the file
                // before the method returns.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
