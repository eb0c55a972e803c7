/*
 * Not a library class: a Retrofit Converter.Factory for service methods that declare the
 * body as `h.ae` (okhttp3.ResponseBody under its obfuscated name) or `http.DownloadBody`:
 * it hands the raw ResponseBody over as a DownloadBody. Register it before Gson's:
 * `.addConverterFactory(DownloadBodyConverterFactory.create())`.
 */
package http;

import h.ae;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DownloadBodyConverterFactory extends Converter.Factory {

    private DownloadBodyConverterFactory() {
    }

    public static DownloadBodyConverterFactory create() {
        return new DownloadBodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (type == ae.class || type == DownloadBody.class) {
            return DownloadBody::new;
        }
        return null;
    }
}
