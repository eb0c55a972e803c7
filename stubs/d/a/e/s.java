/*
 * Stand-in for requery's io.requery.meta.SetAttributeBuilder under its obfuscated name
 * `d.a.e.s`: the b_2 aliases over a real SetAttributeBuilder. The entities give it two type
 * arguments (entity, set type), where the real class has three.
 */
package d.a.e;

import io.requery.meta.SetAttributeBuilder;

@SuppressWarnings({"unchecked", "rawtypes"})
public class s<T, S> extends b_2<T, S> {

    public s(String name, Class<?> setType, Class<?> elementType) {
        super(new SetAttributeBuilder(name, setType, elementType));
    }
}
