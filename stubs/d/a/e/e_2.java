/*
 * Stand-in for requery's enum io.requery.meta.Cardinality under its obfuscated name `d.a.e.e_2`.
 * An enum cannot extend another, so it repeats the constants the model uses; real() gives
 * requery's constant of the same name.
 */
package d.a.e;

import io.requery.meta.Cardinality;

public enum e_2 {
    ONE_TO_MANY,
    MANY_TO_ONE,
    MANY_TO_MANY;

    public Cardinality real() {
        return Cardinality.valueOf(name());
    }
}
