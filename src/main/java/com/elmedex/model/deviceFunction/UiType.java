/*
 * Lists the five UiType constants, row1 through slider2.
 */
package com.elmedex.model.deviceFunction;

public enum UiType {
    row1,
    grid1,
    grid2,
    slider1,
    slider2;
}
