/*
 * Shows and edits the current travel checklist: it loads saved checklist histories from the
 * repository, adopts the newest one if unfinished or else starts a fresh one, and lists its goods
 * through TravelGoodsAdapter. The history entity and the goods list are shared state. Reset,
 * confirm, rename and returning from the goods picker each mutate them, write the history back
 * with storeTravelGoods, and only then refresh the adapter or title. history stays null until the
 * first load delivers, so reset and rename return early without it. onCreate must build the
 * adapter before the first load, because the load path calls adapter.setData.
 */
package com.elmedex.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.CheckGoodsBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.TravelGood;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.adapter.TravelGoodsAdapter;

import e.a.a.b.t;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 出行清单页面
 */
public class CheckGoodsActivity extends BaseActivity {

    /**
     * Matches results coming back from GoodsActivity; onActivityResult ignores any other request
     * code.
     */
    private static final int addGoodsRequestCode = 1001;

    private CheckGoodsBinding binding;
    private TravelGoodsAdapter adapter;

    private TravelGoodsHistoryEntity history;
    /**
     * Replaced wholesale when a history is loaded, so the adapter is handed the current list again
     * through setData rather than keeping the old one.
     */
    private ArrayList<TravelGood> goods = new ArrayList<>();

    private DeviceRepository repository;

    /**
     * Assigned by CheckGoodsActivity_ViewBinding during ButterKnife.bind and null before it.
     */
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_check_goods);

        // init
        repository = AntilossApplication.from(this).getComponent().repository();

        // Must run before onLoginCancel, which dereferences mRecyclerView that this binding
        // assigns.
        ButterKnife.bind(this);

        // start
        onLoginCancel();
        onLoginStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads histories whenever the activity receives a new intent, so the screen shows the
        // repository's current checklist.
        onLoginStart();
        super.onNewIntent(intent);
    }

    public void onAddGoodsClick() {
        startActivityForResult(GoodsActivity.createIntent(this, goods), addGoodsRequestCode);
    }

    public void onReset() {
        if (null == history) {
            return;
        }
        for (TravelGood good : goods) {
            good.setChecked(false);
        }
        // Every good is unchecked in memory first, then the whole list is re-serialized into the
        // history's data before storing; the adapter is refreshed only in the success callback.
        history.setData(repository.serializeTravelGoods(goods));
        repository.storeTravelGoods(history)
                .b(this::notifyAdapterChanged, CheckGoodsActivity::logResetError);
    }

    private void notifyAdapterChanged(TravelGoodsHistoryEntity entity) {
        adapter.notifyDataSetChanged();
    }

    private static void logResetError(Throwable error) {
        Timber.e("Faild to upsertTravelGoodsHistory on error : " + error.getMessage());
    }

    public void onConfirm() {
        //检测确认的规则
        boolean isChekced = true;
        // isChekced stays true only while every good seen so far is checked; once an unchecked
        // good appears it turns false and stays false, since continue needs it true. Example:
        // checked, unchecked, checked gives false after the second item.
        for (TravelGood good : goods) {
            if (isChekced && good.isChecked()) {
                continue;
            }
            isChekced = false;
        }
        // Emptiness is tested first because the loop leaves isChekced true for an empty list,
        // which would otherwise pass as confirmed.
        if (goods.size() == 0) {
            Snackbar.make(binding.getRoot(), getResources().getString(R.string.travel_none_good_added), Snackbar.LENGTH_SHORT).show();
        } else if (isChekced == false) {
            Snackbar.make(binding.getRoot(), getResources().getString(R.string.travel_list_has_not_been_checked), Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(mRecyclerView, getResources().getString(R.string.travel_check_ok), Snackbar.LENGTH_SHORT).show();
            //修改数据库
            history.setFinished(true);
            repository.storeTravelGoods(history)
                    .a(AndroidSchedulers.mainThread())
                    .b(this::reloadHistories, CheckGoodsActivity::logConfirmError);
        }
    }

    private void reloadHistories(TravelGoodsHistoryEntity _history) {
        onLoginStart();
    }

    private static void logConfirmError(Throwable error) {
        Timber.e("Faild to upsertTravelGoodsHistory on error : " + error.getMessage());
    }

    public void onHistory() {
        startActivity(new Intent(this, TravelGoodsHistoryActivity.class));
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onModifyName() {
        // Renaming is skipped when no history has loaded yet or its serialized data is empty.
        if (null == history || TextUtils.isEmpty(history.getData())) {
            return;
        }
        DialogHelper.showInputDialogWithHint(this, getResources().getString(R.string.travel_modify_list_name),
                getResources().getString(R.string.travel_cancel), getResources().getString(R.string.travel_confirm), history.getName(), getResources().getString(R.string.travel_input_list_name)
                , result -> {
                    renameHistory(result);
                });
    }

    private void renameHistory(String _history) {
        // The name is set in memory before storing, so it stays changed even if the store fails;
        // the title text updates only on success.
        history.setName(_history);
        repository.storeTravelGoods(history)
                .a(AndroidSchedulers.mainThread())
                .b(_p -> showHistoryName(_history, _p), CheckGoodsActivity::logModifyNameError);
    }

    private void showHistoryName(String result, TravelGoodsHistoryEntity _p) {
        binding.tvCount.setText(result);
    }

    private static void logModifyNameError(Throwable error) {
        Timber.e("Faild to upsertTravelGoodsHistory on error : " + error.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addGoodsRequestCode) {
            // Cancelling still prunes custom goods: a custom good survives only if a saved custom
            // good has an equal name, and other goods always survive. Example: goods towel
            // (custom) and passport with no saved customs leaves only passport.
            if (resultCode == RESULT_CANCELED) {
                //剔除自定义的物品
                List<TravelGood> filter = new ArrayList<>();
                List<TravelGood> customs = repository.loadSavedTravelGoods();
                for (TravelGood good : goods) {
                    boolean add = true;
                    if (good.getType() == TravelGood.Type.custom) {
                        //判断是否承载在自定义物品列表内
                        add = false;
                        for (TravelGood i : customs) {
                            if (i.getName().equals(good.getName())) {
                                add = true;
                                break;
                            }
                        }
                    }
                    if (add) {
                        filter.add(good);
                    }
                }
                goods.clear();
                goods.addAll(filter);
            }
            if (resultCode == RESULT_OK) {
                // On OK the picker's "data" extra replaces the whole list.
                ArrayList<TravelGood> newGoods = (ArrayList<TravelGood>) data.getSerializableExtra("data");
                goods.clear();
                goods.addAll(newGoods);
            }

            //修改数据库
            history.setData(repository.serializeTravelGoods(goods));
            repository.storeTravelGoods(history)
                    .a(AndroidSchedulers.mainThread())
                    .b(this::updateAdapter, CheckGoodsActivity::logActivityResultError);
        }
    }

    private void updateAdapter(TravelGoodsHistoryEntity _p) {
        adapter.setData(history, goods);
    }

    private static void logActivityResultError(Throwable error) {
        Timber.e("Faild to upsertTravelGoodsHistory on error : " + error.getMessage());
    }

    private void onLoginStart() {

        // applyHistories chooses or creates the current history and refreshAdapter, given as the
        // last argument, pushes history and goods into the adapter; applyHistories itself never
        // touches the adapter.
        repository.loadTravelGoodsCache()
                .R()
                .a(AndroidSchedulers.mainThread())
                .b(this::applyHistories, CheckGoodsActivity::logLoadError, this::refreshAdapter);
    }

    private void applyHistories(List<TravelGoodsHistoryEntity> _histories) {
        //1.初次进入
        //2.已经把之前的物品清单都清空了.
        if (_histories.size() == 0 || _histories.get(0).isFinished()) {
            goods = new ArrayList<>();
            history = new TravelGoodsHistoryEntity();
            history.setCreateTime(System.currentTimeMillis());
            history.setUpdateTime(System.currentTimeMillis());
            history.setFinished(false);
            history.setData(repository.serializeTravelGoods(goods));
            // After a finished checklist the new name is derived from the previous history's id;
            // with no history at all the default list name is used.
            if (_histories.size() > 0) {
                //已经有名字了这里需要用之前的名字_count
                history.setName(CommonUtils.getTravelListNameAt(this, _histories.get(0).getId()));
            } else {
                history.setName(CommonUtils.getTravelListName(this));
            }
            binding.tvLabel.setText(CommonUtils.formatDateTime(history.getCreateTime()));
            binding.tvCount.setText(history.getName());
        } else {
            history = _histories.get(0);
            binding.tvCount.setText(history.getName());
            binding.tvLabel.setText(CommonUtils.formatDateTime(history.getCreateTime()));
            // goods is reassigned to the parsed list, which refreshAdapter later passes to the
            // adapter.
            goods = repository.parseTravelGoods(history.getData());
        }
    }

    private static void logLoadError(Throwable error) {
        Timber.e("Faild to upsertTravelGoodsHistory on error : " + error.getMessage());
    }

    private void refreshAdapter() {
        adapter.setData(history, goods);
    }

    private void onLoginCancel() {
        // Builds the adapter and configures the list; the add animation duration is set to zero so
        // inserted items appear without an add animation.
        this.adapter = new TravelGoodsAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new t());
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }
}
