/*
 * Stand-in for OkHttp 3's okhttp3.Interceptor under its obfuscated name `h.v`: a real
 * okhttp3.Interceptor (so OkHttpClient.Builder.addInterceptor takes it) that the app writes
 * as a lambda over the obfuscated Chain `h.v.a` (a() = request(), a(Request) = proceed()).
 */
package h;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public interface v extends Interceptor {

    Response a(a chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new a(chain));
    }

    /** Interceptor.Chain, holding the real one. */
    final class a {
        private final Interceptor.Chain chain;

        a(Interceptor.Chain chain) {
            this.chain = chain;
        }

        /** request(). */
        public ab a() {
            return new ab(chain.request());
        }

        /** proceed(Request). */
        public Response a(ab request) throws IOException {
            return chain.proceed(request.request);
        }
    }
}
