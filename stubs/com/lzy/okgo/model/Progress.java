// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress), which no registry serves:
// the state of one download as OkDownload reports it to its listeners.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    /** Bytes written so far. */
    public long currentSize;
    /** Content length, or -1 while it is unknown. */
    public long totalSize = -1;
    /** currentSize / totalSize, from 0 to 1 (0 while the length is unknown, 1 when finished). */
    public float fraction;
    /** Bytes per second over the last report interval. */
    public long speed;
    public int status = NONE;
    public Throwable exception;

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.folder = folder;
        p.fileName = fileName;
        p.filePath = filePath;
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        p.fraction = fraction;
        p.speed = speed;
        p.status = status;
        p.exception = exception;
        return p;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", " + currentSize + "/" + totalSize
                + ", fraction=" + fraction + ", filePath=" + filePath + ", exception=" + exception + "}";
    }
}
