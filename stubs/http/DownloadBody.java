/*
 * Not a library class: the response body the app's firmware download hands to
 * FileHelper.downloadToFile (an okhttp3.ResponseBody). It reads from the real ResponseBody that
 * Retrofit received; http.DownloadBodyConverterFactory makes Retrofit hand bodies over in this
 * form. The services declare their plain bodies as DownloadBody rather than ResponseBody: for
 * ResponseBody itself Retrofit's built-in converter comes first, and for the @Streaming firmware
 * download it would hand over the body still tied to the call.
 */
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class DownloadBody extends ResponseBody {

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
