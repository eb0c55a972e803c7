/*
 * Stand-in for requery's io.requery.meta.Type under its obfuscated name `d.a.e.t`: requery's
 * built type is a package-private final class, so the entities' $TYPE holds it; real() gives it.
 */
package d.a.e;

import io.requery.meta.Type;

public class t<T> {

    private final Type<T> type;

    t(Type<T> type) {
        this.type = type;
    }

    public Type<T> real() {
        return type;
    }
}
