/*
 * An empty Dagger subcomponent interface with no modules and no methods.
 */
package com.elmedex.di;

import dagger.Subcomponent;

@Subcomponent
public interface ScopeMarker {
}
