/*
 * Stand-in for OkHttp 3's okhttp3.OkHttpClient under its obfuscated name `h.y`: a real
 * OkHttpClient (so Retrofit.Builder.client takes it) whose calls are made by the real
 * client it holds, which carries the interceptors, timeouts and SSL set up for the app.
 */
package h;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class y extends OkHttpClient {

    private final OkHttpClient client;

    public y(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
