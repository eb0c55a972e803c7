/*
 * Stand-in for Glide 3's load.resource.file.FileToStreamDecoder under its obfuscated name
 * `com.bumptech.glide.load.resource.c.c_2`: the real decoder.
 */
package com.bumptech.glide.load.resource.c;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import java.io.InputStream;

public class c_2<T> extends FileToStreamDecoder<T> {

    public c_2(ResourceDecoder<InputStream, T> streamDecoder) {
        super(streamDecoder);
    }
}
