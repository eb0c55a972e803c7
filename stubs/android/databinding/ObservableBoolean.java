/*
 * Stand-in for the data binding runtime's android.databinding.ObservableBoolean (library 3.1, not
 * served): a boolean holder that tells its observers (property id 0) when set() changes it.
 */
package android.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
