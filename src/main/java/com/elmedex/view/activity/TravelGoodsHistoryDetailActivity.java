package com.elmedex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elmedex.R;
import com.elmedex.binding.ActivityTravelGoodsHistoryDetailBinding;

/**
 * One past travel checklist, opened from the history list with the list's id. Showing its goods
 * is not in the sources: the screen shows its layout and closes from its back button.
 */
public class TravelGoodsHistoryDetailActivity extends BaseActivity {
    public static final String EXTRA_HISTORY_ID = "DATA_HISTORY_ID";

    public static void start(Activity activity, int historyId) {
        Intent intent = new Intent(activity, TravelGoodsHistoryDetailActivity.class);
        intent.putExtra(EXTRA_HISTORY_ID, historyId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTravelGoodsHistoryDetailBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_travel_goods_history_detail);
        binding.backView.setOnClickListener(v -> finish());
    }
}
