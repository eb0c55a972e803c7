/*
 * Stand-in for requery-android's io.requery.android.EntityParceler under its obfuscated name
 * `d.a.a.c_2`: the real parceler (it extends it) over the Type that d.a.e.t holds, with
 * a(parcel) = readFromParcel and a(entity, parcel) = writeToParcel.
 */
package d.a.a;

import android.os.Parcel;

import d.a.e.t;

import io.requery.android.EntityParceler;

public class c_2<T> extends EntityParceler<T> {

    public c_2(t<T> type) {
        super(type.real());
    }

    /** readFromParcel(parcel) */
    public T a(Parcel parcel) {
        return readFromParcel(parcel);
    }

    /** writeToParcel(entity, parcel) */
    public void a(T entity, Parcel parcel) {
        writeToParcel(entity, parcel);
    }
}
