/*
 * Not a library class: the response body the app's firmware download hands to
 * FileHelper.downloadToFile (an h.ae, i.e. an okhttp3.ResponseBody). It reads from the real
 * ResponseBody that Retrofit received; http.DownloadBodyConverterFactory makes Retrofit hand
 * bodies over in this form.
 */
package http;

import h.ae;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class DownloadBody extends ae {

    private final ResponseBody body;

    public DownloadBody(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
