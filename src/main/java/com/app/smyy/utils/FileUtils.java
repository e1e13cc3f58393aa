package com.app.smyy.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.app.smyy.bean.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 上传文件名 (COS object key): the type directory, then the time and the file's own name,
     * e.g. "avatar/1700000000000_a.jpg".
     */
    public static String getFileName(String typeDir, File file) {
        return typeDir + "/" + System.currentTimeMillis() + "_" + file.getName();
    }

    /**
     * 文件后缀 with its dot, e.g. ".jpg"; empty when the last path segment has none.
     */
    public static String getFileSuffix(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * 视频信息: duration (ms), size and the first frame as thumbnail.
     */
    public static VideoInfo getVideoInfo(String path) {
        VideoInfo info = new VideoInfo();
        info.path = path;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            info.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.thumb = retriever.getFrameAtTime();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return info;
    }

    private static long parse(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    /**
     * 保存图片 as JPEG into dir (created if missing); returns the file's path. A file that could not
     * be written whole is deleted, so its path names no file.
     */
    public static String saveBitmap2Sdcard(Bitmap bitmap, String dir, String fileName) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Bitmap compress returned false");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file.getAbsolutePath();
    }
}
