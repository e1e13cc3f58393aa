/*
 * The setters only record options, and forResult does all the work on the calling thread. It picks
 * the files first, then crops each non-GIF image one at a time, reading back whatever the crop
 * engine wrote before it returned. After that it compresses the images and delivers the list.
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for PictureSelector's gallery chain. The gallery is a stand-in that picks for the
 * user: the newest image (and, for ofAll, video) files of the app's external Pictures folder and
 * the public Pictures folder, one in single mode or up to the max count. Images then go through
 * the crop engine and the compress engine when set, and the list reaches the listener on the main
 * thread (onCancel when there is nothing to pick).
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int selectMimeType;
    private boolean gif;
    private boolean withSelectVideoImage;
    private CompressFileEngine compressFileEngine;
    private CropFileEngine cropFileEngine;
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, int selectMimeType) {
        this.selector = selector;
        this.selectMimeType = selectMimeType;
    }

    /**
     * The engine is ignored here, whereas the library uses it to draw its gallery's thumbnails.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    /**
     * Ignored here, whereas the library would add a camera entry to its gallery.
     */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean with) {
        withSelectVideoImage = with;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        cropFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Context context = selector.context();
        ArrayList<LocalMedia> picked = pick(context);
        if (picked.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(listener::onCancel);
            return;
        }
        ArrayList<LocalMedia> images = new ArrayList<>();
        for (LocalMedia m : picked) {
            if (m.getMimeType().startsWith("image")) {
                images.add(m);
            }
        }
        if (cropFileEngine != null) {
            crop(context, picked, images);
        }
        if (compressFileEngine != null && !images.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (LocalMedia m : images) {
                uris.add(Uri.fromFile(new File(m.isCut() ? m.getCutPath() : m.getRealPath())));
            }
            // The engine has to call back once per uri, because delivery happens only when this
            // count reaches zero; a null result leaves that image uncompressed.
            int[] left = {uris.size()};
            compressFileEngine.onStartCompress(context, uris, (src, result) -> {
                synchronized (left) {
                    for (int i = 0; i < uris.size(); i++) {
                        if (result != null && (uris.get(i).toString().equals(src) || uris.get(i).getPath().equals(src))) {
                            images.get(i).setCompressPath(result);
                            images.get(i).setCompressed(true);
                        }
                    }
                    if (--left[0] == 0) {
                        deliver(listener, picked);
                    }
                }
            });
        } else {
            deliver(listener, picked);
        }
    }

    private void crop(Context context, ArrayList<LocalMedia> picked, List<LocalMedia> images) {
        File dir = PictureSelector.cacheDir(context);
        dir.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia m : picked) {
            paths.add(m.getRealPath());
        }
        for (int i = 0; i < images.size(); i++) {
            LocalMedia m = images.get(i);
            if (m.getMimeType().equals("image/gif")) {
                continue;
            }
            File out = new File(dir, DateUtils.getCreateFileName("CROP_") + i + ".jpg");
            // 69 is the crop screen's request code
            cropFileEngine.onStartCrop(selector.fragment, Uri.fromFile(new File(m.getRealPath())), Uri.fromFile(out), paths, 69);
            if (out.length() > 0) {
                m.setCutPath(out.getAbsolutePath());
                m.setCut(true);
            }
        }
    }

    private static void deliver(OnResultCallbackListener<LocalMedia> listener, ArrayList<LocalMedia> list) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(list));
    }

    /**
     * The newest matching files, as many as the selection mode allows.
     */
    private ArrayList<LocalMedia> pick(Context context) {
        List<File> files = new ArrayList<>();
        for (File dir : new File[]{context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}) {
            File[] list = dir == null ? null : dir.listFiles();
            if (list != null) {
                for (File f : list) {
                    String mime = mimeOf(f.getName());
                    if (f.isFile() && mime != null && (mime.startsWith("image") || selectMimeType == SelectMimeType.TYPE_ALL)
                            && (gif || !mime.equals("image/gif"))) {
                        files.add(f);
                    }
                }
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int max = selectionMode == SelectModeConfig.SINGLE ? 1 : maxSelectNum;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            String mime = mimeOf(f.getName());
            if (picked.size() == max) {
                break;
            }
            // without isWithSelectVideoImage images and videos are not picked together
            if (!withSelectVideoImage && !picked.isEmpty() && picked.get(0).getMimeType().charAt(0) != mime.charAt(0)) {
                continue;
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType(mime);
            picked.add(m);
        }
        return picked;
    }

    private static String mimeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
            case "heic":
                return "image/" + ext;
            case "mp4":
            case "webm":
                return "video/" + ext;
            case "3gp":
                return "video/3gpp";
            case "mov":
                return "video/quicktime";
            case "mkv":
                return "video/x-matroska";
            default:
                return null;
        }
    }
}
