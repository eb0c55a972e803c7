/*
 * Stand-in for OkHttp 3's okhttp3.Request (a final class) under its obfuscated name `h.ab`,
 * as h.v.a hands it to the app's interceptors: holds the real Request. `h.ab.a` is
 * Request.Builder.
 */
package h;

import okhttp3.Request;

public final class ab {

    final Request request;

    ab(Request request) {
        this.request = request;
    }

    /** newBuilder(). */
    public a f() {
        return new a(request.newBuilder());
    }

    /** Request.Builder, holding the real one. */
    public static final class a {
        private final Request.Builder builder;

        a(Request.Builder builder) {
            this.builder = builder;
        }

        /** addHeader(String, String). */
        public a b(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** build(). */
        public ab d() {
            return new ab(builder.build());
        }
    }
}
