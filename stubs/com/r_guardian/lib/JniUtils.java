/*
 * Plain stand-in for the tag vendor's native BLE payload crypto (com.r_guardian.lib.JniUtils, a
 * JNI library that is not available). It does NO encryption or decryption: a() and b() hand the
 * bytes back unchanged so that the code around them runs. No cipher is guessed, so a real tag
 * that expects encrypted commands will not understand these.
 */
package com.r_guardian.lib;

import android.content.Context;

public final class JniUtils {

    private JniUtils() {
    }

    /** Encrypts a BLE write in the real library; here the bytes pass through unchanged. */
    public static byte[] a(Context context, byte[] data, boolean flag) {
        return data;
    }

    /** Decrypts a BLE read or notification in the real library; here the bytes pass through unchanged. */
    public static byte[] b(Context context, byte[] data, boolean flag) {
        return data;
    }
}
