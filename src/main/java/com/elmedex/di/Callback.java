/*
 * Declares a callback with a no-argument action and an action that receives any object.
 */
package com.elmedex.di;

public interface Callback {
    void execute();
    void accept(Object action);
}
