/*
 * Stand-in for requery's annotation io.requery.Entity under its obfuscated name `d.a.g_2`.
 * Only read by requery's annotation processor, which this build does not run (the generated
 * entity classes are committed), so it carries just the members the model code sets.
 */
package d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface g_2 {
    /** model */
    String b() default "";

    /** stateless */
    boolean h() default false;

    /** propertyNameStyle */
    ag i() default ag.BEAN;
}
