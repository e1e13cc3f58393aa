package com.luck.picture.lib.entity;

/**
 * Replacement for PictureSelector's LocalMedia: one picked file, with what the crop and compress
 * engines made of it.
 */
public class LocalMedia {
    /**
     * Only these seven fields are kept; the library's LocalMedia also carries size, width, height
     * and duration and is Parcelable.
     */
    private String path;
    private String realPath;
    private String mimeType;
    private String cutPath;
    private boolean cut;
    private String compressPath;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
