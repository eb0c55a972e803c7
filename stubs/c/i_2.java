/*
 * Stand-in for Dagger 2.8's @dagger.Provides under its obfuscated name `c.i_2` (see c.g_2).
 */
package c;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
public @interface i_2 {
}
