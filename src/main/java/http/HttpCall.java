/*
 * Fetches a page asynchronously on the shared OkHttp client. Each enqueue posts exactly one
 * outcome to the Network main-thread handler: the body for a 2xx response, and the failure
 * otherwise. Network.initialize must have run, and OkHttpHolder.client must be set, before enqueue
 * is called.
 */
package http;

import java.io.IOException;

import network.Network;
import network.OkHttpHolder;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Runs an HttpRequest on the shared client and hands the page, or the failure, to its callback on the main thread. */
public final class HttpCall {
    public interface Callback {
        void onResponse(String body);

        void onFailure(Exception e);
    }

    public final HttpRequest request;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    public void enqueue(Callback callback) {
        Request.Builder builder;
        try {
            // An address OkHttp cannot parse throws here. The error is reported through the same
            // posted onFailure path rather than thrown to the caller.
            builder = new Request.Builder().url(request.address);
        } catch (IllegalArgumentException e) {
            Network.mainThread.post(() -> callback.onFailure(e));
            return;
        }
        if (request.userAgent != null) {
            builder.header("User-Agent", request.userAgent);
        }
        if (request.referer != null) {
            builder.header("Referer", request.referer);
        }
        OkHttpHolder.client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Network.mainThread.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including a non-success
                // code.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // The body is read on OkHttp's thread before posting, so the callback receives
                    // a complete string.
                    String body = r.body().string();
                    Network.mainThread.post(() -> callback.onResponse(body));
                } catch (Exception e) {
                    Network.mainThread.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
