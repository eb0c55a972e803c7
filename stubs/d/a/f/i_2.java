/*
 * Stand-in for requery's io.requery.proxy.EntityProxy under its obfuscated name `d.a.f.i_2`:
 * the real proxy (it extends it) built over the real Type that d.a.e.t holds, with the
 * obfuscated get/set that the entities call taking the d.a.e attribute handles.
 */
package d.a.f;

import d.a.e.a_2;
import d.a.e.t;

import io.requery.proxy.EntityProxy;

public class i_2<E> extends EntityProxy<E> {

    public i_2(E entity, t<E> type) {
        super(entity, type.real());
    }

    /** get(attribute) */
    public <V> V a(a_2<E, V> attribute) {
        return get(attribute.real());
    }

    /** set(attribute, value) */
    public <V> void a(a_2<E, V> attribute, V value) {
        set(attribute.real(), value);
    }
}
