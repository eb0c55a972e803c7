package com.elmedex.util;

import com.g.a.ak;
import com.g.a.an;

/**
 * What the app makes of the Bluetooth LE devices a scan finds.
 */
public class BleDeviceFilter {

    /**
     * The name a newly added tag is stored under: the name it advertises.
     */
    public static String getBleDeviceAlias(ak device) {
        return device.c();
    }

    /**
     * The tag's 16-bit service (its characteristics are 0xfe21..0xfe30), as it appears in the
     * 16-bit service UUID lists of an advertisement (little-endian).
     */
    private static final int TAG_SERVICE_UUID16 = 0xfe20;

    /**
     * A scan result is one of the app's tags when its advertisement lists the tag's service among
     * its 16-bit service UUIDs (AD types 0x02 incomplete / 0x03 complete list).
     */
    public static boolean isSupportedDevice(an scanResult) {
        byte[] record = scanResult.getScanRecord();
        if (record == null) {
            return false;
        }
        int i = 0;
        while (i < record.length) {
            // Each AD structure is a length byte, then a type byte and data; the length counts the
            // type and data.
            int length = record[i] & 0xff;
            // Length 0 marks the end of the significant part. A structure that runs past the
            // record stops the scan.
            if (length == 0 || i + length >= record.length) {
                break;
            }
            int type = record[i + 1] & 0xff;
            if (type == 0x02 || type == 0x03) {
                // UUIDs start after the type byte. The check j + 1 <= i + length keeps both bytes
                // inside this structure.
                for (int j = i + 2; j + 1 <= i + length; j += 2) {
                    // Low byte first, so the bytes 20 fe give 0xfe20.
                    if (((record[j] & 0xff) | (record[j + 1] & 0xff) << 8) == TAG_SERVICE_UUID16) {
                        return true;
                    }
                }
            }
            // Skips the length byte plus length more bytes, to the next structure.
            i += length + 1;
        }
        return false;
    }

    /**
     * The name a scanned device is listed under: the name it advertises.
     */
    public static String getBleDeviceName(ak device) {
        return device.c();
    }
}
