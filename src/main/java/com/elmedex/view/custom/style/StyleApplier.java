package com.elmedex.view.custom.style;

/**
 * Applies the values a StyleBuilder holds to what it styles; StyleBuilder.apply() hands itself over.
 */
public interface StyleApplier {
    /**
     * Gets the builder that holds the values to apply.
     */
    void apply(StyleBuilder builder);
}
