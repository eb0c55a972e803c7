/*
 * Stand-in for Dagger 2.8's dagger.MembersInjector under its obfuscated name `c.f_2`.
 */
package c;

import dagger.MembersInjector;

public interface f_2<T> extends MembersInjector<T> {
}
