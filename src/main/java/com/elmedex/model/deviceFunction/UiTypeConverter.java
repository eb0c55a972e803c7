/*
 * Binds UiType as the enum class passed to the c_2 base constructor.
 */
package com.elmedex.model.deviceFunction;

import d.a.d.c_2;

public class UiTypeConverter extends c_2<UiType> {

    public UiTypeConverter() {
        super(UiType.class);
    }

}
