/*
 * Builds and shows the app's dialogs from static methods, each taking a Context plus display
 * values and reporting the user's choice through a small single-method callback interface. Three
 * construction styles recur: an AlertDialog that is shown first and then has its window content
 * replaced by an inflated binding on a transparent background; a plain Dialog with the
 * dialog_bottom style, sized to full screen width and anchored at the bottom (one is centered);
 * and stock Builder dialogs with recolored buttons. Where a button both reports and closes, the
 * callback runs before dismissal, and dismissal is skipped once the Context is no longer alive.
 * The only state shared between calls is the static fingerprint manager used by the fingerprint
 * dialog.
 */
package com.elmedex.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.binding.AlarmDialogBinding;
import com.elmedex.binding.BatteryDialogBinding;
import com.elmedex.binding.BatteryLowDialogBinding;
import com.elmedex.binding.DeviceVersionDialogBinding;
import com.elmedex.binding.FingerprintDialogBinding;
import com.elmedex.binding.InputDialogBinding;
import com.elmedex.binding.LostDialogBinding;
import com.elmedex.binding.DialogNoLocationReasonBinding;
import com.elmedex.binding.DialogNormalBinding;
import com.elmedex.binding.DialogRemindAirportBinding;
import com.elmedex.binding.DialogRemindPayBinding;
import com.elmedex.binding.DialogRemoteBinding;
import com.elmedex.binding.DialogSelectAlertModeBinding;
import com.elmedex.binding.DialogSelectDistanceBinding;
import com.elmedex.binding.SwitchAlarmDialogBinding;
import com.elmedex.binding.SwitchArrivalDialogBinding;
import com.elmedex.binding.YesDialogBinding;
import com.elmedex.binding.YesOrNoDialogBinding;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.view.activity.RemindAirportModeActivity;
import com.elmedex.view.custom.DrawableFactory;

import java.lang.reflect.Field;

/**
 * Holds only static members, so nothing here keeps a reference to a dialog after a method returns,
 * except the fingerprint manager field and the listeners captured by each dialog.
 */
public class DialogHelper {
    /**
     * Written by showFingerprintDialog on each call and set back to null when that call's dialog
     * is dismissed; no other method here reads or writes it.
     */
    private static FingerprintManagerCompat fingerprintManager;

    /**
     * Receives false from the negative button and true from the positive one; the close icon of
     * the custom two-button dialog reports nothing.
     */
    public interface ChoiceCallback {
        void onBack(boolean positive);
    }

    /**
     * Delegates with cancelable set to false, so the close icon is hidden and a non-empty title
     * gets the extra top margin.
     */
    public static AlertDialog showTwoButtonDialog(final Context context, String title, String msg, String negativeText, String positiveText, final ChoiceCallback callback) {
        return showTwoButtonDialogCancelable(context, title, msg, negativeText, positiveText, false, callback);
    }

    /**
     * Returns null without showing anything when the Context is null or is a finishing or
     * destroyed Activity, so callers must allow a null result. The cancelable flag here only
     * controls the close icon and the title margin; tapping outside never closes this dialog. The
     * callback must not be null, because both buttons call it directly.
     */
    public static AlertDialog showTwoButtonDialogCancelable(final Context context, String title, String msg, String negativeText, String positiveText, boolean cancelable, final ChoiceCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        // The binding is inflated without a parent, and show() runs before the window's content is
        // replaced, because an AlertDialog installs its own layout while it is first shown and a
        // content view set before that would be overwritten.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        YesOrNoDialogBinding binding = YesOrNoDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        // The close icon is the only control that closes the dialog without calling the callback,
        // so it is shown only when the caller allows cancelling.
        binding.closeView.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        
        binding.titleView.setText(title);
        // Pushes the title down 10dp, converted with DensityUtil, only when the close icon is
        // hidden and there is a title; with cancelable true or an empty title the layout's own
        // margins stay.
        if (!cancelable && !TextUtils.isEmpty(title)) {
            LinearLayout.LayoutParams titleViewLayoutParams = (LinearLayout.LayoutParams) binding.titleView.getLayoutParams();
            titleViewLayoutParams.setMargins(0, DensityUtil.dp2px(context, 10.0F), 0, 0);
            binding.titleView.setLayoutParams(titleViewLayoutParams);
        }
        
        binding.contentView.setText(msg);
        
        binding.cancelButton.setText(negativeText);
        binding.confirmButton.setText(positiveText);
        
        // The callback runs first and the dismiss check afterwards, so a callback that finishes
        // the hosting Activity makes isContextAlive false and the dismiss is skipped instead of
        // acting on a window whose Activity is going away.
        binding.cancelButton.setOnClickListener(v -> {
            callback.onBack(false);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.confirmButton.setOnClickListener(v -> {
            callback.onBack(true);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.closeView.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Callers of both showThreeButtonDialog and showPositiveDialog always receive true, because
     * neither dialog has a button that reports false.
     */
    public interface PositiveCallback {
        void onBack(boolean positive);
    }

    /**
     * Despite the name, shows a single confirm button plus a close icon. Confirm reports true and
     * then dismisses; the close icon only dismisses, so the caller hears nothing when the user
     * closes it that way.
     */
    public static AlertDialog showThreeButtonDialog(final Context context, String title, String msg, String positiveText, final PositiveCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        YesDialogBinding binding = YesDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        binding.titleView.setText(title);
        binding.contentView.setText(msg);
        binding.confirmButton.setText(positiveText);
        
        binding.confirmButton.setOnClickListener(v -> {
            callback.onBack(true);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.closeView.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Decides whether a dialog may be built or dismissed. For an Activity it requires that the
     * Activity is neither finishing nor destroyed; for any other Context only non-null is needed.
     * A null Context fails instanceof and falls through to the null check, so it also yields
     * false.
     */
    private static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * Shows device details in a bottom sheet and reports which row was tapped through
     * AntilossModeCallback. The version row reports (false, false), the update row (true, false)
     * and the payment row (false, true); the confirm button only closes. The device and callback
     * must be non-null.
     */
    public static void showDeviceOptionsDialog(final Context context, Device device, final AntilossModeCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final String model = device.getModelName();
        final Integer firmware = device.getFirmware();
        String seriesString = device.getSeriesString();
        // When the device has no series string, whether null or empty, the device name is shown in
        // the series field instead.
        if (TextUtils.isEmpty(seriesString)) {
            seriesString = device.getName();
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        DeviceVersionDialogBinding binding = DeviceVersionDialogBinding.inflate(LayoutInflater.from(context), null, false);
        binding.nameText.setText(model);
        binding.seriesText.setText(seriesString);
        binding.macAddressText.setText(device.getAddress());
        
        // A null firmware hides the firmware line and leaves the update row at its layout default;
        // a value is appended to the localized label, so firmware 3 shows the label followed by 3.
        if (firmware != null) {
            binding.firmwareText.setVisibility(View.VISIBLE);
            binding.firmwareText.setText(context.getResources().getString(R.string.firmware_version) + firmware);
            // Firmware 2 or higher reveals the update row; for lower values its visibility stays
            // as the layout defines it, and its click listener below is attached either way.
            if (firmware >= 2) {
                binding.checkUpdateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.firmwareText.setVisibility(View.GONE);
        }
        
        binding.confirmButton.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.versionItemLayout.setOnClickListener(v -> {
            callback.onModeSelected(false, false);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.checkUpdateLayout.setOnClickListener(v -> {
            callback.onModeSelected(true, false);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.paymentLayout.setOnClickListener(v -> {
            callback.onModeSelected(false, true);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Clearing the decor view padding lets MATCH_PARENT width reach both screen edges, and
        // bottom gravity anchors the sheet. The attributes are written back with setAttributes and
        // reported through onWindowAttributesChanged before the content is set and the dialog is
        // shown. The same block recurs in every bottom-sheet method here.
        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * firmwareUpdate and online are never both true in the values produced by
     * showDeviceOptionsDialog; both false means the version row was tapped.
     */
    public interface AntilossModeCallback {
        void onModeSelected(boolean firmwareUpdate, boolean online);
    }

    /**
     * Shows the anti-loss distance choices that the given FunctionType supports, marks the
     * device's current setting, and reports a tap as an enabled flag plus a Device.Distance. The
     * switch on functionType throws NullPointerException for a null value, so a type is required.
     * Rows not revealed here keep whatever visibility the layout gives them.
     */
    public static void showAntilossDialog(final Context context, DeviceEntity device, FunctionType functionType, final DistanceCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        DialogSelectDistanceBinding binding = DialogSelectDistanceBinding.inflate(LayoutInflater.from(context), null, false);
        
        // Each function type reveals a different set of rows with their dividers: antilossLong
        // shows row 1 only, antilossLongMiddle adds row 2, antilossLongMiddleShort adds rows 2 and
        // 5, and antilossLongPassive adds row 4. The long-only and passive cases also replace
        // label texts.
        switch (functionType) {
            case antilossLong:
                binding.optionRow1.setVisibility(View.VISIBLE);
                binding.divider1.setVisibility(View.VISIBLE);
                binding.label3.setText(R.string.distance_long_on);
                break;
                
            case antilossLongMiddle:
                binding.optionRow1.setVisibility(View.VISIBLE);
                binding.divider1.setVisibility(View.VISIBLE);
                binding.optionRow2.setVisibility(View.VISIBLE);
                binding.divider2.setVisibility(View.VISIBLE);
                break;
                
            case antilossLongMiddleShort:
                binding.optionRow1.setVisibility(View.VISIBLE);
                binding.divider1.setVisibility(View.VISIBLE);
                binding.optionRow2.setVisibility(View.VISIBLE);
                binding.divider2.setVisibility(View.VISIBLE);
                binding.optionRow5.setVisibility(View.VISIBLE);
                binding.divider4.setVisibility(View.VISIBLE);
                break;
                
            case antilossLongPassive:
                binding.optionRow1.setVisibility(View.VISIBLE);
                binding.divider1.setVisibility(View.VISIBLE);
                binding.optionRow4.setVisibility(View.VISIBLE);
                binding.divider3.setVisibility(View.VISIBLE);
                binding.label3.setText(R.string.antiloss_active);
                binding.label2.setText(R.string.antiloss_active_passive_desc);
                break;
                
            // Any other function type reveals no extra rows, so only the rows visible by layout
            // default can be tapped.
            default:
                break;
        }
        
        // Four selector drawables are built from the device's theme color so that their selected
        // state shows in that color; optionIcon5 gets no themed drawable and keeps its layout
        // image.
        binding.closeIcon.setImageDrawable(DrawableFactory.createSelectorDrawable(context, device.getThemeColor()));
        binding.optionIcon3.setImageDrawable(DrawableFactory.createSelectorDrawable(context, device.getThemeColor()));
        binding.optionIcon2.setImageDrawable(DrawableFactory.createSelectorDrawable(context, device.getThemeColor()));
        binding.optionIcon4.setImageDrawable(DrawableFactory.createSelectorDrawable(context, device.getThemeColor()));
        
        // When anti-loss is off, only the close icon is selected, whatever the stored distance.
        // Otherwise the stored distance picks one row to mark as selected; a distance that matches
        // none of the four branches leaves every option unselected.
        Device.Distance distance = device.getDistance();
        if (!device.isAntilostEnabled()) {
            binding.closeIcon.setSelected(true);
            binding.optionIcon5.setSelected(false);
            binding.optionIcon3.setSelected(false);
            binding.optionIcon2.setSelected(false);
            binding.optionIcon4.setSelected(false);
        } else {
            binding.closeIcon.setSelected(false);
            if (distance == Device.Distance.SHORT) {
                binding.optionIcon5.setSelected(true);
                binding.optionIcon3.setSelected(false);
                binding.optionIcon2.setSelected(false);
                binding.optionRow4.setSelected(false);
            } else if (distance == Device.Distance.MIDDLE) {
                binding.optionIcon5.setSelected(false);
                binding.optionIcon3.setSelected(true);
                binding.optionIcon2.setSelected(false);
                binding.optionRow4.setSelected(false);
            } else if (distance == Device.Distance.LONG) {
                binding.optionIcon5.setSelected(false);
                binding.optionIcon3.setSelected(false);
                binding.optionIcon2.setSelected(true);
                binding.optionRow4.setSelected(false);
            } else if (distance == Device.Distance.PASSIVE) {
                binding.optionIcon5.setSelected(false);
                binding.optionIcon3.setSelected(false);
                binding.optionIcon2.setSelected(false);
                binding.optionRow4.setSelected(true);
            }
        }
        
        // Only this row reports enabled=false, pairing it with LONG as the distance; every other
        // row reports true with its own distance.
        binding.optionRow3.setOnClickListener(v -> {
            callback.onBack(false, Device.Distance.LONG);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        // The passive row reports (true, PASSIVE), so a receiver switching on distance must handle
        // PASSIVE as well as the three range values.
        binding.optionRow4.setOnClickListener(v -> {
            callback.onBack(true, Device.Distance.PASSIVE);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.optionRow5.setOnClickListener(v -> {
            callback.onBack(true, Device.Distance.SHORT);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.optionRow2.setOnClickListener(v -> {
            callback.onBack(true, Device.Distance.MIDDLE);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.optionRow1.setOnClickListener(v -> {
            callback.onBack(true, Device.Distance.LONG);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        // This icon only closes the sheet and reports nothing, like tapping outside, which
        // setCanceledOnTouchOutside(true) below also allows.
        binding.optionIcon1.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * enabled is false only for the row that turns anti-loss off; in that case distance is always
     * LONG and carries no real choice.
     */
    public interface DistanceCallback {
        void onBack(boolean enabled, Device.Distance distance);
    }

    /**
     * Shows an on/off choice in which both options display the same image resource, so only the
     * selected state tells them apart. The current value marks one option; open reports true,
     * close reports false, and the confirm view only dismisses.
     */
    public static void showImageChoiceDialog(final Context context, boolean enabled, int imageResId, final ImageChoiceCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        final SwitchAlarmDialogBinding binding = SwitchAlarmDialogBinding.inflate(LayoutInflater.from(context), null, false);
        
        binding.ivOpen.setImageResource(imageResId);
        binding.ivClose.setImageResource(imageResId);
        
        // Exactly one of the two options is selected, keeping the pair consistent with the enabled
        // value passed in.
        if (enabled) {
            binding.ivOpen.setSelected(true);
            binding.ivClose.setSelected(false);
        } else {
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(true);
        }
        
        binding.btnOpen.setOnClickListener(v -> {
            callback.onImageSelected(true);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.btnClose.setOnClickListener(v -> {
            callback.onImageSelected(false);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.confirmView.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface ImageChoiceCallback {
        void onImageSelected(boolean enabled);
    }

    public interface CancelCallback {
        void onBack();
    }

    /**
     * Shows an image, set through the binding's data variable, with a close button. The callback
     * is attached to the dismiss event rather than the button, so it fires once for any way the
     * dialog closes, including the back key.
     */
    public static AlertDialog showMessageDialog(final Context context, String imageUrl, final CancelCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final AlarmDialogBinding binding = AlarmDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        // The image URL goes to the layout's bound variable; how it is loaded, and what happens
        // with a null URL, is left to the layout's binding expression.
        binding.setImageUrl(imageUrl);
        
        binding.closeButton.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        // Registered after the close listener so that the close button path, which only dismisses,
        // still reaches the callback through this listener.
        dialog.setOnDismissListener(d -> callback.onBack());
        
        return dialog;
    }

    public interface AlertModeCallback {
        void onBack(Device.AlertMode mode);
    }

    /**
     * Offers the alert modes that functionType allows, marks the current mode, and reports the
     * tapped mode. The theme color string styles the three selector icons. Both enum switches
     * throw NullPointerException on a null value, so alertMode and functionType must be set.
     */
    public static void showAlertModeDialog(final Context context, Device.AlertMode alertMode, FunctionType functionType, String themeColor, final AlertModeCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        DialogSelectAlertModeBinding binding = DialogSelectAlertModeBinding.inflate(LayoutInflater.from(context), null, false);
        
        // alertStatic keeps only the static row and alertTransit only the transit row, each hiding
        // the divider; any other type shows both rows and the divider. The disabled row is never
        // hidden here.
        switch (functionType) {
            case alertStatic:
                binding.staticButton.setVisibility(View.VISIBLE);
                binding.transitButton.setVisibility(View.GONE);
                binding.dividerLine.setVisibility(View.GONE);
                break;
                
            case alertTransit:
                binding.staticButton.setVisibility(View.GONE);
                binding.transitButton.setVisibility(View.VISIBLE);
                binding.dividerLine.setVisibility(View.GONE);
                break;
                
            default:
                binding.staticButton.setVisibility(View.VISIBLE);
                binding.transitButton.setVisibility(View.VISIBLE);
                binding.dividerLine.setVisibility(View.VISIBLE);
                break;
        }
        
        binding.disabledAlertIcon.setImageDrawable(DrawableFactory.createSelectorDrawable(context, themeColor));
        binding.staticAlertIcon.setImageDrawable(DrawableFactory.createSelectorDrawable(context, themeColor));
        binding.transitAlertIcon.setImageDrawable(DrawableFactory.createSelectorDrawable(context, themeColor));
        
        // Selects exactly one of the three icons for TRANSIT, STATIC or DISABLED; a mode outside
        // these cases leaves all three unselected.
        switch (alertMode) {
            case TRANSIT:
                binding.disabledAlertIcon.setSelected(false);
                binding.staticAlertIcon.setSelected(false);
                binding.transitAlertIcon.setSelected(true);
                break;
                
            case STATIC:
                binding.disabledAlertIcon.setSelected(false);
                binding.staticAlertIcon.setSelected(true);
                binding.transitAlertIcon.setSelected(false);
                break;
                
            case DISABLED:
                binding.disabledAlertIcon.setSelected(true);
                binding.staticAlertIcon.setSelected(false);
                binding.transitAlertIcon.setSelected(false);
                break;
        }
        
        // The mode is reported before dismissal and is not compared with the current mode, so
        // tapping the already selected row still calls the callback.
        binding.disabledButton.setOnClickListener(v -> {
            callback.onBack(Device.AlertMode.DISABLED);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.staticButton.setOnClickListener(v -> {
            callback.onBack(Device.AlertMode.STATIC);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.transitButton.setOnClickListener(v -> {
            callback.onBack(Device.AlertMode.TRANSIT);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.closeIcon.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface ConfirmCallback {
        void onConfirmed();
    }

    /**
     * Shows a title and message with a single close icon, and that icon also calls onConfirmed
     * before closing. A back-key dismissal does not reach the callback, because none is tied to
     * the dismiss event.
     */
    public static AlertDialog showSingleActionDialog(final Context context, String title, String msg, final ConfirmCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        DialogNormalBinding binding = DialogNormalBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        binding.titleText.setText(title);
        binding.contentText.setText(msg);
        
        binding.closeIcon.setOnClickListener(v -> {
            callback.onConfirmed();
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        return dialog;
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Shows a fixed layout whose only control, the close button, calls onDismiss before
     * dismissing; the dialog carries no text set by this method.
     */
    public static AlertDialog showDismissDialog(final Context context, final DismissListener callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LostDialogBinding binding = LostDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        binding.closeButton.setOnClickListener(v -> {
            callback.onDismiss();
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        return dialog;
    }

    /**
     * The device name fills the argument of the battery warning string, so the device must be
     * non-null. The close button only dismisses the dialog.
     */
    public static AlertDialog showLowBatteryDialog(final Context context, Device device, final DismissListener callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        BatteryLowDialogBinding binding = BatteryLowDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        // getString with a format argument inserts the name into the localized template at its
        // placeholder.
        binding.messageText.setText(context.getResources().getString(R.string.battery_low_warning, device.getName()));
        
        binding.closeButton.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        return dialog;
    }

    public interface FingerprintCallback {
        void onSuccess();
    }

    /**
     * Shows a fingerprint prompt and calls onSuccess once a fingerprint is recognized. If the
     * phone has no sensor or no enrolled fingerprint, the dialog shows an explanatory message and
     * returns without scanning; the close button works in every case.
     */
    public static AlertDialog showFingerprintDialog(final Context context, final FingerprintCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }
        
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final FingerprintDialogBinding binding = FingerprintDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        
        binding.closeButton.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        // FingerprintManagerCompat.from wraps the platform fingerprint service for this Context;
        // the result is kept in the class field so the dismiss listener below can drop it.
        fingerprintManager = FingerprintManagerCompat.from(context);
        boolean canAuth = true;
        
        // The hardware check comes first, so a phone without a sensor always gets the
        // no-fingerprint-function message even though it also has no enrolled prints.
        if (!fingerprintManager.isHardwareDetected()) {
            binding.messageText.setText(context.getResources().getString(R.string.phone_has_no_fingerprint_function));
            canAuth = false;
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            binding.messageText.setText(context.getResources().getString(R.string.phone_has_not_set_fingerprint));
            canAuth = false;
        }
        
        // On this path no dismiss listener is set and no scan starts, so the dialog is only an
        // information message closed by its button.
        if (!canAuth) {
            return dialog;
        }
        
        // Cancels this dialog's scan and clears the shared static manager when this dialog goes
        // away. Because the field is shared, a second fingerprint dialog overwrites it and the
        // first one's dismiss clears it for both.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        dialog.setOnDismissListener(d -> {
            cancellationSignal.cancel();
            if (fingerprintManager != null) {
                fingerprintManager = null;
            }
        });
        
        // Authentication starts only when the hardware exists and at least one fingerprint is
        // enrolled. The crypto object is null; the cancellation signal stops the scan when the
        // dialog closes.
        fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Error code 5 is filtered out and leaves the previous message in place; every
                // other error replaces the message with the text supplied by the framework.
                if (binding != null && binding.messageText != null && errMsgId != 5) {
                    binding.messageText.setText(errString);
                }
            }
            
            @Override
            public void onAuthenticationFailed() {
                // A failed match only updates the message; the dialog stays open and the callback
                // is not called.
                binding.messageText.setText(context.getString(R.string.verify_fingerprint_failed));
            }
            
            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                // Help text from the sensor, such as guidance during a partial read, replaces the
                // current message as it arrives.
                if (binding != null && binding.messageText != null) {
                    binding.messageText.setText(helpString);
                }
            }
            
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                // Acts only while the dialog is still showing, so a result arriving after the user
                // closed it is ignored. Dismissing first fires the dismiss listener, which cancels
                // the scan and clears the field, and only then is onSuccess called.
                if (dialog != null && isContextAlive(context) && dialog.isShowing()) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        }, null);
        
        return dialog;
    }

    public interface BatteryCallback {
        void onBatteryAction();
    }

    /**
     * Shows the battery percentage and ten indicator dots in a bottom sheet. The level is rounded
     * up to tens to decide how many dots use the second drawable; the confirm image only closes
     * the sheet and the callback is not called.
     */
    public static void showBatteryLevelDialog(final Context context, int batteryLevel, final BatteryCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        final BatteryDialogBinding binding = BatteryDialogBinding.inflate(LayoutInflater.from(context), null, false);
        
        // The raw level is printed with a percent sign, so 45 shows as 45% even though the dots
        // round it up.
        binding.percentText.setText(batteryLevel + "%");
        binding.confirmImage.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        // Rounds the level up to whole tens: 45 gives ceil(4.5) = 5, 1 gives 1, 100 gives 10 and 0
        // gives 0. A negative level yields 0 and a level above 100 yields more than 10.
        int offset = Double.valueOf(Math.ceil((double) batteryLevel / 10.0D)).intValue();
        
        // For i from 1 to 10, dot i gets the second drawable when i is at most offset and the
        // first one otherwise; i = 0 always sets battery1 to the first drawable and is then
        // overridden at i = 1 when offset is 1 or more. With level 45, dots 1 to 5 get the second
        // drawable and 6 to 10 the first; with offset 0, all ten get the first.
        for (int i = 0; i <= 10; ++i) {
            if (i <= offset) {
                if (i == 0) {
                    binding.battery1.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 1) {
                    binding.battery1.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 2) {
                    binding.battery2.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 3) {
                    binding.battery3.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 4) {
                    binding.battery4.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 5) {
                    binding.battery5.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 6) {
                    binding.battery6.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 7) {
                    binding.battery7.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 8) {
                    binding.battery8.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 9) {
                    binding.battery9.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                } else if (i == 10) {
                    binding.battery10.setBackgroundResource(R.drawable.ic_battery_dot_black_2);
                }
            } else {
                if (i == 0) {
                    binding.battery1.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 1) {
                    binding.battery1.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 2) {
                    binding.battery2.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 3) {
                    binding.battery3.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 4) {
                    binding.battery4.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 5) {
                    binding.battery5.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 6) {
                    binding.battery6.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 7) {
                    binding.battery7.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 8) {
                    binding.battery8.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 9) {
                    binding.battery9.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                } else if (i == 10) {
                    binding.battery10.setBackgroundResource(R.drawable.ic_battery_dot_black_1);
                }
            }
        }
        
        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface TextInputCallback {
        void onBack(String text);
    }

    /**
     * Passes an empty initial text, so the field starts blank and only the hint shows.
     */
    public static AlertDialog showInputDialog(final Context context, String title, String negativeText, String positiveText, String hint, final TextInputCallback callback) {
        return showInputDialogWithHint(context, title, negativeText, positiveText, "", hint, callback);
    }

    /**
     * Shows a titled text field with cancel and confirm buttons and returns the trimmed entry
     * through the callback. Cancel only closes; confirm reports non-empty text and then closes.
     * The window is also made focusable so the keyboard can open.
     */
    public static AlertDialog showInputDialogWithHint(final Context context, String title, String negativeText, String positiveText, String initialText, String hint, final TextInputCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final InputDialogBinding binding = InputDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        binding.cancelButton.setText(negativeText);
        binding.confirmButton.setText(positiveText);
        binding.titleText.setText(title);
        
        binding.editText.setHint(hint);
        // A non-empty initial text fills the field and places the cursor after its last character,
        // so "Keys" puts the cursor at position 4; a null or empty value leaves the field blank.
        if (!TextUtils.isEmpty(initialText)) {
            binding.editText.setText(initialText);
            binding.editText.setSelection(initialText.length());
        }
        
        binding.cancelButton.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        // The text is trimmed before checking, so "  Bag  " reports "Bag", while an empty or
        // whitespace-only entry closes the dialog without calling the callback.
        binding.confirmButton.setOnClickListener(v -> {
            String text = binding.editText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                callback.onBack(text);
            }
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        // Let the dialog take focus so the soft keyboard can show for the input field
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to be shown when the dialog's window gets focus, which relies
        // on the focus flags cleared just above.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    public interface ToggleCallback {
        void onToggled(boolean enabled);
    }

    /**
     * Same on/off bottom sheet pattern as showImageChoiceDialog but without setting an image: the
     * current value selects one option, open reports true, close reports false and the confirm
     * view only dismisses.
     */
    public static void showToggleDialog(final Context context, boolean enabled, final ToggleCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        final SwitchArrivalDialogBinding binding = SwitchArrivalDialogBinding.inflate(LayoutInflater.from(context), null, false);
        
        if (enabled) {
            binding.ivOpen.setSelected(true);
            binding.ivClose.setSelected(false);
        } else {
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(true);
        }
        
        binding.btnOpen.setOnClickListener(v -> {
            callback.onToggled(true);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.btnClose.setOnClickListener(v -> {
            callback.onToggled(false);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.confirmView.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface SwitchCallback {
        void onSwitched(boolean enabled);
    }

    public interface SimpleCallback {
        void onSimpleAction();
    }

    /**
     * Uses the stock AlertDialog layout with a title, message and two buttons; each button reports
     * through the callback and the standard buttons then close the dialog. cancelable false blocks
     * both the back key and outside taps. This method does not check isContextAlive.
     */
    public static AlertDialog showYesNoDialog(Context context, String title, String msg, String positiveText, String negativeText, boolean cancelable, final ChoiceCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(title)
                .setNegativeButton(negativeText, (dialog1, which) -> callback.onBack(false))
                .setPositiveButton(positiveText, (dialog1, which) -> callback.onBack(true))
                .setCancelable(cancelable)
                .show();
        
        // getButton returns the buttons only after the dialog has been shown, which is why the
        // colors are applied after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.text_button_blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.black_button));
        return dialog;
    }

    /**
     * Same as showYesNoDialog without a title; the same button colors are applied after the dialog
     * is shown.
     */
    public static AlertDialog showConfirmMessageDialog(Context context, String msg, String positiveText, String negativeText, boolean cancelable, final ChoiceCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(negativeText, (dialog1, which) -> callback.onBack(false))
                .setPositiveButton(positiveText, (dialog12, which) -> callback.onBack(true))
                .setCancelable(cancelable)
                .show();
        
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.text_button_blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.black_button));
        return dialog;
    }

    /**
     * Like showConfirmMessageDialog but also recolors the message text. holoRed is passed straight
     * to setTextColor, so it must be an ARGB color value rather than a color resource ID.
     */
    public static AlertDialog showColoredMessageDialog(Context context, String msg, String positiveText, String negativeText, boolean cancelable, int holoRed, final ChoiceCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(negativeText, (dialog1, which) -> callback.onBack(false))
                .setPositiveButton(positiveText, (dialog12, which) -> callback.onBack(true))
                .setCancelable(cancelable)
                .show();
        
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.text_button_blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.black_button));
        
        // The message view is private inside the dialog's controller, so it is reached by reflection
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            // getDeclaredField only looks at the exact runtime class of the controller, so the
            // lookup depends on that class declaring mMessageView itself.
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextColor(holoRed);
        } catch (IllegalAccessException e) {
            // When either field is missing or not accessible, the stack trace is printed and the
            // dialog is returned with its default message color; the buttons are already
            // recolored.
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        
        return dialog;
    }

    /**
     * Single-button stock dialog whose button always reports true. Only the positive button
     * exists, so only its color is changed; with cancelable true the user can also close it
     * without any callback.
     */
    public static AlertDialog showPositiveDialog(Context context, String msg, String positiveText, boolean cancelable, final PositiveCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positiveText, (dialog1, which) -> callback.onBack(true))
                .setCancelable(cancelable)
                .show();
        
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.text_button_blue));
        return dialog;
    }

    public interface ActionCallback {
        void onBack();
    }

    /**
     * Shows a fixed layout whose close button calls onBack before dismissing; other ways of
     * closing, such as the back key, do not reach the callback.
     */
    public static AlertDialog showActionDialog(final Context context, final ActionCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        DialogNoLocationReasonBinding binding = DialogNoLocationReasonBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        binding.closeButton.setOnClickListener(v -> {
            callback.onBack();
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        return dialog;
    }

    public interface LocateModeCallback {
        void onLocateModeChanged(Device.LocateMode locateMode);
    }

    /**
     * Offers two locate modes for the device in a bottom sheet. Only maxFrequency selects the
     * fastest option; every other mode, including null, selects the standard one. The fastest
     * button reports maxFrequency, the standard button onLocationChange, and the close icon only
     * dismisses.
     */
    public static void showLocateModeDialog(final Context context, DeviceEntity device, final LocateModeCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        DialogRemoteBinding binding = DialogRemoteBinding.inflate(LayoutInflater.from(context), null, false);
        
        if (device.getLocateMode() == Device.LocateMode.maxFrequency) {
            binding.fastestIcon.setSelected(true);
            binding.standardIcon.setSelected(false);
        } else {
            binding.fastestIcon.setSelected(false);
            binding.standardIcon.setSelected(true);
        }
        
        binding.fastestButton.setOnClickListener(v -> {
            callback.onLocateModeChanged(Device.LocateMode.maxFrequency);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.standardButton.setOnClickListener(v -> {
            callback.onLocateModeChanged(Device.LocateMode.onLocationChange);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.closeIcon.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface AirplaneModeCallback {
        /**
         * showAirplaneModeDialog only ever passes true; there is no path in the shown code that
         * reports false.
         */
        void onActivationChanged(boolean activate);
    }

    /**
     * Presents a prompt with a confirm button, a detail image and a close icon. Confirm reports
     * activation, the detail image opens RemindAirportModeActivity with the same Context before
     * closing, and the close icon only dismisses.
     */
    public static void showAirplaneModeDialog(final Context context, final AirplaneModeCallback callback) {
        if (!isContextAlive(context)) {
            return;
        }
        
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom);
        DialogRemindAirportBinding binding = DialogRemindAirportBinding.inflate(LayoutInflater.from(context), null, false);
        
        binding.closeIcon.setOnClickListener(v -> {
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.confirmButton.setOnClickListener(v -> {
            callback.onActivationChanged(true);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.detailImage.setOnClickListener(v -> {
            RemindAirportModeActivity.launch(context);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        final Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Unlike the other dialog_bottom sheets, this one is centered on screen while still
        // spanning the full width.
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface ResultCallback {
        void onBack(boolean confirmed);
    }

    /**
     * Shows the day count with a close icon that reports false and a pay button that reports true,
     * each before dismissing. The listeners are attached before show(), but the content is still
     * replaced only after show() so the AlertDialog does not overwrite it.
     */
    public static AlertDialog showCountDialog(final Context context, int days, final ResultCallback callback) {
        if (!isContextAlive(context)) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        DialogRemindPayBinding binding = DialogRemindPayBinding.inflate(LayoutInflater.from(context), null, false);
        // The count is printed as a plain integer, so 7 shows as 7 and a negative value keeps its
        // minus sign.
        binding.dayText.setText(String.valueOf(days));
        
        binding.closeIcon.setOnClickListener(v -> {
            callback.onBack(false);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        binding.payButton.setOnClickListener(v -> {
            callback.onBack(true);
            if (isContextAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        
        return dialog;
    }
}
