/*
 * Stand-in for Glide 3's load.model.StreamEncoder under its obfuscated name
 * `com.bumptech.glide.load.c.o`: the real encoder.
 */
package com.bumptech.glide.load.c;

import com.bumptech.glide.load.model.StreamEncoder;

public class o extends StreamEncoder {
}
