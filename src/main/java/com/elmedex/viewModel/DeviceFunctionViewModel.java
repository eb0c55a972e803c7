/*
 * Holds an observable advertisement list that notifies bound views when it changes, plus an
 * itemBinding built by g_2.a from a number and the item_advertisement layout.
 */
package com.elmedex.viewModel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.elmedex.R;
import com.elmedex.model.Advertisement;

public class DeviceFunctionViewModel {

    public final ObservableList<Advertisement> advertisement = new ObservableArrayList<>();
    public final me.a.a.g_2 itemBinding = me.a.a.g_2.a(41, R.layout.item_advertisement);

}
