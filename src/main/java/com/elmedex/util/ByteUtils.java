package com.elmedex.util;

/**
 * Reads numbers out of the bytes the tags send; multi-byte values are big-endian.
 */
public class ByteUtils {

    public static int toUnsignedInt(byte value) {
        return value & 0xff;
    }

    public static int byteToInt(byte value) {
        return value & 0xff;
    }

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
}
