// Stand-in for OkServer 2.x (com.lzy.okserver.download.DownloadTask), which no registry serves:
// one download run on OkDownload's thread pool with okhttp 3.12. The file goes into the folder,
// named from Content-Disposition or the URL's last path segment; onStart, onProgress (at most
// every 150 ms, and once at the end), onFinish or onError are posted to the main thread.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final long REPORT_INTERVAL_MS = 150;
    private static final Pattern DISPOSITION_STAR = Pattern.compile("filename\\*\\s*=\\s*([^']*)'[^']*'([^;]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern DISPOSITION = Pattern.compile("filename\\s*=\\s*(\"([^\"]*)\"|[^;]+)", Pattern.CASE_INSENSITIVE);

    public final Progress progress = new Progress();
    private final Request<File, ?> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private volatile boolean removed;

    public DownloadTask(String tag, Request<File, ?> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    /** Keeps the task in OkDownload under its tag (until remove()). */
    public DownloadTask save() {
        // In this stub the task is only kept in OkDownload's map; OkServer's save() also writes
        // the progress to its download database.
        OkDownload.getInstance().putTask(progress.tag, this);
        return this;
    }

    /** Adds a listener; one with the same tag replaces the earlier one. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Drops the listener registered under this tag. */
    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public boolean isActive() {
        return progress.status == Progress.WAITING || progress.status == Progress.LOADING;
    }

    /** Queues the download; does nothing while it is already waiting or running. */
    public void start() {
        synchronized (this) {
            if (isActive()) return;
            removed = false;
            progress.status = Progress.WAITING;
            progress.exception = null;
        }
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Stops the download, deletes its file, forgets the task and reports onRemove. */
    public void remove() {
        removed = true;
        Call c = call;
        if (c != null) c.cancel();
        if (progress.filePath != null) new File(progress.filePath).delete();
        OkDownload.getInstance().putTask(progress.tag, null);
        progress.status = Progress.NONE;
        Progress snapshot = progress.copy();
        post(l -> l.onRemove(snapshot));
    }

    @Override
    public void run() {
        if (removed) return;
        progress.status = Progress.LOADING;
        // In this stub every run starts from byte 0 and overwrites the file, unlike OkServer,
        // which resumes a partial download from the size already saved.
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.speed = 0;
        progress.folder = OkDownload.getInstance().getFolder();
        postProgress(DownloadListener::onStart);
        File file = null;
        try (Response response = send()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + progress.url);
            }
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body for " + progress.url);
            File dir = new File(progress.folder);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create folder " + dir);
            progress.fileName = fileName(response);
            file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            progress.totalSize = body.contentLength();
            byte[] buf = new byte[8192];
            long lastReport = System.currentTimeMillis(), lastSize = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (removed) return;
                    out.write(buf, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) progress.fraction = (float) progress.currentSize / progress.totalSize;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= REPORT_INTERVAL_MS) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastReport);
                        lastReport = now;
                        lastSize = progress.currentSize;
                        postProgress(DownloadListener::onProgress);
                    }
                }
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            postProgress(DownloadListener::onProgress);
            File done = file;
            Progress snapshot = progress.copy();
            post(l -> l.onFinish(done, snapshot));
        } catch (Exception e) {
            if (removed) return;
            if (file != null) file.delete();
            progress.status = Progress.ERROR;
            progress.exception = e;
            postProgress(DownloadListener::onError);
        } finally {
            call = null;
        }
    }

    private Response send() throws IOException {
        int retries = request.getRetryCount();
        for (int attempt = 0; ; attempt++) {
            call = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest());
            try {
                return call.execute();
            } catch (IOException e) {
                if (removed || attempt >= retries) throw e;
            }
        }
    }

    private String fileName(Response response) {
        String name = null;
        String cd = response.header("Content-Disposition");
        if (cd != null) {
            Matcher m = DISPOSITION_STAR.matcher(cd);
            if (m.find()) {
                try {
                    String cs = m.group(1).isEmpty() ? "UTF-8" : m.group(1);
                    name = URLDecoder.decode(m.group(2).trim().replace("+", "%2B"), cs);
                } catch (Exception ignored) {
                }
            }
            if (name == null) {
                m = DISPOSITION.matcher(cd);
                if (m.find()) name = m.group(2) != null ? m.group(2) : m.group(1).trim();
            }
        }
        if (name == null || name.isEmpty()) {
            List<String> segs = response.request().url().pathSegments();
            for (int i = segs.size() - 1; i >= 0 && (name == null || name.isEmpty()); i--) name = segs.get(i);
        }
        if (name != null) name = name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_").trim();
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "download_" + Integer.toHexString(String.valueOf(progress.url).hashCode());
        }
        return name;
    }

    private interface ProgressCall {
        void call(DownloadListener l, Progress p);
    }

    private void postProgress(ProgressCall what) {
        Progress snapshot = progress.copy();
        post(l -> what.call(l, snapshot));
    }

    private void post(Consumer<DownloadListener> what) {
        OkGo.getInstance().getDelivery().post(() -> {
            List<DownloadListener> ls;
            synchronized (listeners) {
                ls = new ArrayList<>(listeners.values());
            }
            for (DownloadListener l : ls) what.accept(l);
        });
    }
}
