/*
 * Stand-in for binding-collection-adapter 2.2.0's ItemBinding
 * (me.tatarka.bindingcollectionadapter2) under its obfuscated name `me.a.a.g_2`: holds the real
 * ItemBinding made by ItemBinding.of.
 */
package me.a.a;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class g_2 {

    private final ItemBinding<Object> itemBinding;

    private g_2(ItemBinding<Object> itemBinding) {
        this.itemBinding = itemBinding;
    }

    /** ItemBinding.of(variableId, layoutRes). */
    public static g_2 a(int variableId, int layoutRes) {
        return new g_2(ItemBinding.of(variableId, layoutRes));
    }
}
