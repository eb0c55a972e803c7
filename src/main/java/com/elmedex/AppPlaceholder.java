/*
 * An empty class in the app package with no fields or methods.
 */
package com.elmedex;

public class AppPlaceholder {
}
