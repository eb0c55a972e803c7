/*
 * Stand-in for requery's io.requery.meta.TypeBuilder under its obfuscated name `d.a.e.u`:
 * the real builder (it extends it) with the obfuscated setters the entities call. a(..) adds
 * an attribute or an expression by the handle's kind; t() builds the type into a d.a.e.t.
 */
package d.a.e;

import io.requery.proxy.EntityProxy;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class u<T> extends io.requery.meta.TypeBuilder<T> {

    public u(Class<T> type, String name) {
        super(type, name);
    }

    /** setBaseType */
    public u<T> a(Class<? super T> baseType) {
        setBaseType(baseType);
        return this;
    }

    /** setCacheable */
    public u<T> a(boolean cacheable) {
        setCacheable(cacheable);
        return this;
    }

    /** setImmutable */
    public u<T> b(boolean immutable) {
        setImmutable(immutable);
        return this;
    }

    /** setReadOnly */
    public u<T> c(boolean readOnly) {
        setReadOnly(readOnly);
        return this;
    }

    /** setStateless */
    public u<T> d(boolean stateless) {
        setStateless(stateless);
        return this;
    }

    /** setView */
    public u<T> e(boolean view) {
        setView(view);
        return this;
    }

    /** setFactory */
    public u<T> a(Supplier<T> factory) {
        setFactory(factory);
        return this;
    }

    /** setProxyProvider */
    public u<T> a(final Function<T, ? extends EntityProxy<T>> proxyProvider) {
        setProxyProvider(new Function<T, EntityProxy<T>>() {
            @Override
            public EntityProxy<T> apply(T entity) {
                return proxyProvider.apply(entity);
            }
        });
        return this;
    }

    /** addAttribute */
    public u<T> a(p<T, ?> attribute) {
        addAttribute(attribute.real());
        return this;
    }

    /** addAttribute */
    public u<T> a(a_2<T, ?> attribute) {
        addAttribute(attribute.real());
        return this;
    }

    /** addExpression */
    public u<T> a(q<?> expression) {
        addExpression(expression.real());
        return this;
    }

    /** build() */
    public t<T> t() {
        return new t<T>(build());
    }
}
