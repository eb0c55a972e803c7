/*
 * Stand-in for OkHttp 3's okhttp3.ResponseBody under its obfuscated name `h.ae`: the real
 * abstract class under this name. Retrofit hands such bodies over as http.DownloadBody
 * (registered with http.DownloadBodyConverterFactory).
 */
package h;

import okhttp3.ResponseBody;

public abstract class ae extends ResponseBody {
}
