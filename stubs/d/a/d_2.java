/*
 * Stand-in for requery's annotation io.requery.Convert under its obfuscated name `d.a.d_2`.
 * Only read by requery's annotation processor, which this build does not run (the generated
 * entity classes are committed), so it carries just the members the model code sets.
 */
package d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface d_2 {
    /** value: the converter class */
    Class<? extends io.requery.Converter> a();
}
