/*
 * Loads one saved travel checklist by the id passed in the intent and fills the header and the
 * list once it arrives. The repository's load result goes to showHistory, which sets the name and
 * the formatted creation time. The stored goods data is parsed by the repository into
 * TravelGoodAdapter rows.
 */
package com.elmedex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.ActivityTravelGoodsHistoryDetailBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.view.adapter.TravelGoodAdapter;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * One past travel checklist, opened from the history list with the list's id: its name, its
 * time and its goods as they were ticked (TravelGoodAdapter rows).
 */
public class TravelGoodsHistoryDetailActivity extends BaseActivity {
    public static final String EXTRA_HISTORY_ID = "DATA_HISTORY_ID";

    private ActivityTravelGoodsHistoryDetailBinding binding;
    private DeviceRepository repository;

    /**
     * Only the int id travels in the intent; the history itself is read again from the repository
     * in onCreate.
     */
    public static void start(Activity activity, int historyId) {
        Intent intent = new Intent(activity, TravelGoodsHistoryDetailActivity.class);
        intent.putExtra(EXTRA_HISTORY_ID, historyId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_goods_history_detail);
        binding.backView.setOnClickListener(v -> finish());
        // The layout manager is set before loading so that the adapter set later in showHistory
        // can lay out its rows at once.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        repository = AntilossApplication.from(this).getComponent().repository();
        // An intent without the extra loads id -1. A load error is only logged, leaving the name,
        // time and list empty.
        repository.loadTravelGoods(getIntent().getIntExtra(EXTRA_HISTORY_ID, -1))
                .a(AndroidSchedulers.mainThread())
                .b(this::showHistory, error -> Timber.e(error, "load travel goods history failure"));
    }

    private void showHistory(TravelGoodsHistoryEntity history) {
        binding.travelName.setText(history.getName());
        binding.travelTime.setText(CommonUtils.formatDateTime(history.getCreateTime()));
        binding.recyclerView.setAdapter(new TravelGoodAdapter(this, repository.parseTravelGoods(history.getData())));
    }
}
