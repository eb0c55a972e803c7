package android.databinding;

import android.view.View;

import com.elmedex.R;

import java.lang.reflect.InvocationTargetException;

/**
 * The app's layout-to-binding mapper, which the data binding compiler generates in a real build:
 * for each layout with a binding class, the binding made for its inflated root, whose tag must be
 * "layout/<name>_0". The binding classes are hand-kept in com.elmedex.binding, several under other
 * names than their layouts'; they are found by name here, so that the mapper needs none of them
 * to compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String BINDING_PACKAGE = "com.elmedex.binding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_activate:
                return create("activity_activate", "StatusBinding", bindingComponent, view);
            case R.layout.activity_check_goods:
                return create("activity_check_goods", "TravelEditBindingImpl", bindingComponent, view);
            case R.layout.activity_device_function:
                return create("activity_device_function", "DeviceDetailBinding", bindingComponent, view);
            case R.layout.activity_device_function_skytrek:
                return create("activity_device_function_skytrek", "DeviceFunctionSkytrekBindingImpl", bindingComponent, view);
            case R.layout.activity_device_function_slider:
                return create("activity_device_function_slider", "DeviceFunctionSliderBindingImpl", bindingComponent, view);
            case R.layout.activity_device_function_slider2:
                return create("activity_device_function_slider2", "DeviceFunctionSliderLargeBindingImpl", bindingComponent, view);
            case R.layout.activity_download:
                return create("activity_download", "DownloadBindingImpl", bindingComponent, view);
            case R.layout.activity_good_list:
                return create("activity_good_list", "GoodListBindingImpl", bindingComponent, view);
            case R.layout.activity_goods:
                return create("activity_goods", "AddGoodsBinding", bindingComponent, view);
            case R.layout.activity_input_imsi:
                return create("activity_input_imsi", "ImsiInputBindingImpl", bindingComponent, view);
            case R.layout.activity_locale_setting:
                return create("activity_locale_setting", "LocaleSettingBindingImpl", bindingComponent, view);
            case R.layout.activity_lock:
                return create("activity_lock", "LockBindingImpl", bindingComponent, view);
            case R.layout.activity_login:
                return create("activity_login", "LoginBindingImpl", bindingComponent, view);
            case R.layout.activity_match_password:
                return create("activity_match_password", "MatchPasswordBindingImpl", bindingComponent, view);
            case R.layout.activity_my_qrcode:
                return create("activity_my_qrcode", "MyQrcodeBindingImpl", bindingComponent, view);
            case R.layout.activity_oad:
                return create("activity_oad", "OadBindingImpl", bindingComponent, view);
            case R.layout.activity_oad_prepare:
                return create("activity_oad_prepare", "OadPrepareBindingImpl", bindingComponent, view);
            case R.layout.activity_personal_setting:
                return create("activity_personal_setting", "PersonalSettingBindingImpl", bindingComponent, view);
            case R.layout.activity_product_register:
                return create("activity_product_register", "ProductRegisterBindingImpl", bindingComponent, view);
            case R.layout.activity_qa:
                return create("activity_qa", "QaBindingImpl", bindingComponent, view);
            case R.layout.activity_qa2:
                return create("activity_qa2", "Qa2BindingImpl", bindingComponent, view);
            case R.layout.activity_remind_airport:
                return create("activity_remind_airport", "RemindAirportBindingImpl", bindingComponent, view);
            case R.layout.activity_remind_arrival:
                return create("activity_remind_arrival", "RemindArrivalBindingImpl", bindingComponent, view);
            case R.layout.activity_reset_password:
                return create("activity_reset_password", "ResetPasswordBindingImpl", bindingComponent, view);
            case R.layout.activity_safety_zone:
                return create("activity_safety_zone", "WifiBinding", bindingComponent, view);
            case R.layout.activity_set_password:
                return create("activity_set_password", "SetPasswordBindingImpl", bindingComponent, view);
            case R.layout.activity_setting:
                return create("activity_setting", "SwitchSettingsBindingImpl", bindingComponent, view);
            case R.layout.activity_sim_guide:
                return create("activity_sim_guide", "SimGuideBindingImpl", bindingComponent, view);
            case R.layout.activity_skytrek_detail:
                return create("activity_skytrek_detail", "SkytrekDetailBindingImpl", bindingComponent, view);
            case R.layout.activity_travel_goods_history:
                return create("activity_travel_goods_history", "ActivityTravelGoodsHistoryBindingImpl", bindingComponent, view);
            case R.layout.activity_travel_goods_history_detail:
                return create("activity_travel_goods_history_detail", "ActivityTravelGoodsHistoryDetailBindingImpl", bindingComponent, view);
            case R.layout.activity_upgrade:
                return create("activity_upgrade", "ActivityUpgradeBindingImpl", bindingComponent, view);
            case R.layout.activity_user_verify:
                return create("activity_user_verify", "ActivityUserVerifyBindingImpl", bindingComponent, view);
            case R.layout.activity_weigh:
                return create("activity_weigh", "ActivityWeighBindingImpl", bindingComponent, view);
            case R.layout.activity_weigh_guide_1:
                return create("activity_weigh_guide_1", "ActivityWeighGuide1BindingImpl", bindingComponent, view);
            case R.layout.activity_weigh_guide_2:
                return create("activity_weigh_guide_2", "ActivityWeighGuide2BindingImpl", bindingComponent, view);
            case R.layout.dialog_alarm:
                return create("dialog_alarm", "AlarmDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_battery:
                return create("dialog_battery", "BatteryDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_battery_low:
                return create("dialog_battery_low", "BatteryLowDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_device_version:
                return create("dialog_device_version", "DeviceVersionDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_fingerprint:
                return create("dialog_fingerprint", "FingerprintDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_input:
                return create("dialog_input", "InputDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_lost:
                return create("dialog_lost", "CloseImageBindingImpl", bindingComponent, view);
            case R.layout.dialog_no_location_reason:
                return create("dialog_no_location_reason", "DialogNoLocationReasonBindingImpl", bindingComponent, view);
            case R.layout.dialog_normal:
                return create("dialog_normal", "DialogNormalBindingImpl", bindingComponent, view);
            case R.layout.dialog_remind_airport:
                return create("dialog_remind_airport", "DialogRemindAirportBindingImpl", bindingComponent, view);
            case R.layout.dialog_remind_pay:
                return create("dialog_remind_pay", "DialogRemindPayBindingImpl", bindingComponent, view);
            case R.layout.dialog_remote:
                return create("dialog_remote", "DialogRemoteBindingImpl", bindingComponent, view);
            case R.layout.dialog_select_alert_mode:
                return create("dialog_select_alert_mode", "DialogSelectAlertModeBindingImpl", bindingComponent, view);
            case R.layout.dialog_select_distance:
                return create("dialog_select_distance", "DialogSelectDistanceBindingImpl", bindingComponent, view);
            case R.layout.dialog_switch_alarm:
                return create("dialog_switch_alarm", "SwitchAlarmDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_switch_arrival:
                return create("dialog_switch_arrival", "SwitchArrivalDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_title:
                return create("dialog_title", "TitleDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_yes:
                return create("dialog_yes", "YesDialogBindingImpl", bindingComponent, view);
            case R.layout.dialog_yes_or_no:
                return create("dialog_yes_or_no", "YesOrNoDialogBindingImpl", bindingComponent, view);
            case R.layout.fragment_login:
                return create("fragment_login", "FragmentLoginBindingImpl", bindingComponent, view);
            case R.layout.item_advertisement:
                return create("item_advertisement", "ItemAdvertisementBindingImpl", bindingComponent, view);
            case R.layout.item_check_goods:
                return create("item_check_goods", "ItemCheckGoodsBindingImpl", bindingComponent, view);
            case R.layout.item_device:
                return create("item_device", "ItemDeviceBindingImpl", bindingComponent, view);
            case R.layout.item_device_footer:
                return create("item_device_footer", "DeviceAddItemBinding", bindingComponent, view);
            case R.layout.item_function_grid1:
                return create("item_function_grid1", "FunctionGrid1CircleBinding", bindingComponent, view);
            case R.layout.item_function_grid2:
                return create("item_function_grid2", "FunctionGrid2ItemBinding", bindingComponent, view);
            case R.layout.item_function_row1:
                return create("item_function_row1", "FunctionRow1DetailBinding", bindingComponent, view);
            case R.layout.item_good_list:
                return create("item_good_list", "NameItemBindingImpl", bindingComponent, view);
            case R.layout.item_goods:
                return create("item_goods", "GoodsItemBindingImpl", bindingComponent, view);
            case R.layout.item_lost_record:
                return create("item_lost_record", "LostRecordItemBindingImpl", bindingComponent, view);
            case R.layout.item_payment:
                return create("item_payment", "PaymentItemBindingImpl", bindingComponent, view);
            case R.layout.item_payment_gateway:
                return create("item_payment_gateway", "PaymentGatewayItemBindingImpl", bindingComponent, view);
            case R.layout.item_safety_zone:
                return create("item_safety_zone", "SafetyZoneItemBindingImpl", bindingComponent, view);
            case R.layout.item_select_device:
                return create("item_select_device", "SwapItemBindingImpl", bindingComponent, view);
            case R.layout.item_travel_goods_history:
                return create("item_travel_goods_history", "TravelGoodsHistoryBindingImpl", bindingComponent, view);
            case R.layout.item_travel_goods_history_detail:
                return create("item_travel_goods_history_detail", "TravelGoodsHistoryDetailBindingImpl", bindingComponent, view);
            case R.layout.notification_control:
                return create("notification_control", "NotificationControlBindingImpl", bindingComponent, view);
            case R.layout.toast_device_lost:
                return create("toast_device_lost", "ToastDeviceLostBindingImpl", bindingComponent, view);
        }
        return null;
    }

    private static ViewDataBinding create(String layout, String bindingClass, DataBindingComponent bindingComponent, View view) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName(BINDING_PACKAGE + bindingClass)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class " + bindingClass + " for layout " + layout, e);
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // The binding classes use literal BR ids; 28 is the view model in most of them.
        return id == 0 ? "_all" : null;
    }
}
