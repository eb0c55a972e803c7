/*
 * Declares a single apply operation with no arguments and no result.
 */
package com.elmedex.di;

public interface ViewModifier {
    void apply();
}
