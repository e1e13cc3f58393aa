package top.zibin.luban;

/**
 * Replacement for Luban's OnRenameListener: names the compressed file from the source path.
 */
public interface OnRenameListener {
    String rename(String filePath);
}
