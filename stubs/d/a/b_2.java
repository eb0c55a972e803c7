/*
 * Stand-in for requery's enum io.requery.CascadeAction under its obfuscated name `d.a.b_2`.
 * An enum cannot extend another, so this is a copy of the constants the model uses;
 * real() gives requery's constant of the same name.
 */
package d.a;

import io.requery.CascadeAction;

public enum b_2 {
    SAVE;

    public CascadeAction real() {
        return CascadeAction.valueOf(name());
    }
}
