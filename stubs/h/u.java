/*
 * Stand-in for OkHttp 3's okhttp3.HttpUrl (a final class) under its obfuscated name `h.u`:
 * holds the parsed real HttpUrl.
 */
package h;

import okhttp3.HttpUrl;

public final class u {

    private final HttpUrl url;

    private u(HttpUrl url) {
        this.url = url;
    }

    /** HttpUrl.parse(String): null when the string is not a well-formed http(s) URL. */
    public static u g(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new u(parsed);
    }
}
