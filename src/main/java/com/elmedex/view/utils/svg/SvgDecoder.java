/*
 * Hands an InputStream to d_2.a and wraps the result in a new resource object; width and height
 * are ignored, so the output never depends on the requested size.
 */
package com.elmedex.view.utils.svg;

import com.b.a.d_2;
import com.b.a.h_2;
import com.bumptech.glide.load.b.m;
import com.bumptech.glide.load.e_2;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements e_2<InputStream, d_2> {

    @Override
    public m<d_2> a(InputStream stream, int width, int height) throws IOException {
        try {
            d_2 svg = d_2.a(stream);
            return new com.bumptech.glide.load.resource.d_2<>(svg);
        } catch (h_2 e) {
            // An h_2 from d_2.a is rethrown as IOException, the only checked type this method
            // declares, and it keeps the cause.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }

    @Override
    public String a() {
        return "SvgDecoder.com.bumptech.svgsample.app";
    }

}
