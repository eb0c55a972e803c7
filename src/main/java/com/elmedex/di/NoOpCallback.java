/*
 * A Callback whose execute and accept both do nothing.
 */
package com.elmedex.di;

public class NoOpCallback implements Callback {

    @Override
    public void execute() { }

    @Override
    public void accept(Object o) { }
}
