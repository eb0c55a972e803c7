/*
 * Stand-in for requery's io.requery.sql.Configuration under its obfuscated name `d.a.k.l`:
 * holds the configuration that the database source made; real() gives it.
 */
package d.a.k;

import io.requery.sql.Configuration;

public class l {

    private final Configuration configuration;

    public l(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration real() {
        return configuration;
    }
}
