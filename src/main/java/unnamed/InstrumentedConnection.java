/*
 * Wraps an HttpURLConnection so each request is measured into a Firebase Performance
 * NetworkRequestMetricBuilder, timed with one shared Timer. The first call to connect, or to any
 * accessor that runs recordRequestMethod, resets the timer and records the request start. Response
 * accessors then record when the response began and the status code. Body streams are returned
 * wrapped in InstrHttpInputStream or InstrHttpOutputStream, which get the same builder and timer.
 * When the underlying call throws IOException inside a try block, the completion time is stamped,
 * the error is logged through NetworkRequestMetricBuilderUtil and the same exception is rethrown.
 */
package unnamed;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.InstrHttpInputStream;
import com.google.firebase.perf.network.InstrHttpOutputStream;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedConnection {
    public final NetworkRequestMetricBuilder metricBuilder;
    public static final AndroidLogger LOG;
    public final Timer timer;
    /**
     * -1 means the time to response start is not recorded yet. getResponseCode and
     * getResponseMessage set it only once, so later calls keep the first value.
     */
    public long responseInitiatedMicros = -1;
    public final HttpURLConnection connection;
    /**
     * -1 means the request has not started. recordRequestMethod and connect reset the timer and
     * capture the start only while it is -1, so every duration counts from the first such call.
     */
    public long requestStartMicros = -1;

    /**
     * Starts timing on first use, then records the HTTP method. When the connection reports no
     * method, it is inferred from doOutput: output enabled gives POST, otherwise GET.
     */
    public void recordRequestMethod() {
        if (this.requestStartMicros == -1) {
            this.timer.reset();
            this.requestStartMicros = this.timer.getMicros();
            this.metricBuilder.setRequestStartTimeMicros(this.requestStartMicros);
        }
        String string = this.connection.getRequestMethod();
        if (string != null) {
            this.metricBuilder.setHttpMethod(string);
        } else if (this.connection.getDoOutput()) {
            this.metricBuilder.setHttpMethod("POST");
        } else {
            this.metricBuilder.setHttpMethod("GET");
        }
    }

    /**
     * Equality and hashing are delegated to the wrapped connection.
     */
    public boolean equals(Object object) {
        return this.connection.equals(object);
    }

    /**
     * The status code is recorded before the body is read. A stream result is wrapped and returned
     * without building the metric, leaving the rest to InstrHttpInputStream. Any other content
     * object finishes the metric here with its content type, declared length and completion time,
     * followed by build().
     */
    public Object getContent() throws IOException {
        this.recordRequestMethod();
        this.metricBuilder.setHttpResponseCode(this.connection.getResponseCode());
        try {
            Object object = this.connection.getContent();
            if (object instanceof InputStream) {
                this.metricBuilder.setResponseContentType(this.connection.getContentType());
                InstrHttpInputStream instrHttpInputStream = new InstrHttpInputStream((InputStream)object, this.metricBuilder, this.timer);
                return instrHttpInputStream;
            }
            this.metricBuilder.setResponseContentType(this.connection.getContentType());
            // getContentLength gives -1 when the length is unknown, and that -1 is recorded as is.
            this.metricBuilder.setResponsePayloadBytes(this.connection.getContentLength());
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            this.metricBuilder.build();
            return object;
        }
        catch (IOException iOException) {
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricBuilder);
            throw iOException;
        }
    }

    /**
     * Follows the same flow as getContent(), but passes the accepted classes through to the
     * connection.
     */
    public Object getContent(Class[] classArray) throws IOException {
        this.recordRequestMethod();
        this.metricBuilder.setHttpResponseCode(this.connection.getResponseCode());
        try {
            Object object = this.connection.getContent(classArray);
            if (object instanceof InputStream) {
                this.metricBuilder.setResponseContentType(this.connection.getContentType());
                InstrHttpInputStream instrHttpInputStream = new InstrHttpInputStream((InputStream)object, this.metricBuilder, this.timer);
                return instrHttpInputStream;
            }
            this.metricBuilder.setResponseContentType(this.connection.getContentType());
            this.metricBuilder.setResponsePayloadBytes(this.connection.getContentLength());
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            this.metricBuilder.build();
            return object;
        }
        catch (IOException iOException) {
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricBuilder);
            throw iOException;
        }
    }

    public int getResponseCode() throws IOException {
        this.recordRequestMethod();
        // Only the first response accessor stamps this. For example, if getResponseCode runs
        // 120000 µs after start and getResponseMessage runs at 300000 µs, 120000 is kept.
        if (this.responseInitiatedMicros == -1) {
            this.responseInitiatedMicros = this.timer.getDurationMicros();
            this.metricBuilder.setTimeToResponseInitiatedMicros(this.responseInitiatedMicros);
        }
        try {
            int n = this.connection.getResponseCode();
            this.metricBuilder.setHttpResponseCode(n);
            return n;
        }
        catch (IOException iOException) {
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricBuilder);
            throw iOException;
        }
    }

    /**
     * Reads the status message and also records the status code; both lookups share the error path
     * below.
     */
    public String getResponseMessage() throws IOException {
        String string;
        this.recordRequestMethod();
        if (this.responseInitiatedMicros == -1) {
            this.responseInitiatedMicros = this.timer.getDurationMicros();
            this.metricBuilder.setTimeToResponseInitiatedMicros(this.responseInitiatedMicros);
        }
        try {
            string = this.connection.getResponseMessage();
            this.metricBuilder.setHttpResponseCode(this.connection.getResponseCode());
            return string;
        }
        catch (IOException iOException) {
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricBuilder);
            throw iOException;
        }
    }

    public int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Here, unlike the other accessors, a failure to read the response code is only logged at
     * debug level, and the error stream is still fetched. When the connection has no error body,
     * the null is returned unwrapped.
     */
    public InputStream getErrorStream() {
        this.recordRequestMethod();
        try {
            this.metricBuilder.setHttpResponseCode(this.connection.getResponseCode());
        }
        catch (IOException iOException) {
            LOG.debug("IOException thrown trying to obtain the response code");
        }
        InputStream inputStream = this.connection.getErrorStream();
        if (inputStream != null) {
            InstrHttpInputStream instrHttpInputStream = new InstrHttpInputStream(inputStream, this.metricBuilder, this.timer);
            return instrHttpInputStream;
        }
        return inputStream;
    }

    /**
     * Status code and content type are read before the try block, so only a failure of
     * getInputStream itself goes through the error path below.
     */
    public InputStream getInputStream() throws IOException {
        this.recordRequestMethod();
        this.metricBuilder.setHttpResponseCode(this.connection.getResponseCode());
        this.metricBuilder.setResponseContentType(this.connection.getContentType());
        try {
            InputStream inputStream = this.connection.getInputStream();
            if (inputStream != null) {
                InstrHttpInputStream instrHttpInputStream = new InstrHttpInputStream(inputStream, this.metricBuilder, this.timer);
                return instrHttpInputStream;
            }
            return inputStream;
        }
        catch (IOException iOException) {
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricBuilder);
            throw iOException;
        }
    }

    /**
     * Neither starts the timer nor records the method. A non-null stream is wrapped and handed the
     * same builder and timer; a null stream is returned as is.
     */
    public OutputStream getOutputStream() throws IOException {
        OutputStream outputStream2;
        try {
            outputStream2 = this.connection.getOutputStream();
            if (outputStream2 != null) {
                InstrHttpOutputStream instrHttpOutputStream = new InstrHttpOutputStream(outputStream2, this.metricBuilder, this.timer);
                return instrHttpOutputStream;
            }
        }
        catch (IOException iOException) {
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricBuilder);
            throw iOException;
        }
        return outputStream2;
    }

    static {
        LOG = AndroidLogger.getInstance();
    }

    /**
     * The URL is recorded at once, but the timer is not reset until the request starts. The
     * builder and timer are kept by reference, so the caller and the wrapped streams share them.
     */
    public InstrumentedConnection(HttpURLConnection httpURLConnection, Timer timer, NetworkRequestMetricBuilder networkRequestMetricBuilder) {
        this.connection = httpURLConnection;
        this.metricBuilder = networkRequestMetricBuilder;
        this.timer = timer;
        this.metricBuilder.setUrl(this.connection.getURL().toString());
    }

    /**
     * Makes the same one-time start capture as recordRequestMethod but records no method, so a
     * later accessor still sets it.
     */
    public void connect() throws IOException {
        if (this.requestStartMicros == -1) {
            this.timer.reset();
            this.requestStartMicros = this.timer.getMicros();
            this.metricBuilder.setRequestStartTimeMicros(this.requestStartMicros);
        }
        try {
            this.connection.connect();
        }
        catch (IOException iOException) {
            this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricBuilder);
            throw iOException;
        }
    }

    public String toString() {
        return this.connection.toString();
    }
}
