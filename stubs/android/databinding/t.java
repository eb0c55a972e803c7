/*
 * Stand-in for data binding's Observable interface under its obfuscated name `android.databinding.t`
 * (model.TravelGoodsHistory extends it): the served baseLibrary's android.databinding.Observable.
 */
package android.databinding;

public interface t extends Observable {
}
