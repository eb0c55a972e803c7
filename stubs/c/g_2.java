/*
 * Stand-in for Dagger 2.8's @dagger.Module under its obfuscated name `c.g_2` (annotations
 * cannot extend one another; the generated component and factories are committed, so
 * nothing reads it).
 */
package c;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
public @interface g_2 {
}
