/*
 * Stand-in for nv-i18n 1.22's com.neovisionaries.i18n.CountryCode under its obfuscated name
 * `com.f.a.a_2`: holds the real enum constant. Gson writes it as the constant's name (e.g. "US"),
 * as it writes the real enum.
 */
package com.f.a;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.neovisionaries.i18n.CountryCode;

import java.io.IOException;

@JsonAdapter(a_2.NameAdapter.class)
public final class a_2 {

    private final CountryCode code;

    private a_2(CountryCode code) {
        this.code = code;
    }

    /** CountryCode.getByCode(code, caseSensitive); null when no country has that code. */
    public static a_2 getByCode(String code, boolean caseSensitive) {
        CountryCode country = CountryCode.getByCode(code, caseSensitive);
        return country == null ? null : new a_2(country);
    }

    static final class NameAdapter extends TypeAdapter<a_2> {
        @Override
        public void write(JsonWriter out, a_2 value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.code.name());
            }
        }

        @Override
        public a_2 read(JsonReader in) throws IOException {
            // A JSON null throws here, where Gson's enum adapter reads it as null. Alpha-3 codes
            // are also accepted, which that adapter would not match by name.
            return getByCode(in.nextString(), true);
        }
    }
}
