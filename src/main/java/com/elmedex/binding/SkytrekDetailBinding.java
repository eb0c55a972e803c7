/*
 * Holds typed references to the fifteen views of the activity_skytrek_detail layout: buttons,
 * images, layouts, seven text views and a RatioBanner card. It also offers static factories that
 * inflate or bind that layout. Each factory forwards to ViewDataBinding.inflateInternal or bind
 * with the same layout id. The overloads without a component fill in DataBindingUtil's default
 * one. No variables are declared, so values reach these views only through the public final
 * fields.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.view.custom.RatioBanner;

public abstract class SkytrekDetailBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final Button paymentButton;

    public final Button checkUpdateButton;

    public final ImageView delete;

    public final RatioBanner itemInfoCard;

    public final LinearLayout rootLayout;

    public final LinearLayout expiryDateLayout;

    public final LinearLayout statusLayout;

    public final TextView deviceBatteryText;

    public final TextView deviceImeiText;

    public final TextView deviceMacAddressText;

    public final TextView deviceSeriesText;

    public final TextView deviceVersionText;

    public final TextView expiryDateText;

    public final TextView statusText;

    /**
     * Parameter names differ from field names: checkUpdate goes to checkUpdateButton, and each tv*
     * view goes to its *Text field. The order here must match the casts in
     * SkytrekDetailBindingImpl, which passes views by slot.
     */
    protected SkytrekDetailBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backButton
            , Button paymentButton
            , Button checkUpdate
            , ImageView delete
            , RatioBanner itemInfoCard
            , LinearLayout rootLayout
            , LinearLayout expiryDateLayout
            , LinearLayout statusLayout
            , TextView tvDeviceBattery
            , TextView tvDeviceImei
            , TextView tvDeviceMacaddress
            , TextView tvDeviceSeries
            , TextView tvDeviceVersion
            , TextView tvExpiryDate
            , TextView tvStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.paymentButton = paymentButton;
        this.checkUpdateButton = checkUpdate;
        this.delete = delete;
        this.itemInfoCard = itemInfoCard;
        this.rootLayout = rootLayout;
        this.expiryDateLayout = expiryDateLayout;
        this.statusLayout = statusLayout;
        this.deviceBatteryText = tvDeviceBattery;
        this.deviceImeiText = tvDeviceImei;
        this.deviceMacAddressText = tvDeviceMacaddress;
        this.deviceSeriesText = tvDeviceSeries;
        this.deviceVersionText = tvDeviceVersion;
        this.expiryDateText = tvExpiryDate;
        this.statusText = tvStatus;
    }


    /**
     * attachToRoot decides whether the inflated tree is added to root; root still supplies layout
     * params when it is false.
     */
    public static SkytrekDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SkytrekDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_skytrek_detail, root, attachToRoot, bindingComponent);
    }

    public static SkytrekDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SkytrekDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached with no parent, so the root layout gets no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_skytrek_detail, null, false, bindingComponent);
    }

    /**
     * Expects the root view of an activity_skytrek_detail layout, since the result is cast to
     * SkytrekDetailBinding.
     */
    public static SkytrekDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SkytrekDetailBinding bind(View view, Object bindingComponent) {
        return (SkytrekDetailBinding) bind(bindingComponent, view, R.layout.activity_skytrek_detail);
    }
}
