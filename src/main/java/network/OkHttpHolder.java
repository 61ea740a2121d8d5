package network;

import okhttp3.OkHttpClient;

/** The shared OkHttp client that VideoHostRegistry builds and HttpCall runs on. */
public final class OkHttpHolder {
    public static OkHttpClient client;
}
