package com.elmedex.util;

import java.nio.charset.StandardCharsets;

/**
 * Small helpers shared across the app.
 */
public class CommonUtils {

    /**
     * The text whose UTF-8 bytes the hex string spells, two digits per byte.
     */
    public static String hexStringToString(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
