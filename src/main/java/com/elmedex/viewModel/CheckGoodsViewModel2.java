/*
 * Drives one row of a goods selection list. A click toggles the row's ImageView and adds the good
 * to the caller-owned selectedGoods list or removes it. A long click on a custom good asks for
 * confirmation, then deletes the good from both lists, saves allGoods and refreshes the adapter.
 * Goods match by id when their type is app and by display name when it is custom, so two custom
 * goods with the same name count as one entry. Both lists are changed in place.
 */
package com.elmedex.viewModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.TravelGood;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.adapter.TravelGoodsSelectAdapter;

import java.util.List;

public class CheckGoodsViewModel2 extends android.databinding.BaseObservable implements View.OnClickListener, View.OnLongClickListener {
    private ImageView selectedImage;
    private List<TravelGood> selectedGoods;
    private TravelGoodsSelectAdapter goodsAdapter;
    private Context context;
    private TravelGood travelGood;
    private DeviceRepository dataRepository;
    private List<TravelGood> allGoods;

    public CheckGoodsViewModel2(Context context, View itemView, TravelGood travelGood, List<TravelGood> allGoods, List<TravelGood> selectedGoods, ImageView selectedImage, TravelGoodsSelectAdapter goodsAdapter) {
        this.travelGood = travelGood;
        this.selectedImage = selectedImage;
        this.context = context;
        this.selectedGoods = selectedGoods;
        this.goodsAdapter = goodsAdapter;
        dataRepository = AntilossApplication.from(context).getComponent().getDeviceRepository();
        this.allGoods = allGoods;
        itemView.setOnClickListener(this);
        // Only custom goods get a long-click listener, so an app good can never be deleted from
        // its row.
        if (travelGood.getType() == TravelGood.Type.custom)
            itemView.setOnLongClickListener(this);
        // The initial state is selected only if selectedGoods holds a matching good; each early
        // return skips the reset to false below.
        if (travelGood.getType() == TravelGood.Type.app) {
            for (TravelGood g : selectedGoods) {
                if (g.getType() == TravelGood.Type.app && g.getId().equals(travelGood.getId())) {
                    selectedImage.setSelected(true);
                    return;
                }
            }
        } else {
            for (TravelGood g : selectedGoods) {
                if (g.getType() == TravelGood.Type.custom && g.getName(context).equals(travelGood.getName(context))) {
                    selectedImage.setSelected(true);
                    return;
                }
            }
        }
        selectedImage.setSelected(false);

    }

    public String getDisplayName() {
        return travelGood.getName(context);
    }

    @Override
    public void onClick(View v) {
        // The view is toggled before branching, so isSelected() below reads the new state.
        selectedImage.setSelected(!selectedImage.isSelected());
        // Deselecting removes the first match and returns early, so nothing is added.
        if (!selectedImage.isSelected()) {
            if (travelGood.getType() == TravelGood.Type.app) {
                for (TravelGood g : selectedGoods) {
                    if (g.getType() == TravelGood.Type.app && g.getId().equals(travelGood.getId())) {
                        // Breaking right after remove keeps the for-each iterator from advancing
                        // over a list that has just changed.
                        selectedGoods.remove(g);
                        break;
                    }
                }
            } else {
                for (TravelGood g : selectedGoods) {
                    if (g.getType() == TravelGood.Type.custom && g.getName(context).equals(travelGood.getName(context))) {
                        selectedGoods.remove(g);
                        break;
                    }
                }
            }
            return;
        } else {
            // Selecting first removes any matching entry and then adds this object. For example,
            // if an older custom entry named Passport is present, this Passport good replaces it,
            // so this path keeps at most one entry per id or name.
            if (travelGood.getType() == TravelGood.Type.app) {
                for (TravelGood g : selectedGoods) {
                    if (g.getType() == TravelGood.Type.app && g.getId().equals(travelGood.getId())) {
                        selectedGoods.remove(g);
                        break;
                    }
                }
            } else {
                for (TravelGood g : selectedGoods) {
                    if (g.getType() == TravelGood.Type.custom && g.getName(context).equals(travelGood.getName(context))) {
                        selectedGoods.remove(g);
                        break;
                    }
                }
            }
        }
        selectedGoods.add(travelGood);
    }

    /**
     * Removes the first matching entry from selectedGoods and from allGoods, using the same
     * id-or-name match, then saves allGoods and redraws every adapter row.
     */
    public void removeSelection() {
        if (travelGood.getType() == TravelGood.Type.app) {
            for (TravelGood g : selectedGoods) {
                if (g.getType() == TravelGood.Type.app && g.getId().equals(travelGood.getId())) {
                    selectedGoods.remove(g);
                    break;
                }
            }
            for (TravelGood g : allGoods) {
                if (g.getType() == TravelGood.Type.app && g.getId().equals(travelGood.getId())) {
                    allGoods.remove(g);
                    break;
                }
            }
        } else {
            for (TravelGood g : selectedGoods) {
                if (g.getType() == TravelGood.Type.custom && g.getName(context).equals(travelGood.getName(context))) {
                    selectedGoods.remove(g);
                    break;
                }
            }
            for (TravelGood g : allGoods) {
                if (g.getType() == TravelGood.Type.custom && g.getName(context).equals(travelGood.getName(context))) {
                    allGoods.remove(g);
                    break;
                }
            }
        }
        // Only allGoods is saved here; the change to selectedGoods stays in memory.
        dataRepository.saveTravelGoodsList(allGoods);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onLongClick(View view) {
        // Confirming the dialog leads to onDeleteConfirmed. Returning true consumes the long
        // click, so no plain click follows it.
        DialogHelper.showTwoButtonDialogCancelable(
                context,
                context.getString(R.string.travel_dialog_delete_good_prompt),
                context.getString(R.string.travel_dialog_delete_good_if_delete,travelGood.getName()),
                context.getString(R.string.travel_cancel),
                context.getString(R.string.travel_confirm),
                true,
                this::onDeleteConfirmed);
        return true;
    }

    private void onDeleteConfirmed(boolean checked) {
        // Removal runs only when the callback passes true; cancelling leaves both lists unchanged.
        if (checked)
        {
            removeSelection();
        }
    }
}
