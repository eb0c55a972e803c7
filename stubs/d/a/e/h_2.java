/*
 * Stand-in for requery's io.requery.meta.EntityModelBuilder under its obfuscated name
 * `d.a.e.h_2`: the real builder (it extends it) with the obfuscated a(type) = addType and
 * a() = build.
 */
package d.a.e;

import io.requery.meta.EntityModelBuilder;

public class h_2 extends EntityModelBuilder {

    public h_2(String name) {
        super(name);
    }

    /** addType(type) */
    public h_2 a(t<?> type) {
        addType(type.real());
        return this;
    }

    /** build() */
    public g_2 a() {
        return new g_2(build());
    }
}
