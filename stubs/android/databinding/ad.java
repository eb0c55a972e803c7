/*
 * Stand-in for data binding's ObservableList under its obfuscated name `android.databinding.ad`
 * (DeviceFunctionViewModel): the served baseLibrary's android.databinding.ObservableList.
 */
package android.databinding;

public interface ad<T> extends ObservableList<T> {
}
