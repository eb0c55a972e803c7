package com.elmedex.util;

/**
 * Byte helpers for the tag's payloads; multi-byte values are big-endian, as the sync manager
 * reads the tag's information (high byte first).
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static int toUnsignedInt(byte b) {
        // Undoes sign extension, e.g. the byte -1 becomes 255.
        return b & 0xff;
    }

    public static int byteToInt(byte b) {
        return toUnsignedInt(b);
    }

    public static int bytesToInt(byte[] bytes) {
        return toInt(bytes);
    }

    public static byte toByte(int value) {
        // Keeps only the low 8 bits, e.g. 300 becomes 44.
        return (byte) value;
    }

    /** The low two bytes of the value, high byte first. */
    public static byte[] toBytes(int value) {
        // Bits above 16 are dropped, e.g. 0x12345 gives {0x23, 0x45}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** The bytes as one unsigned big-endian number. */
    public static int toInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // With more than four bytes the first ones shift out. Four bytes with the top bit set
            // give a negative value.
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
