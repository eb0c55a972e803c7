/*
 * Base for request bodies: holds language, city and a country value of type a_2, each set through
 * its own setter, in package-private fields that subclasses in this package share.
 */
package com.elmedex.data.remote;

import com.f.a.a_2;

public abstract class AuthRequest {
    String language;
    String city;
    a_2 country;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(a_2 country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
