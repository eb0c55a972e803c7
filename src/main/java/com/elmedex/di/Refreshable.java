/*
 * Declares a single refresh operation with no arguments and no result.
 */
package com.elmedex.di;

public interface Refreshable {
    void refresh();
}
