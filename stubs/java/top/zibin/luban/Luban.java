package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for Luban (image compression): decodes each source with an inSampleSize, turns it
 * upright by its EXIF orientation and re-encodes it as JPEG into the target directory, on a worker
 * thread; the listener is called on the main thread.
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The library's builder also offers setTargetDir, filter and setFocusAlpha; this stub has
     * none, so output always goes to the cache folder as JPEG.
     */
    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreBy = 100;
        private OnRenameListener renameListener;
        private OnNewCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(File file) {
            sources.add(file.getAbsolutePath());
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T t : list) {
                sources.add(t instanceof File ? ((File) t).getAbsolutePath() : t);
            }
            return this;
        }

        /**
         * Sources of this many KB or less are handed back as they are.
         */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<Object> list = new ArrayList<>(sources);
            new Thread(() -> {
                for (Object source : list) {
                    String key = source.toString();
                    main.post(() -> {
                        if (compressListener != null) compressListener.onStart();
                    });
                    try {
                        File result = compress(source, key);
                        main.post(() -> {
                            if (compressListener != null) compressListener.onSuccess(key, result);
                        });
                    } catch (Throwable e) {
                        main.post(() -> {
                            if (compressListener != null) compressListener.onError(key, e);
                        });
                    }
                }
            }).start();
        }

        private File compress(Object source, String key) throws Exception {
            Uri uri = source instanceof Uri ? (Uri) source : null;
            File file = uri == null ? new File(key) : "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
            if (file != null && (file.length() <= ignoreBy * 1024L || key.toLowerCase().endsWith(".gif"))) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(uri, file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // The library picks inSampleSize from the aspect ratio and long-side bands; here it
            // doubles while half the sampled long side stays 1280 px or more, so a 4000 px side
            // gives 2 and a 2000 px side gives 1.
            while (longSide / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = open(uri, file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + key);
            }
            int degree = 0;
            try (InputStream in = open(uri, file)) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (Exception ignored) {
            }
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            String name = renameListener != null ? renameListener.rename(key)
                    : System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
            File out = new File(dir, name);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }

        private InputStream open(Uri uri, File file) throws Exception {
            return file != null ? new FileInputStream(file) : context.getContentResolver().openInputStream(uri);
        }
    }
}
