/*
 * Stand-in for requery's io.requery.meta.ListAttributeBuilder under its obfuscated name
 * `d.a.e.l`: the b_2 aliases over a real ListAttributeBuilder.
 */
package d.a.e;

import io.requery.meta.ListAttributeBuilder;

@SuppressWarnings({"unchecked", "rawtypes"})
public class l<T, L> extends b_2<T, L> {

    public l(String name, Class<?> listType, Class<?> elementType) {
        super(new ListAttributeBuilder(name, listType, elementType));
    }
}
