/*
 * Stand-in for requery's io.requery.meta.EntityModel under its obfuscated name `d.a.e.g_2`:
 * requery's built model is a package-private final class, so Models.DEFAULT holds it; real()
 * gives it.
 */
package d.a.e;

import io.requery.meta.EntityModel;

public class g_2 {

    private final EntityModel model;

    g_2(EntityModel model) {
        this.model = model;
    }

    public EntityModel real() {
        return model;
    }
}
