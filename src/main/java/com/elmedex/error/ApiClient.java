package com.elmedex.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the OkHttp client with the app's headers and TLS setup, used by the app's API services.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiClient {
}
