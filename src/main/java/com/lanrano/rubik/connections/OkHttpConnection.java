/*
 * Fetches a URL asynchronously with one OkHttpClient shared by all instances and hands the body
 * text to the caller's IXmlResult on the main thread. A network failure or a non-2xx status gives
 * null instead, so callers treat null as a failed load.
 */
package com.lanrano.rubik.connections;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpConnection {

    public interface IXmlResult {
        void onResult(String xml);
    }

    private static final OkHttpClient client = new OkHttpClient();

    public void getXmlData(String url, IXmlResult callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onResult(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response in try-with-resources releases its connection for reuse by
                // the shared client.
                try (Response r = response) {
                    String xml = r.isSuccessful() ? r.body().string() : null;
                    main.post(() -> callback.onResult(xml));
                }
            }
        });
    }
}
