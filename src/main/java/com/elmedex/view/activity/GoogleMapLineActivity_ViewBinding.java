/*
 * Butter Knife binding for GoogleMapLineActivity. The constructor looks up each view by id in
 * source, stores it in the activity's fields and installs debouncing click listeners that call the
 * activity's handlers. unbind reverses this. The three clickable views are also kept here so that
 * unbind can detach their listeners.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;

/**
 * Fills GoogleMapLineActivity's view fields and wires its three buttons (web map, lost-record
 * list, mode change). The fields stay null until bind runs.
 */
public class GoogleMapLineActivity_ViewBinding<T extends GoogleMapLineActivity> implements Unbinder {
    protected T target;

    private View aMapView;
    private View lostRecordsView;
    private View modeChangeView;

    /**
     * target is final because the anonymous listeners capture it. Each findRequired call throws,
     * with its description string naming the field or method, when the id is absent from source. A
     * layout lacking any of these ids therefore fails here rather than later.
     */
    public GoogleMapLineActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btnLostRecords, "field 'btnLostRecords' and method 'onLostRecordClick'");
        target.btnLostRecords = Utils.castView(view, R.id.btnLostRecords, "field 'btnLostRecords'", ImageButton.class);
        lostRecordsView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has come back
        // round after the last one it handled, so a quick double tap calls onLostRecordClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLostRecordClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnModeChange, "field 'btnModeChange' and method 'onModeChangeClick'");
        target.btnModeChange = Utils.castView(view, R.id.btnModeChange, "field 'btnModeChange'", ImageButton.class);
        modeChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onModeChangeClick();
            }
        });

        target.wheelPickerMonth = Utils.findRequiredViewAsType(source, R.id.wheelMonth, "field 'wheelPickerMonth'", WheelPicker.class);
        target.wheelPickerDay = Utils.findRequiredViewAsType(source, R.id.wheelDay, "field 'wheelPickerDay'", WheelPicker.class);
        target.wheelPickerHour = Utils.findRequiredViewAsType(source, R.id.wheelHour, "field 'wheelPickerHour'", WheelPicker.class);
        target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);

        // btnAMap is only wired for clicks; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.btnAMap, "method 'onAMapClick'");
        aMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAMapClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: a second unbind throws here instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnLostRecords = null;
        target.btnModeChange = null;
        target.wheelPickerMonth = null;
        target.wheelPickerDay = null;
        target.wheelPickerHour = null;
        target.llSelectTime = null;

        // The listeners are removed as well as the fields nulled, because each listener holds the
        // activity through target and the views may outlive it.
        lostRecordsView.setOnClickListener(null);
        lostRecordsView = null;
        modeChangeView.setOnClickListener(null);
        modeChangeView = null;
        aMapView.setOnClickListener(null);
        aMapView = null;

        this.target = null;
    }
}
