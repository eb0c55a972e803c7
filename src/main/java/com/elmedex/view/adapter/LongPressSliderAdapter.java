/*
 * Shows the same function icons as a slider and turns a held press on the fully scaled icon into a
 * broadcast. ACTION_DOWN sets the shared longPressed flag and starts a subscription whose callback
 * runs onLongPressed. ACTION_UP or ACTION_CANCEL clears the flag, so a callback that arrives after
 * release does nothing. If the flag is still set, the callback records lastTouchTime and, for a
 * fully scaled icon other than item info, gives a short vibration and sends the long_click_slider
 * broadcast. The flag, timestamp and subscription are adapter fields shared by every holder, so
 * only one pending press is tracked at a time.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elmedex.R;
import com.elmedex.model.deviceFunction.FunctionType;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LongPressSliderAdapter extends RecyclerView.Adapter {
    private List<FunctionType> functions;
    /**
     * Set on an accepted ACTION_DOWN, and cleared by release, by cancel or by a handled long
     * press. onLongPressed acts only while it is true.
     */
    boolean longPressed  = false;
    /**
     * Starts at construction time, so presses within 600 ms of creating the adapter are also
     * ignored.
     */
    private long lastTouchTime = System.currentTimeMillis();
    /**
     * Holds the pending subscription of the latest accepted press, so the next accepted press can
     * unsubscribe it first.
     */
    rx.o subscription;
    public LongPressSliderAdapter(List<FunctionType> functions) {
        this.functions = functions;
    }

    public LongPressViewHolder createHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_horizontal_function;


        return new LongPressViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(LongPressViewHolder holder, int position) {
        int iconId = iconFor(functions.get(position));
        holder.icon.setBackgroundResource(iconId);
        holder.icon.setTag(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((LongPressViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    /**
     * Unlike the click slider, remote and debug have no case here and fall back to the power icon.
     */
    private int iconFor(FunctionType type) {
        switch (type) {
            case locate:return R.drawable.ic_slider_locate;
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
            default:return R.drawable.ic_slider_power;
        }

    }


    private void vibrate2(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // In this vibration pattern the first value is a 0 ms delay and the second a 50 ms
        // vibration. A repeat index of -1 plays it once.
        long[] pattern = {0, 50};
        v.vibrate(pattern, -1);
    }

    class LongPressViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        LongPressViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image);
            icon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // Ignore presses shortly after the last long press; a press still held after 200 ms counts as long
                        if (System.currentTimeMillis() - lastTouchTime > 600) {
                            if (subscription != null) {
                                // Drops any callback still pending from an earlier press, so at
                                // most one is outstanding.
                                subscription.unsubscribe();
                            }
                            // Example: a press down at 0 ms and up at 100 ms clears this flag
                            // again, so a callback that runs afterwards finds it false and does
                            // nothing.
                            longPressed = true;
                            subscription = rx.g_2.b(true)
                                    .e(200, TimeUnit.MILLISECONDS)
                                    .a(rx.a.b.a_2.a())
                                    .b(next -> {
                                                onLongPressed(itemView, view, next);
                                            },
                                            Timber::e
                                    );


                        }
                        // The down event is consumed even when it is ignored, so this icon keeps
                        // receiving the rest of the gesture.
                        return true;
                    }

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP
                            || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        longPressed = false;
                        return true;
                    }
                    return false;
                }

                private void onLongPressed(View itemView, View view, Boolean next) {
                    if (longPressed) {
                        longPressed = false;
                        // Restarts the 600 ms window during which new presses are ignored.
                        lastTouchTime = System.currentTimeMillis();
                        // The function is looked up from the tag set at bind time, and item info
                        // never triggers the broadcast.
                        if (functions.get((Integer)icon.getTag()) != FunctionType.itemInfo) {
                            // Only the fully scaled icon reacts. A held press on a smaller icon is
                            // still consumed but has no effect.
                            if (itemView.getScaleX() >= 0.99) {
                                vibrate2(view.getContext());
                                Context context = view.getContext();
                                Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.long_click_slider");
                                // The broadcast carries no extras, so receivers learn only that a
                                // long press happened.
                                context.sendBroadcast(intent);
                            }
                        }
                    }
                }
            });
        }
    }



}
