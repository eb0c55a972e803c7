package com.elmedex.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the interceptors that add the app's fixed RGUARDIAN headers to every API request.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderInterceptors {
}
