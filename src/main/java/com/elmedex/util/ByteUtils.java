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

    // ---- the members the sync manager calls ----

    public static byte toByte(int value) {
        return (byte) value;
    }

    /** The low two bytes of the value, high byte first. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** The bytes as one unsigned big-endian number. */
    public static int toInt(byte[] bytes) {
        return bytesToInt(bytes);
    }

    public static String toHexString(byte[] bytes) {
        return HexUtils.bytesToHex(bytes);
    }
}
