// Stand-in for the printer maker's SDK class PrinterInterface<T> (not available from any registry):
// one transport to the printer, connected with a config object of type T. Subclasses only open the
// channel (open); this class keeps the state, reports it to PrinterObserverManager's observers
// (printerObserverCallback state 1 = connected, 0 = not connected: disconnected or failed), runs a
// reader thread handing every chunk read to printerReadMsgCallback, treats end of stream or a read /
// write error as a disconnect, and tells PrinterObserverManager's write listeners about each write.
// Callers: PrintManager.kt, OTAHelper.kt (the type), RTPrinter.
package com.rt.printerlibrary.connect;

import android.os.Handler;
import android.os.Looper;

import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.observer.OnWriteDataListener;
import com.rt.printerlibrary.observer.PrinterObserver;
import com.rt.printerlibrary.observer.PrinterObserverManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PrinterInterface<T> {

    /** An open channel: what to close, and its two streams. */
    protected static final class Channel {
        final Closeable closeable;
        final InputStream in;
        final OutputStream out;

        protected Channel(Closeable closeable, InputStream in, OutputStream out) {
            this.closeable = closeable;
            this.in = in;
            this.out = out;
        }
    }

    private volatile ConnectStateEnum connectState = ConnectStateEnum.NoConnect;
    private volatile Channel channel;
    private boolean connecting;
    private final ExecutorService asyncWriter = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "printer-write");
        t.setDaemon(true);
        return t;
    });

    /** Opens the transport (blocking); called on a background thread. */
    protected abstract Channel open(T config) throws IOException;

    public ConnectStateEnum getConnectState() {
        return connectState;
    }

    /** Starts connecting on a background thread; the result arrives through the observers. */
    public void connect(T config) throws Exception {
        synchronized (this) {
            if (connecting || channel != null) return;
            connecting = true;
        }
        Thread t = new Thread(() -> {
            Channel ch = null;
            try {
                ch = open(config);
            } catch (IOException | RuntimeException e) {
                ch = null;
            }
            synchronized (this) {
                connecting = false;
                channel = ch;
                connectState = ch != null ? ConnectStateEnum.Connected : ConnectStateEnum.ConnectFail;
            }
            notifyState();
            if (ch != null) readLoop(ch);
        }, "printer-connect");
        t.setDaemon(true);
        t.start();
    }

    public void disConnect() {
        close(channel);
    }

    /** Writes synchronously; a failed write counts as a lost connection. */
    public void writeMsg(byte[] data) {
        notifyWrite(0);
        Channel ch = channel;
        if (ch == null || data == null) {
            notifyWrite(2);
            return;
        }
        try {
            synchronized (ch) {
                ch.out.write(data);
                ch.out.flush();
            }
            notifyWrite(1);
        } catch (IOException e) {
            notifyWrite(2);
            close(ch);
        }
    }

    public void writeMsgAsync(byte[] data) {
        asyncWriter.execute(() -> writeMsg(data));
    }

    private void readLoop(Channel ch) {
        byte[] buf = new byte[4096];
        try {
            int n;
            while ((n = ch.in.read(buf)) != -1) {
                if (n == 0) continue;
                byte[] chunk = Arrays.copyOf(buf, n);
                for (PrinterObserver o : new ArrayList<>(PrinterObserverManager.getInstance().getObservers())) {
                    o.printerReadMsgCallback(this, chunk);
                }
            }
        } catch (IOException ignored) {
            // closed by disConnect or lost
        }
        close(ch);
    }

    /** Closes ch if it is still the current channel, and reports NoConnect once. */
    private void close(Channel ch) {
        synchronized (this) {
            if (ch == null || channel != ch) return;
            channel = null;
            connectState = ConnectStateEnum.NoConnect;
        }
        try {
            ch.closeable.close();
        } catch (IOException ignored) {
        }
        notifyState();
    }

    private void notifyState() {
        int state = connectState == ConnectStateEnum.Connected ? 1 : 0;
        for (PrinterObserver o : new ArrayList<>(PrinterObserverManager.getInstance().getObservers())) {
            o.printerObserverCallback(this, state);
        }
    }

    /** 0 = onStart, 1 = onComplete, 2 = onError; on the main thread when there is one. */
    private static void notifyWrite(int what) {
        ArrayList<OnWriteDataListener> ls = new ArrayList<>(PrinterObserverManager.getInstance().getWriteDataListeners());
        if (ls.isEmpty()) return;
        Runnable r = () -> {
            for (OnWriteDataListener l : ls) {
                if (what == 0) l.onStart();
                else if (what == 1) l.onComplete();
                else l.onError();
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }
}
