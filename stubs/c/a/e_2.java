/*
 * Stand-in for Dagger 2.8's dagger.internal.Factory under its obfuscated name `c.a.e_2`.
 */
package c.a;

import dagger.internal.Factory;

public interface e_2<T> extends Factory<T> {
}
