package com.elmedex.viewModel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.elmedex.model.TravelGood;

/**
 * The type Luggage good view model.
 */
public class TravelGoodViewModel extends BaseObservable {

    private Context context;
    private TravelGood travelGood;

    /**
     * Instantiates a new Luggage good view model.
     *
     * @param context        the context
     * @param travelGood      the luggage good
     */
    public TravelGoodViewModel(Context context, TravelGood travelGood) {
        this.context = context;
        this.travelGood = travelGood;
    }

    /**
     * Gets display name.
     *
     * @return the display name
     */
    public String getDisplayName() {
        // The name depends on the context, so the item is built with the context it is shown in.
        return travelGood.getName(context);
    }
}
