/*
 * Base for transports that report request progress and measure latency. A subclass wraps its body
 * bytes in ProgressiveByteArrayOutputStream. Each write turns the running byte count into a
 * percent and passes it to reportProgress. reportProgress forwards it to the registered publisher.
 * It also marks the start time at 0 percent and records latency at 100 percent. Nothing is
 * reported, timed or recorded until setProgressPublisher has been given a non-null publisher.
 */
package com.velberen.core.net.transport;

import android.os.SystemClock;

import com.velberen.core.api.APIProgress;
import com.velberen.core.api.APIProgressPublisher;
import com.velberen.core.api.APIRequest;
import com.velberen.core.api.APIRequestException;
import com.velberen.core.api.APITransform;
import com.velberen.core.api.APITransport;
import com.velberen.core.utils.ConnectionUtils;
import com.velberen.core.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashSet;
import java.util.Set;

/**
 * The base transport abstract class.  This class defines some helpful
 * utility methods for progress reporting and several protected fields
 * used by concrete Transport implementations.
 * <p/>
 */
public abstract class CoreTransport implements APITransport {

    private static final String className = CoreTransport.class.getName();

    private APIProgressPublisher progressPublisher = null;

    /**
     * Uptime in milliseconds taken when a 0 percent report is seen. It is shared by all requests
     * run through this instance.
     */
    private long startTime = 0;

    protected final Set<APITransform> transforms = new HashSet<APITransform>();

    /**
     * When false, completion records a latency of -1 instead of the elapsed time.
     */
    protected boolean measureLatency = false;

    /**
     * Static factory shared by every transport. Its default creates a new CookieManager on each
     * call.
     */
    private static CoreCookieHandler cookieHandlerFactory =
            new CoreCookieHandler() {
                @Override
                public final CookieHandler create() {
                    return new CookieManager();
                }
            };

    private CookieHandler cookieHandler;

    protected final void reportProgress(APIProgress progress) {
        if (progressPublisher != null) {
            progressPublisher.onProgress(progress);
            // Exact comparisons work because APIProgress clamps values to 0 and 100. Only these
            // two endpoints affect timing, and any value in between is just forwarded.
            if (progress.getPercent() == 0D) {
                startTime = SystemClock.uptimeMillis();
            } else if (progress.getPercent() == 100D) {
                // Elapsed time runs from the last 0 percent report. If no such report came first,
                // startTime is still 0 and the result is the full uptime.
                long latency = this.measureLatency ? SystemClock.uptimeMillis() - startTime : -1;
                if (ConnectionUtils.isConnected()) {
                    ConnectionUtils.setTimestamp(latency);
                }
            }
        }
    }

    @Override
    public final void setProgressPublisher(APIProgressPublisher publisher) {
        this.progressPublisher = publisher;
    }

    /**
     * Rethrows an APIRequestException unchanged. Any other exception is wrapped, so callers only
     * ever have to catch one type.
     */
    protected static void throwApiException(Exception exception) throws APIRequestException {
        if (exception instanceof APIRequestException) {
            throw (APIRequestException) exception;
        } else {
            throw new APIRequestException(exception);
        }
    }

    public abstract CoreTransport copy();

    /**
     * Returns a fresh handler on each call, so two calls never share cookies.
     */
    public final CookieHandler getCookieHandler() {
        return CoreTransport.cookieHandlerFactory.create();
    }

    static String getClassName() {
        return className;
    }

    /**
     * Byte buffer that counts what is written and reports progress against an expected total. It
     * is an inner class so that it reports through the transport that created it.
     */
    protected class ProgressiveByteArrayOutputStream extends ByteArrayOutputStream {
        private APIRequest<?> request;
        private long bytesWritten = 0;
        private long total = 0;
        private CoreTransport transport;
        private double lastPercent = 0D;

        /**
         * total is unboxed here, so a null Long throws. A total of 0 makes the percent infinite
         * once bytes arrive, and APIProgress clamps that to 100.
         */
        public ProgressiveByteArrayOutputStream(APIRequest<?> request, Long total) {
            super();
            this.transport = CoreTransport.this;
            this.request = request;
            this.total = total;
        }

        @Override
        public void write(byte[] buffer) throws IOException {
            // Calls the base class's three-argument write directly, so these bytes are not counted
            // twice by the overridden three-argument write below.
            super.write(buffer, 0, buffer.length);
            if (buffer.length > 0) {
                bytesWritten += buffer.length;
                updateProgress(bytesWritten * 100D / total);
            }
        }

        @Override
        public void write(byte[] buffer, int offset, int length) {
            synchronized (this) {
                super.write(buffer, offset, length);
                if (length > 0) {
                    bytesWritten += length;
                    updateProgress(bytesWritten * 100D / total);
                }
            }
        }

        /**
         * Takes a percent in the range 0 to 100 and cuts it down to two decimals. It reports only
         * when that value's hundredths change. For example, with total 400, writing 100 bytes
         * gives 25.0, which is 2500 hundredths, and one more byte gives 25.25, which is 2525
         * hundredths, so it reports 25.25.
         */
        private void updateProgress(double percent) {
            double scaled = percent * 100D;

            int whole = (int) Math.floor(scaled);
            int wholeLast = (int) Math.floor(lastPercent * 100);
            double progress = Math.floor(scaled) / 100D;

            if (whole != wholeLast) {
                CoreTransport.getClassName();
                Log.flush();
                // The raw percent is stored, not the cut-down one. The next call then compares
                // hundredths calculated the same way.
                lastPercent = percent;
                transport.reportProgress(new APIProgress(request, progress));
            }
        }
    }

    /**
     * Interface used to declare a method for obtaining a CookieHandler instance.
     * <p/>
     */
    public interface CoreCookieHandler {
        /**
         * Called on each getCookieHandler call, so every call can return a new handler.
         */
        public CookieHandler create();
    }
}
