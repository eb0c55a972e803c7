package com.elmedex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the application Context, as AppModule hands it out.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalQualifier {
}
