/*
 * Binds FunctionType as the enum class passed to the c_2 base constructor.
 */
package com.elmedex.model.deviceFunction;

import d.a.d.c_2;

public class FunctionTypeConverter extends c_2<FunctionType> {

    public FunctionTypeConverter() {
        super(FunctionType.class);
    }

}
