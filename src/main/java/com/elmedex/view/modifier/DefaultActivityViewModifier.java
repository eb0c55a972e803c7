package com.elmedex.view.modifier;

/**
 * The ActivityViewModifier that ViewModule binds by default; it changes nothing.
 */
public class DefaultActivityViewModifier implements ActivityViewModifier {
}
