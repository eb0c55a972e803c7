/*
 * Stand-in for the data binding runtime's android.databinding.DataBinderMapper (library 3.1, not
 * served): what the app's generated mapper (android.databinding.DataBinderMapperImpl, in
 * src/main/java) answers: the binding class for an inflated layout, and a BR id's name.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** The binding of layoutId for its inflated root view, or null when layoutId has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);
}
