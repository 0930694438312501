// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp), written from this app's calls: runs requests over HttpURLConnection
// on worker threads, answers on the main thread, and keeps the cache that REQUEST_NETWORK_FAILED_READ_CACHE replays.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    private static final AtomicInteger UNFINISHED = new AtomicInteger();

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Requests added to any queue whose answer has not been delivered yet. */
    public static int unFinishSize() {
        return UNFINISHED.get();
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        UNFINISHED.incrementAndGet();
        listener.onStart(what);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = execute(request);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!request.isCanceled()) {
                                if (response.getException() == null) {
                                    listener.onSucceed(what, response);
                                } else {
                                    listener.onFailed(what, response);
                                }
                                listener.onFinish(what);
                            }
                        } finally {
                            request.finish();
                            UNFINISHED.decrementAndGet();
                        }
                    }
                });
            }
        });
    }

    public void stop() {
        executor.shutdownNow();
    }

    private <T> Response<T> execute(Request<T> request) {
        long start = System.currentTimeMillis();
        boolean useCache = request.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        int code = -1;
        try {
            String query = encode(request.params());
            boolean get = request.getRequestMethod() == RequestMethod.GET;
            String url = request.url();
            if (get && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod(get ? "GET" : "POST");
            for (Map.Entry<String, String> header : request.headers().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            code = connection.getResponseCode();
            if (code >= 400) {
                throw new java.io.IOException("HTTP " + code);
            }
            byte[] body = read(connection.getInputStream());
            connection.disconnect();
            if (useCache) {
                writeCache(request.getCacheKey(), body);
            }
            return new Response<>(request, request.parseResponse(body), false, code, null,
                    System.currentTimeMillis() - start);
        } catch (Exception e) {
            byte[] cached = useCache ? readCache(request.getCacheKey()) : null;
            if (cached != null) {
                return new Response<>(request, request.parseResponse(cached), true, code, null,
                        System.currentTimeMillis() - start);
            }
            return new Response<>(request, null, false, code, e, System.currentTimeMillis() - start);
        }
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Cached bodies are kept as files in the app's cache directory, named from the key, whereas
     * NoHttp keeps its cache in a database.
     */
    private static File cacheFile(String key) {
        File dir = new File(NoHttp.getContext().getCacheDir(), "nohttp");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    private static synchronized void writeCache(String key, byte[] body) {
        try (FileOutputStream out = new FileOutputStream(cacheFile(key))) {
            out.write(body);
        } catch (Exception ignored) {
            // a cache that cannot be written only means nothing is replayed later
        }
    }

    private static synchronized byte[] readCache(String key) {
        File file = cacheFile(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return read(new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }
}
