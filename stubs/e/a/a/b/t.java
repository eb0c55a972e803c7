/*
 * Stand-in for recyclerview-animators' SlideInLeftAnimator (jp.wasabeef.recyclerview.animators)
 * under its obfuscated name `e.a.a.b.t`. The served releases are AndroidX only, so this is the
 * support library's DefaultItemAnimator (items fade rather than slide).
 */
package e.a.a.b;

import android.support.v7.widget.DefaultItemAnimator;

public class t extends DefaultItemAnimator {
}
