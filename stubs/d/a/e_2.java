/*
 * Stand-in for requery's io.requery.Converter under its obfuscated name `d.a.e_2`: the model's
 * converters implement it with Converter's own member names, so it is a Converter itself.
 */
package d.a;

import io.requery.Converter;

public interface e_2<A, B> extends Converter<A, B> {
}
