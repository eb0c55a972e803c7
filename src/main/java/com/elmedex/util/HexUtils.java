package com.elmedex.util;

/**
 * Hex text to bytes and back; MAC addresses may be given with their ':' separators.
 */
public final class HexUtils {

    private HexUtils() {
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Upper-case, two digits per byte and no separators, so MAC bytes come back without
            // ':'.
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    public static byte[] hexToBytes(String hex) {
        // Separators are dropped first. An odd trailing digit is ignored, and a non-hex pair
        // throws NumberFormatException.
        String digits = hex.replace(":", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
