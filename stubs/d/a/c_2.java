/*
 * Stand-in for requery's annotation io.requery.Column under its obfuscated name `d.a.c_2`.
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
public @interface c_2 {
    /** nullable */
    boolean b() default true;

    /** unique */
    boolean c() default false;

    /** value (the default value) */
    String f() default "";

    /** definition */
    String h() default "";
}
