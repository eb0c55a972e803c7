/*
 * Stand-in for requery's io.requery.converter.EnumOrdinalConverter under its obfuscated name
 * `d.a.d.b_2`: the real converter (it extends it), stores an enum by its ordinal.
 */
package d.a.d;

import io.requery.converter.EnumOrdinalConverter;

public class b_2<E extends Enum> extends EnumOrdinalConverter<E> {

    public b_2(Class<E> enumClass) {
        super(enumClass);
    }
}
