/*
 * Stand-in for Glide 3's load.resource.transcode.ResourceTranscoder under its obfuscated name
 * `com.bumptech.glide.load.resource.f.f_2`: the app writes transcode as a(m) and getId as a().
 */
package com.bumptech.glide.load.resource.f;

import com.bumptech.glide.load.b.m;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public interface f_2<Z, R> extends ResourceTranscoder<Z, R> {

    /** transcode(Resource). */
    m<R> a(m<Z> resource);

    /** getId(). */
    String a();

    @Override
    default Resource<R> transcode(Resource<Z> resource) {
        if (resource instanceof m) {
            return a((m<Z>) resource);
        }
        return a(new m<Z>() {
            @Override
            public Z get() {
                return resource.get();
            }

            @Override
            public int getSize() {
                return resource.getSize();
            }

            @Override
            public void recycle() {
                resource.recycle();
            }
        });
    }

    @Override
    default String getId() {
        return a();
    }
}
