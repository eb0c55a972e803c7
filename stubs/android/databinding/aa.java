/*
 * Stand-in for data binding's ObservableField under its obfuscated name `android.databinding.aa`
 * (DeviceItemViewModel, FunctionViewModel and the functions): this runtime's ObservableField,
 * with `a(value)` = set(value).
 */
package android.databinding;

public class aa<T> extends ObservableField<T> {

    public aa() {
    }

    public aa(T value) {
        super(value);
    }

    /** set(value). */
    public void a(T value) {
        set(value);
    }
}
