/*
 * A Refreshable whose refresh method has an empty body and does nothing.
 */
package com.elmedex.di;

public class RefreshableImpl implements Refreshable {

    @Override
    public void refresh() { }
}
