/*
 * Stand-in for RxAndroidBle 1.7's exceptions.BleScanException under its obfuscated name
 * `com.g.a.a.n`: the real exception (com.g.a.af turns a scan's BleScanException into this one),
 * with getReason() under the name the app calls.
 */
package com.g.a.a;

import com.polidea.rxandroidble.exceptions.BleScanException;

public class n extends BleScanException {

    public n(int reason, Throwable cause) {
        super(reason, cause);
    }

    /** getReason(). */
    public int a() {
        return getReason();
    }
}
