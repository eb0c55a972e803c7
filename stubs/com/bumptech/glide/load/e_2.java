/*
 * Stand-in for Glide 3's load.ResourceDecoder under its obfuscated name
 * `com.bumptech.glide.load.e_2`: the app writes decode as a(T, int, int) and getId as a().
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.b.m;
import com.bumptech.glide.load.engine.Resource;
import java.io.IOException;

public interface e_2<T, Z> extends ResourceDecoder<T, Z> {

    /** decode(T, int, int). */
    m<Z> a(T source, int width, int height) throws IOException;

    /** getId(). */
    String a();

    @Override
    default Resource<Z> decode(T source, int width, int height) throws IOException {
        return a(source, width, height);
    }

    @Override
    default String getId() {
        return a();
    }
}
