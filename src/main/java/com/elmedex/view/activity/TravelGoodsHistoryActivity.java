/*
 * Lists finished travel-goods history in a RecyclerView. mRecyclerView is assigned during
 * ButterKnife.bind, so the bind call must come before the list is configured. The adapter and this
 * activity share the goodsHistory list instance: the load result replaces its contents in place
 * and then notifies the adapter. A failed load is only logged and the list stays empty.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.ActivityTravelGoodsHistoryBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.view.adapter.TravelGoodsHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class TravelGoodsHistoryActivity extends BaseActivity {

  /**
   * Package-private so the view binding class can assign it during ButterKnife.bind.
   */
  RecyclerView mRecyclerView;
  private List<TravelGoodsHistoryEntity> goodsHistory = new ArrayList<>();
  private TravelGoodsHistoryAdapter adapter;
  private DeviceRepository dataManager;
  private ActivityTravelGoodsHistoryBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_goods_history);
    dataManager = AntilossApplication.from(this).getComponent().deviceRepository();
    ButterKnife.bind(this);
    // The adapter receives this same list object, so updates must change its contents rather than
    // reassign the field.
    adapter = new TravelGoodsHistoryAdapter(this, goodsHistory);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(adapter);
    dataManager.loadTravelGoodsHistory()
        .R()
        .a(AndroidSchedulers.mainThread())
        .b(
            items -> { this.updateHistory(items); }, e -> {
              logLoadError(e);
            }
        );
  }

  public void onBackClick() {
    this.onBackPressed();
  }

  /**
   * Clearing and then adding keeps the instance the adapter holds. The whole-set notification
   * covers both steps at once.
   */
  private void updateHistory(List items) {
    goodsHistory.clear();
    goodsHistory.addAll(items);
    adapter.notifyDataSetChanged();
  }

  /**
   * Only the message is logged, not the throwable, so the stack trace is not recorded.
   */
  private static void logLoadError(Throwable e) {
    Timber.e("Faild to getFinishedTravelGoodsHistory on error : " + e.getMessage());
  }
}
