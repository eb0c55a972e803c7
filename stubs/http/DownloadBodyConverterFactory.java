/*
 * Not a library class: a Retrofit Converter.Factory for service methods that declare the
 * body as `http.DownloadBody`:
 * it reads the ResponseBody whole and hands it over as a DownloadBody, so that it can still be
 * read once the call is over (FirmwareUpdater reads it on another thread after taking the first
 * item, which cancels the call). Register it before Gson's:
 * `.addConverterFactory(DownloadBodyConverterFactory.create())`.
 */
package http;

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
        if (type == DownloadBody.class) {
            return body -> new DownloadBody(ResponseBody.create(body.contentType(), body.bytes()));
        }
        // Returning null lets Retrofit try the next registered converter factory.
        return null;
    }
}
