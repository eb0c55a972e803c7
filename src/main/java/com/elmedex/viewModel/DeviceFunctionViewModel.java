package com.elmedex.viewModel;

import android.databinding.ad;
import android.databinding.u;

import com.elmedex.R;
import com.elmedex.model.Advertisement;

public class DeviceFunctionViewModel {

    public final ad<Advertisement> advertisement = new u<>();
    public final me.a.a.g_2 itemBinding = me.a.a.g_2.a(41, R.layout.item_advertisement);

}
