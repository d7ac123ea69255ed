// Stand-in for OkServer 2.x (com.lzy.okserver.OkDownload), which no registry serves:
// the download manager: target folder, worker thread pool and the saved tasks by tag.
package com.lzy.okserver;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private String folder;
    private final ThreadPoolExecutor threadPool;
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    private OkDownload() {
        AtomicInteger n = new AtomicInteger();
        // Unbounded queue: at most corePoolSize downloads run at once, the rest wait.
        threadPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "OkDownload-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /**
     * The task saved under this tag if it is still waiting or running; otherwise a new task for
     * this request (kept by OkDownload once save() is called).
     */
    public static DownloadTask request(String tag, Request<File, ?> request) {
        synchronized (INSTANCE.taskMap) {
            DownloadTask old = INSTANCE.taskMap.get(tag);
            if (old != null && old.isActive()) return old;
        }
        return new DownloadTask(tag, request);
    }

    /** The folder downloads are written to; without setFolder, a "download" folder in the app cache (or tmp). */
    public String getFolder() {
        if (folder == null) {
            File base;
            try {
                base = OkGo.getInstance().getContext().getCacheDir();
            } catch (IllegalStateException e) {
                base = new File(System.getProperty("java.io.tmpdir"));
            }
            return new File(base, "download").getAbsolutePath();
        }
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    public Map<String, DownloadTask> getTaskMap() {
        synchronized (taskMap) {
            return new LinkedHashMap<>(taskMap);
        }
    }

    /** Used by DownloadTask.save() and remove(). */
    public void putTask(String tag, DownloadTask task) {
        synchronized (taskMap) {
            if (task == null) taskMap.remove(tag);
            else taskMap.put(tag, task);
        }
    }
}
