/*
 * Stand-in for AndroidSVG 1.2.1's com.caverock.androidsvg.SVGParseException under its
 * obfuscated name `com.b.a.h_2`: the real exception (com.b.a.d_2 throws it for a parse failure).
 */
package com.b.a;

import com.caverock.androidsvg.SVGParseException;

public class h_2 extends SVGParseException {

    h_2(SVGParseException cause) {
        super(cause.getMessage(), cause);
    }
}
