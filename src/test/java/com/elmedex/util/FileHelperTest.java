/*
 * Writes a 10,000-byte firmware image through FileHelper and reads it back from the file
 * FileHelper resolves for the same name. The write, the existence check and the path lookup must
 * therefore all agree on where the file lives.
 */
package com.elmedex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;

import http.DownloadBody;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** A firmware download as Retrofit hands it over (a DownloadBody) is stored under the given name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileHelperTest {

    @Test
    public void downloadedFirmwareIsWrittenToTheAppFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The bytes follow (byte) i, running 0 to 127, then -128 to -1, and again, so both the
        // content and the length are compared byte for byte.
        byte[] firmware = new byte[10000];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) i;
        }
        // Wraps a plain OkHttp body of type octet-stream, in the form Retrofit hands a download
        // over.
        DownloadBody body = new DownloadBody(
                ResponseBody.create(MediaType.parse("application/octet-stream"), firmware));

        assertTrue(FileHelper.downloadToFile(context, body, "C4BE84010203.bin"));
        assertTrue(FileHelper.fileExists(context, "C4BE84010203.bin"));
        // getOrCreateFile gets the same name, so it resolves to the file just written.
        assertArrayEquals(firmware,
                Files.readAllBytes(FileHelper.getOrCreateFile(context, "C4BE84010203.bin").toPath()));
    }
}
