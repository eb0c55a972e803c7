/*
 * Stand-in for AndroidSVG 1.2.1's com.caverock.androidsvg.SVG under its obfuscated name
 * `com.b.a.d_2`: holds the real SVG, with the members the app calls under their obfuscated names.
 */
package com.b.a;

import android.graphics.Picture;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class d_2 {

    private final SVG svg;

    private d_2(SVG svg) {
        this.svg = svg;
    }

    /** SVG.getFromInputStream(stream). */
    public static d_2 a(InputStream stream) throws h_2 {
        try {
            return new d_2(SVG.getFromInputStream(stream));
        } catch (SVGParseException e) {
            throw new h_2(e);
        }
    }

    /** renderToPicture(). */
    public Picture b() {
        return svg.renderToPicture();
    }
}
