/*
 * Stand-in for requery's io.requery.converter.EnumStringConverter under its obfuscated name
 * `d.a.d.c_2`: the real converter (it extends it), stores an enum by its name.
 */
package d.a.d;

import io.requery.converter.EnumStringConverter;

public class c_2<E extends Enum> extends EnumStringConverter<E> {

    public c_2(Class<E> enumClass) {
        super(enumClass);
    }
}
