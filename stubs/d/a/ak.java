/*
 * Stand-in for requery's enum io.requery.ReferentialAction under its obfuscated name `d.a.ak`.
 * An enum cannot extend another, so this is a copy of the constants the model uses;
 * real() gives requery's constant of the same name.
 */
package d.a;

import io.requery.ReferentialAction;

public enum ak {
    CASCADE;

    public ReferentialAction real() {
        return ReferentialAction.valueOf(name());
    }
}
