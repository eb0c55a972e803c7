package com.elmedex.viewModel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.view.View;

import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.view.activity.TravelGoodsHistoryDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The type Luggage history item view model.
 */
public class TravelGoodsHistoryItemViewModel extends BaseObservable {

    private TravelGoodsHistoryEntity historyEntity;
    private Activity activity;

    /**
     * Instantiates a new Luggage history item view model.
     *
     * @param activity      the activity
     * @param historyEntity the history entity
     */
    public TravelGoodsHistoryItemViewModel(Activity activity, TravelGoodsHistoryEntity historyEntity) {
        this.activity = activity;
        this.historyEntity = historyEntity;
    }

    /**
     * Gets good name.
     *
     * @return the good name
     */
    public String getGoodName() {
        return historyEntity.getName();
    }

    /**
     * Gets formatted date.
     *
     * @return the formatted date
     */
    public String getFormattedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(historyEntity.getCreateTime());

        // The pattern shows a 12-hour clock with AM/PM in the default locale, for example 05 Mar
        // 2020 03:07PM.
        return new SimpleDateFormat("dd MMM yyyy hh:mma").format(calendar.getTime());
    }

    /**
     * Gets click listener.
     *
     * @return the click listener
     */
    public View.OnClickListener getClickListener() {
        return this::openDetail;
    }

    /**
     * Open detail.
     *
     * @param view the view
     */
    private void openDetail(View view) {
        // Only the id is passed, so the detail screen loads the entry itself.
        TravelGoodsHistoryDetailActivity.start(activity, historyEntity.getId());
    }
}
