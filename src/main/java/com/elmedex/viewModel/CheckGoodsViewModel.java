/*
 * Binds one travel good to a toggle ImageView. The view's selected state mirrors the good's
 * checked flag, and each click flips both. The click then serializes the whole goods list into the
 * history entity and stores it, and only logs the result.
 */
package com.elmedex.viewModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elmedex.AntilossApplication;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.TravelGood;
import com.elmedex.model.TravelGoodsHistoryEntity;

import java.util.List;

import timber.log.Timber;

public class CheckGoodsViewModel extends android.databinding.BaseObservable {
    private Context context;
    private TravelGood travelGood;
    private TravelGoodsHistoryEntity historyEntity;
    private ImageView imageView;
    private List<TravelGood> travelGoods;
    private DeviceRepository dataRepository;

    public CheckGoodsViewModel(Context context, TravelGoodsHistoryEntity historyEntity, TravelGood travelGood, List<TravelGood> goods,ImageView imageView) {
        this.context = context;
        this.travelGood = travelGood;
        this.travelGoods = goods;
        this.imageView = imageView;
        dataRepository = AntilossApplication.from(context).getComponent().getDeviceRepository();
        this.historyEntity=historyEntity;
        // Initial selection comes from the good, so the view shows the stored state before any
        // click.
        this.imageView.setSelected(travelGood.isChecked());

    }

    public String getDisplayName() {
        return travelGood.getName(context);
    }

    public View.OnClickListener getClickListener() {
        return view -> onSelectionClick(view);
    }

    private void onSelectionClick(View view) {
        // The view is toggled first and the good copies the view's new state, which keeps them
        // equal after each click.
        imageView.setSelected(!imageView.isSelected());
        travelGood.setChecked(imageView.isSelected());
        // The whole list is serialized, not just this good, so travelGood must be an element of
        // travelGoods for its change to be saved.
        dataRepository.storeTravelGoods(historyEntity.setData(dataRepository.serializeTravelGoods(travelGoods)))
                .b(CheckGoodsViewModel::onHistorySaved, CheckGoodsViewModel::onHistoryError);
    }

    private static void onHistorySaved(TravelGoodsHistoryEntity historyEntity) {
        Timber.d("Succeed to upsertTravelGoodsHistory");
    }

    private static void onHistoryError(Throwable throwable) {
        Timber.e("Failed to upsertTravelGoodsHistory on error : " + throwable.getMessage());
    }


}
