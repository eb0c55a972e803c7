/*
 * Stand-in for requery's enum io.requery.proxy.PropertyState under its obfuscated name
 * `d.a.f.aa`. An enum cannot extend another, so it repeats the constants; the entities keep
 * their per-field state in fields of this type, and adapt() lets requery read and write them
 * as its own PropertyState.
 */
package d.a.f;

import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

public enum aa {
    FETCH,
    LOADED,
    MODIFIED;

    /** A state property over this enum, seen by requery as one over PropertyState. */
    public static <E> Property<E, PropertyState> adapt(final Property<E, aa> property) {
        return new Property<E, PropertyState>() {
            @Override
            public PropertyState get(E entity) {
                aa state = property.get(entity);
                return state == null ? null : PropertyState.valueOf(state.name());
            }

            @Override
            public void set(E entity, PropertyState state) {
                property.set(entity, state == null ? null : aa.valueOf(state.name()));
            }
        };
    }
}
