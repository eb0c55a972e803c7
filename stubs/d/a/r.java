/*
 * Stand-in for requery's annotation io.requery.ManyToOne under its obfuscated name `d.a.r`.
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
public @interface r {
}
