/*
 * Stand-in for the shop SDK's android.taobao.apirequest.ApiRequestMgr: sends gateway URLs by HTTP
 * GET, synchronously or on a worker thread, and cancels pending requests.
 */
package android.taobao.apirequest;

import android.taobao.util.TaoLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ApiRequestMgr {
    private static final String TAG = "ApiRequestMgr";
    private static ApiRequestMgr sInstance;

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ApiRequestMgr");
            t.setDaemon(true);
            return t;
        }
    });
    private volatile int connectTimeout = 10000;
    private volatile int retryWait = 0;
    private volatile int readTimeout = 10000;

    public static synchronized ApiRequestMgr getInstance() {
        if (sInstance == null) {
            sInstance = new ApiRequestMgr();
        }
        return sInstance;
    }

    /**
     * @param connectTimeout ms to wait for the connection
     * @param retryWait      ms to wait before the one retry made when the connection fails
     * @param readTimeout    ms to wait for the answer
     */
    public void setTimeout(int connectTimeout, int retryWait, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.retryWait = retryWait;
        this.readTimeout = readTimeout;
    }

    /**
     * Never null: a request that got no answer gives a result with status 0 and no data.
     */
    public ApiResult syncConnect(String url) {
        try {
            return get(url);
        } catch (IOException first) {
            TaoLog.Logi(TAG, "connect failed, retrying: " + first);
            try {
                Thread.sleep(retryWait);
                return get(url);
            } catch (IOException e) {
                TaoLog.Loge(TAG, "connect failed: " + e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new ApiResult(0, null);
        }
    }

    /**
     * Sends the request on a worker thread; the listener hears the result there unless the
     * request was cancelled first.
     */
    public ApiID asyncConnect(final String url, final AsyncDataListener listener) {
        final ApiID id = new ApiID(url);
        id.future = executor.submit(new Runnable() {
            public void run() {
                ApiResult result = syncConnect(url);
                if (!id.cancelled && listener != null) {
                    listener.onDataArrive(result);
                }
            }
        });
        return id;
    }

    public void cancelConnect(ApiID id) {
        if (id != null) {
            id.cancelled = true;
            if (id.future != null) {
                id.future.cancel(true);
            }
        }
    }

    private ApiResult get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        try {
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            byte[] body = null;
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                body = out.toByteArray();
            }
            return new ApiResult(code, body);
        } finally {
            conn.disconnect();
        }
    }
}
