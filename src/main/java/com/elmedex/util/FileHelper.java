/*
 * Resolves file names inside the app's external files directory, joining
 * getExternalFilesDir(null), the path separator and the name, and then checks, creates or fills
 * the file at that path. downloadToFile copies a response body to such a file in 4096-byte chunks
 * and reports success as a boolean instead of throwing.
 */
package com.elmedex.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileHelper {

    public static boolean fileExists(Context context, String fileName) {
        final File firmwareFile = new File(context.getExternalFilesDir(null) + File.separator + fileName);
        return firmwareFile.exists();
    }

    /**
     * Returns the File even when createNewFile fails. The IOException is only printed, so callers
     * cannot tell from the result whether the file now exists.
     */
    public static File getOrCreateFile(Context context, String fileName) {
        File firmwareFile = new File(context.getExternalFilesDir(null) + File.separator + fileName);
        if (!firmwareFile.exists()) {
            try {
                firmwareFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return firmwareFile;
    }

    public static boolean downloadToFile(Context context, ResponseBody body, String filename) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File target = new File(context.getExternalFilesDir(null) + File.separator + filename);
        // Creates any missing parent folders, so a name with subfolders such as "fw/a.bin" can
        // still be opened by FileOutputStream.
        if (!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }

        try {
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(target);

                // Copies until read returns -1 at end of stream. Each write uses the count just
                // read, because the last chunk can be shorter than the buffer.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // closing the streams failed
            e.printStackTrace();
            return false;
        }
    }
}
