/*
 * Stand-in for data binding's BaseObservable under its obfuscated name `android.databinding.a_2`
 * (what the view models and two entities extend): the BaseObservable of this runtime.
 */
package android.databinding;

public class a_2 extends BaseObservable {
}
