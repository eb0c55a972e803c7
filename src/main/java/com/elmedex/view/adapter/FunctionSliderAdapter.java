/*
 * Shows device functions as a horizontal row of icons, one per FunctionType in the given list, all
 * using the item_horizontal_function layout. Each icon's tag stores its bound position, and the
 * click handler reads it back to find the function. A click on a fully scaled item starts login on
 * a DeviceFunctionSlider2Activity, unless that item is item info. A click on a smaller item goes
 * to the registered OnItemClickListener with its adapter position.
 */
package com.elmedex.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elmedex.R;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.view.activity.DeviceFunctionSlider2Activity;

import java.util.List;

public class FunctionSliderAdapter extends RecyclerView.Adapter {
    private List<FunctionType> functions;
    private Activity activity;
    public FunctionSliderAdapter(List<FunctionType> functions, Activity activity) {
        this.functions = functions;
        this.activity = activity;
    }

    public SliderViewHolder createHolder(ViewGroup parent, int viewType) {
            // There is only one layout, so viewType is ignored.
            int layoutId = R.layout.item_horizontal_function;


        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(SliderViewHolder holder, int position) {
        int iconId = iconFor(functions.get(position));
        holder.icon.setBackgroundResource(iconId);
        // handleClick reads this tag to look up the function behind the icon.
        holder.icon.setTag(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SliderViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    /**
     * Several alert and anti-loss variants share one icon each, lastInfo reuses the locate icon,
     * and any type without a case falls back to the power icon.
     */
    private int iconFor(FunctionType type) {
        switch (type) {
            case locate:return R.drawable.ic_slider_locate;
            case remote:return R.drawable.ic_slider_remote;
            case alertStatic:
            case alertTransit:
            case alertStaticTransit: return R.drawable.ic_slider_anti_theft;
            case luggageLock:return R.drawable.ic_slider_lock;
            case antilossLong:
            case antilossLongMiddle:
            case antilossLongMiddleShort:
            case antilossLongPassive:return R.drawable.ic_slider_anti_loss;
            case findIt:return R.drawable.ic_slider_find_it;
            case list:return R.drawable.ic_slider_list;
            case itemInfo:return R.drawable.ic_slider_item_info;
            case lastInfo:return R.drawable.ic_slider_locate;
            case weigh:return R.drawable.ic_slider_weigh;
            case sos:return R.drawable.ic_slider_sos;
            case debug:return R.drawable.ic_slider_debug;
            default:return R.drawable.ic_slider_power;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * May stay null, and handleClick checks for that before calling it.
     */
    public OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class SliderViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        SliderViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.image);
            // The listener sits on the whole item view, and the view's scale decides the branch in
            // handleClick.
            view.setOnClickListener((v)->handleClick(view, v));
        }

        // A fully scaled item is the selected one; smaller items are only scrolled to
        private void handleClick(View view, View v) {
            // Any scale of 0.99 or more counts as full size. Example: an item scaled to 0.995
            // takes this branch, while one at 0.8 is passed to the listener.
            if (view.getScaleX() >= 0.99) {
                // The function comes from the tag set at bind time, and item info never starts
                // login.
                if (functions.get((Integer)icon.getTag()) != FunctionType.itemInfo) {
                    if (activity != null && activity instanceof DeviceFunctionSlider2Activity) {
                        ((DeviceFunctionSlider2Activity)activity).onLoginStart();
                    }
                }
            } else {
                if (itemClickListener != null) {
                    // getAdapterPosition reports where the item sits in the adapter now, not the
                    // position stored in the tag.
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }
}
