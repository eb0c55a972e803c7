/*
 * Stand-in for requery's enum io.requery.PropertyNameStyle under its obfuscated name `d.a.ag`
 * (an annotation value of d.a.g_2, @Entity; only the annotation processor reads it).
 */
package d.a;

public enum ag {
    BEAN,
    FLUENT_BEAN
}
