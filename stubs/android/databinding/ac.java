/*
 * Stand-in for data binding's ObservableInt under its obfuscated name `android.databinding.ac`
 * (DeviceFooterViewModel): this runtime's ObservableInt.
 */
package android.databinding;

public class ac extends ObservableInt {

    public ac(int value) {
        super(value);
    }
}
