/*
 * Stand-in for requery's io.requery.meta.AttributeBuilder under its obfuscated name `d.a.e.b_2`:
 * holds a real AttributeBuilder (s and l hand in the Set and List builders) and passes each
 * obfuscated setter the entities call on to it; K() builds the attribute and returns it in a
 * d.a.e.p handle. The entities chain these on diamonds that infer Object, hence the wildcards.
 */
package d.a.e;

import d.a.ak;
import d.a.f.aa;
import d.a.f.y;

import io.requery.CascadeAction;
import io.requery.Converter;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Supplier;

@SuppressWarnings({"unchecked", "rawtypes"})
public class b_2<T, V> {

    private final AttributeBuilder builder;

    public b_2(String name, Class<V> type) {
        this(new AttributeBuilder<T, V>(name, type));
    }

    b_2(AttributeBuilder<?, ?> builder) {
        this.builder = builder;
    }

    /** setProperty */
    public b_2<T, V> b(Property<?, ?> property) {
        builder.setProperty(property);
        return this;
    }

    /** setPropertyState, over the entity's d.a.f.aa state field */
    public b_2<T, V> c(y<?, aa> state) {
        builder.setPropertyState(aa.adapt((Property) state));
        return this;
    }

    /** setPropertyState */
    public b_2<T, V> c(Property<?, PropertyState> state) {
        builder.setPropertyState(state);
        return this;
    }

    /** setPropertyName */
    public b_2<T, V> d(String propertyName) {
        builder.setPropertyName(propertyName);
        return this;
    }

    /** setDefaultValue */
    public b_2<T, V> b(String defaultValue) {
        builder.setDefaultValue(defaultValue);
        return this;
    }

    /** setDefinition */
    public b_2<T, V> c(String definition) {
        builder.setDefinition(definition);
        return this;
    }

    /** setForeignKey */
    public b_2<T, V> a(boolean foreignKey) {
        builder.setForeignKey(foreignKey);
        return this;
    }

    /** setGenerated */
    public b_2<T, V> b(boolean generated) {
        builder.setGenerated(generated);
        return this;
    }

    /** setIndexed */
    public b_2<T, V> c(boolean indexed) {
        builder.setIndexed(indexed);
        return this;
    }

    /** setReadOnly */
    public b_2<T, V> d(boolean readOnly) {
        builder.setReadOnly(readOnly);
        return this;
    }

    /** setKey */
    public b_2<T, V> e(boolean key) {
        builder.setKey(key);
        return this;
    }

    /** setLazy */
    public b_2<T, V> f(boolean lazy) {
        builder.setLazy(lazy);
        return this;
    }

    /** setNullable */
    public b_2<T, V> g(boolean nullable) {
        builder.setNullable(nullable);
        return this;
    }

    /** setUnique */
    public b_2<T, V> h(boolean unique) {
        builder.setUnique(unique);
        return this;
    }

    /** setConverter */
    public b_2<T, V> a(Converter<?, ?> converter) {
        builder.setConverter(converter);
        return this;
    }

    /** setReferencedClass */
    public b_2<T, V> a(Class<?> referencedClass) {
        builder.setReferencedClass(referencedClass);
        return this;
    }

    /** setMappedAttribute, from a supplier of a d.a.e.a_2 handle */
    public b_2<T, V> a(Supplier<?> mapped) {
        builder.setMappedAttribute(real(mapped));
        return this;
    }

    /** setReferencedAttribute, from a supplier of a d.a.e.a_2 handle */
    public b_2<T, V> c(Supplier<?> referenced) {
        builder.setReferencedAttribute(real(referenced));
        return this;
    }

    /** setCascadeAction */
    public b_2<T, V> a(d.a.b_2[] actions) {
        CascadeAction[] real = new CascadeAction[actions.length];
        for (int i = 0; i < actions.length; i++) {
            real[i] = actions[i].real();
        }
        builder.setCascadeAction(real);
        return this;
    }

    /** setCardinality */
    public b_2<T, V> a(e_2 cardinality) {
        builder.setCardinality(cardinality.real());
        return this;
    }

    /** setDeleteAction */
    public b_2<T, V> a(ak action) {
        builder.setDeleteAction(action.real());
        return this;
    }

    /** setUpdateAction */
    public b_2<T, V> b(ak action) {
        builder.setUpdateAction(action.real());
        return this;
    }

    /** build() */
    public <X, Y> p<X, Y> K() {
        return new p<X, Y>((QueryAttribute<X, Y>) builder.build());
    }

    /** The other side of a relation is looked up only when requery asks for it. */
    private static Supplier<Attribute> real(final Supplier<?> supplier) {
        return new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                // If the supplier gives anything but a d.a.e.a_2 handle, the ClassCastException
                // shows only when requery first asks for the attribute.
                return ((a_2<?, ?>) supplier.get()).real();
            }
        };
    }
}
