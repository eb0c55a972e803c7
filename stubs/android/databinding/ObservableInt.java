/*
 * Stand-in for the data binding runtime's android.databinding.ObservableInt (library 3.1, not
 * served): an int holder that tells its observers (property id 0) when set() changes it.
 */
package android.databinding;

public class ObservableInt extends BaseObservable {

    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
