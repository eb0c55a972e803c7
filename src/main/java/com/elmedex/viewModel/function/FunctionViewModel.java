/*
 * Base class for the tiles on the device function screen, exposing a bindable title, subtitle and
 * icon URL. The static create factory maps each FunctionType to a subclass. Each subclass calls
 * the base constructor, which stores the context, device, layout type and function type and
 * computes the icon before the subclass sets its own texts. checkConnected gives subclasses a
 * shared guard that shows a snackbar when the device is not connected. Icon URLs are built from
 * the device's resource URL and a name derived from the function type.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.elmedex.R;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.util.CommonUtils;

import timber.log.Timber;

public abstract class FunctionViewModel {
    /**
     * These are observable fields, so data binding refreshes the views whenever a subclass calls
     * set.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> iconUrl = new ObservableField<>();

    protected Context context;
    /**
     * The device object is shared and mutable, and subclasses change it directly.
     */
    protected DeviceEntity device;
    protected UiType uiType;
    protected FunctionType functionType;

    public abstract void onClick(View view);

    /**
     * The constructor is package-private, so only classes in this package can extend this class.
     */
    FunctionViewModel(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        this.context = context;
        this.device = device;
        this.uiType = uiType;
        this.functionType = functionType;
        // This call runs before any subclass field is assigned, so updateIcon may only use the
        // fields set above.
        updateIcon();
    }

    protected boolean checkConnected(View view, DeviceEntity device) {
        // Every state other than CONNECTED fails the check.
        if (device.getConnectionState() != Device.ConnectionState.CONNECTED) {
            Snackbar.make(view, R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public Drawable getLoadingDrawable() {
        return context.getResources().getDrawable(R.drawable.ic_loading);
    }

    /**
     * The factory returns null for a FunctionType that has no case, such as debug, so callers must
     * handle null.
     */
    public static FunctionViewModel create(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        FunctionViewModel functionViewModel = null;
        switch (functionType) {
            case locate:
                functionViewModel = new LocateFunctionViewModel(context, device, uiType, functionType);
                break;
            case lastInfo:
                functionViewModel = new LastInfoFunction(context, device, uiType, functionType);
                break;
            case luggageLock:
                functionViewModel = new LockFunctionViewModel(context, device, uiType, functionType);
                break;
            case weigh:
                functionViewModel = new WeighFunctionViewModel(context, device, uiType, functionType);
                break;
            case itemInfo:
                functionViewModel = new ItemInfoFunction(context, device, uiType, functionType);
                break;
            // The four anti-loss variants share one class; the variant stays in functionType and
            // changes the labels.
            case antilossLong:
            case antilossLongMiddle:
            case antilossLongMiddleShort:
            case antilossLongPassive:
                functionViewModel = new AntilossFunction(context, device, uiType, functionType);
                break;
            case battery:
                functionViewModel = new BatteryFunction(context, device, uiType, functionType);
                break;
            case list:
                functionViewModel = new ListFunction(context, device, uiType, functionType);
                break;
            case alertStatic:
            case alertTransit:
                functionViewModel = new AlertFunction(context, device, uiType, functionType);
                break;
            case alertStaticTransit:
                functionViewModel = new AlertFunction(context, device, uiType, functionType);
                break;
            case findIt:
                functionViewModel = new FindItFunction(context, device, uiType, functionType);
                break;
            case remote:
                functionViewModel = new RemoteFunctionViewModel(context, device, uiType, functionType);
                break;
            default:
        }
        return functionViewModel;
    }

    protected void updateIcon() {
        String name;
        // On the grid2 layout the battery icon follows the charge level
        if (uiType == UiType.grid2 && functionType == FunctionType.battery) {
            int percent = CommonUtils.estimateBatteryPercent(device);
            name = "battery_100";
            if (percent == 0) {
                name = "battery_0";
            } else if (percent <= 20) {
                name = "battery_20";
            } else if (percent <= 40) {
                name = "battery_40";
            } else if (percent <= 60) {
                name = "battery_60";
            } else if (percent <= 80) {
                name = "battery_80";
            }
        } else {
            // Anti-loss and alert variants share one icon name each. Every other type uses its
            // enum name as the file name; for example, findIt gives findIt.svg.
            switch (functionType) {
                case antilossLong:
                case antilossLongMiddle:
                case antilossLongMiddleShort:
                case antilossLongPassive:
                    name = "antiloss";
                    break;
                case alertStatic:
                case alertTransit:
                case alertStaticTransit:
                    name = "alert";
                    break;
                default:
                    name = functionType.name();
            }
        }
        // The result has the form "<resourceUrl>/battery_40.svg".
        String icon = device.getResourceUrl() + "/" + name + ".svg";
        iconUrl.set(icon);
        Timber.d("Function(%s) icon url is : %s", functionType.name(), icon);
    }

    public String getFindItIconUrl() {
        // This fixed icon name is used by the dialog that FindItFunction shows.
        return device.getResourceUrl() + "/findIt_alarm.svg";
    }
}
