package com.elmedex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the Context of an activity or fragment, as ActivityModule and FragmentModule hand it out.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationQualifier {
}
