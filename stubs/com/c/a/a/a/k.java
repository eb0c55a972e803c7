/*
 * Stand-in for ShowcaseView 5.4.3's targets.ViewTarget under its obfuscated name
 * `com.c.a.a.a.k`: the real class.
 */
package com.c.a.a.a;

import android.view.View;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class k extends ViewTarget {

    public k(View view) {
        super(view);
    }
}
