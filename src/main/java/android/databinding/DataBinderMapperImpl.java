/*
 * Turns an inflated layout's root view into that layout's binding object. getDataBinder picks a
 * case by the layout id, checks that the root view's tag names the same layout, and constructs the
 * matching class from com.elmedex.binding with the caller's component and view. It keeps no state
 * between calls, so each call depends only on its arguments. A wrong or absent tag on a known
 * layout throws IllegalArgumentException, and a layout id with no case gives null.
 * convertBrIdToString gives a name only for the BR id 0.
 */
package android.databinding;

import android.view.View;

import com.elmedex.R;
import com.elmedex.binding.ActivityTravelGoodsHistoryBindingImpl;
import com.elmedex.binding.ActivityTravelGoodsHistoryDetailBindingImpl;
import com.elmedex.binding.ActivityUpgradeBindingImpl;
import com.elmedex.binding.ActivityUserVerifyBindingImpl;
import com.elmedex.binding.ActivityWeighBindingImpl;
import com.elmedex.binding.ActivityWeighGuide1BindingImpl;
import com.elmedex.binding.ActivityWeighGuide2BindingImpl;
import com.elmedex.binding.AddGoodsBinding;
import com.elmedex.binding.AlarmDialogBindingImpl;
import com.elmedex.binding.BatteryDialogBindingImpl;
import com.elmedex.binding.BatteryLowDialogBindingImpl;
import com.elmedex.binding.CloseImageBindingImpl;
import com.elmedex.binding.DeviceAddItemBinding;
import com.elmedex.binding.DeviceDetailBinding;
import com.elmedex.binding.DeviceFunctionSkytrekBindingImpl;
import com.elmedex.binding.DeviceFunctionSliderBindingImpl;
import com.elmedex.binding.DeviceFunctionSliderLargeBindingImpl;
import com.elmedex.binding.DeviceVersionDialogBindingImpl;
import com.elmedex.binding.DialogNoLocationReasonBindingImpl;
import com.elmedex.binding.DialogNormalBindingImpl;
import com.elmedex.binding.DialogRemindAirportBindingImpl;
import com.elmedex.binding.DialogRemindPayBindingImpl;
import com.elmedex.binding.DialogRemoteBindingImpl;
import com.elmedex.binding.DialogSelectAlertModeBindingImpl;
import com.elmedex.binding.DialogSelectDistanceBindingImpl;
import com.elmedex.binding.DownloadBindingImpl;
import com.elmedex.binding.FingerprintDialogBindingImpl;
import com.elmedex.binding.FragmentLoginBindingImpl;
import com.elmedex.binding.FunctionGrid1CircleBinding;
import com.elmedex.binding.FunctionGrid2ItemBinding;
import com.elmedex.binding.FunctionRow1DetailBinding;
import com.elmedex.binding.GoodListBindingImpl;
import com.elmedex.binding.GoodsItemBindingImpl;
import com.elmedex.binding.ImsiInputBindingImpl;
import com.elmedex.binding.InputDialogBindingImpl;
import com.elmedex.binding.ItemAdvertisementBindingImpl;
import com.elmedex.binding.ItemCheckGoodsBindingImpl;
import com.elmedex.binding.ItemDeviceBindingImpl;
import com.elmedex.binding.LocaleSettingBindingImpl;
import com.elmedex.binding.LockBindingImpl;
import com.elmedex.binding.LoginBindingImpl;
import com.elmedex.binding.LostRecordItemBindingImpl;
import com.elmedex.binding.MatchPasswordBindingImpl;
import com.elmedex.binding.MyQrcodeBindingImpl;
import com.elmedex.binding.NameItemBindingImpl;
import com.elmedex.binding.NotificationControlBindingImpl;
import com.elmedex.binding.OadBindingImpl;
import com.elmedex.binding.OadPrepareBindingImpl;
import com.elmedex.binding.PaymentGatewayItemBindingImpl;
import com.elmedex.binding.PaymentItemBindingImpl;
import com.elmedex.binding.PersonalSettingBindingImpl;
import com.elmedex.binding.ProductRegisterBindingImpl;
import com.elmedex.binding.Qa2BindingImpl;
import com.elmedex.binding.QaBindingImpl;
import com.elmedex.binding.RemindAirportBindingImpl;
import com.elmedex.binding.RemindArrivalBindingImpl;
import com.elmedex.binding.ResetPasswordBindingImpl;
import com.elmedex.binding.SafetyZoneItemBindingImpl;
import com.elmedex.binding.SetPasswordBindingImpl;
import com.elmedex.binding.SimGuideBindingImpl;
import com.elmedex.binding.SkytrekDetailBindingImpl;
import com.elmedex.binding.StatusBinding;
import com.elmedex.binding.SwapItemBindingImpl;
import com.elmedex.binding.SwitchAlarmDialogBindingImpl;
import com.elmedex.binding.SwitchArrivalDialogBindingImpl;
import com.elmedex.binding.SwitchSettingsBindingImpl;
import com.elmedex.binding.TitleDialogBindingImpl;
import com.elmedex.binding.ToastDeviceLostBindingImpl;
import com.elmedex.binding.TravelEditBindingImpl;
import com.elmedex.binding.TravelGoodsHistoryBindingImpl;
import com.elmedex.binding.TravelGoodsHistoryDetailBindingImpl;
import com.elmedex.binding.WifiBinding;
import com.elmedex.binding.YesDialogBindingImpl;
import com.elmedex.binding.YesOrNoDialogBindingImpl;

/**
 * The app's layout-to-binding mapper, which the data binding compiler generates in a real build:
 * for each layout with a binding class, the binding made for its inflated root, whose tag must be
 * "layout/<name>_0". The binding classes are hand-kept in com.elmedex.binding, several under other
 * names than their layouts'.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Two checks decide the result, in order. The layout id picks the case, and the tag must then
     * equal that layout's "layout/<name>_0" string. On a match, a new binding object is built on
     * every call, with bindingComponent passed through unchanged. Nothing is cached, so binding
     * the same view twice gives two separate objects. A known layout with the wrong tag throws. An
     * unknown layout id returns null and never throws, whatever the tag is. Adding a layout means
     * adding both its case and its tag string, and the two names must agree.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is read once, before the switch, so every case tests the same value. It is typed
        // as Object, and each case calls equals on the string literal rather than on the tag. A
        // null tag is therefore compared without a NullPointerException and simply fails to match.
        // A tag that is not a String, or that only looks like the expected text, also fails and
        // leads to the throw.
        final Object tag = view.getTag();
        // Case labels must be compile-time constants. R.layout fields are final only in an
        // application module, so this switch compiles here but would not in a library module.
        // Every case either returns or throws, so no case falls through into the next one.
        switch (layoutId) {
            // activity_activate is built as StatusBinding, a class whose name shares nothing with
            // the layout's. A search by layout name will not find this pairing, so renaming either
            // side means editing this case by hand.
            case R.layout.activity_activate:
                if ("layout/activity_activate_0".equals(tag)) {
                    return new StatusBinding(bindingComponent, view);
                }
                // The message names the expected layout and includes the tag as received, for
                // example "Received: null" when the root has no tag. A view inflated from another
                // layout, or a root whose tag was later replaced with setTag, ends up here. Only
                // the exact "_0" form is accepted, so a tag with any other suffix or folder prefix
                // also throws.
                throw new IllegalArgumentException("The tag for activity_activate is invalid. Received: " + tag);
            case R.layout.activity_check_goods:
                if ("layout/activity_check_goods_0".equals(tag)) {
                    // activity_check_goods is built as TravelEditBindingImpl, whose name does not
                    // follow the layout's. Any change to either name has to be made in this case
                    // as well.
                    return new TravelEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_check_goods is invalid. Received: " + tag);
            case R.layout.activity_device_function:
                if ("layout/activity_device_function_0".equals(tag)) {
                    // activity_device_function maps to DeviceDetailBinding. This is one of the
                    // non-Impl classes that the mapper constructs directly, like StatusBinding,
                    // AddGoodsBinding and WifiBinding.
                    return new DeviceDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_function is invalid. Received: " + tag);
            // The three activity_device_function variants each have their own case and class:
            // skytrek, slider and slider2. A view from one of these layouts never gets another
            // variant's binding, because each case checks its own tag.
            case R.layout.activity_device_function_skytrek:
                if ("layout/activity_device_function_skytrek_0".equals(tag)) {
                    return new DeviceFunctionSkytrekBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_function_skytrek is invalid. Received: " + tag);
            case R.layout.activity_device_function_slider:
                if ("layout/activity_device_function_slider_0".equals(tag)) {
                    return new DeviceFunctionSliderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_function_slider is invalid. Received: " + tag);
            case R.layout.activity_device_function_slider2:
                if ("layout/activity_device_function_slider2_0".equals(tag)) {
                    // activity_device_function_slider2 is built as
                    // DeviceFunctionSliderLargeBindingImpl, so the "2" in the layout name does not
                    // appear in the class name. It is distinct from the plain slider case above,
                    // which builds DeviceFunctionSliderBindingImpl.
                    return new DeviceFunctionSliderLargeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_function_slider2 is invalid. Received: " + tag);
            case R.layout.activity_download:
                if ("layout/activity_download_0".equals(tag)) {
                    return new DownloadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
            case R.layout.activity_good_list:
                if ("layout/activity_good_list_0".equals(tag)) {
                    return new GoodListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_good_list is invalid. Received: " + tag);
            case R.layout.activity_goods:
                if ("layout/activity_goods_0".equals(tag)) {
                    // activity_goods is built as AddGoodsBinding. It is unrelated to item_goods,
                    // which builds GoodsItemBindingImpl, and to activity_good_list, which builds
                    // GoodListBindingImpl.
                    return new AddGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_goods is invalid. Received: " + tag);
            case R.layout.activity_input_imsi:
                if ("layout/activity_input_imsi_0".equals(tag)) {
                    // activity_input_imsi is built as ImsiInputBindingImpl, with the words of the
                    // layout name in reverse order in the class name.
                    return new ImsiInputBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_input_imsi is invalid. Received: " + tag);
            case R.layout.activity_locale_setting:
                if ("layout/activity_locale_setting_0".equals(tag)) {
                    return new LocaleSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_locale_setting is invalid. Received: " + tag);
            case R.layout.activity_lock:
                if ("layout/activity_lock_0".equals(tag)) {
                    return new LockBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
            case R.layout.activity_login:
                // activity_login builds LoginBindingImpl, while fragment_login further down builds
                // FragmentLoginBindingImpl. These are two separate layouts with separate tags and
                // classes, and the two must not be swapped.
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case R.layout.activity_match_password:
                if ("layout/activity_match_password_0".equals(tag)) {
                    return new MatchPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_match_password is invalid. Received: " + tag);
            case R.layout.activity_my_qrcode:
                if ("layout/activity_my_qrcode_0".equals(tag)) {
                    return new MyQrcodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_qrcode is invalid. Received: " + tag);
            case R.layout.activity_oad:
                if ("layout/activity_oad_0".equals(tag)) {
                    return new OadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_oad is invalid. Received: " + tag);
            case R.layout.activity_oad_prepare:
                if ("layout/activity_oad_prepare_0".equals(tag)) {
                    return new OadPrepareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_oad_prepare is invalid. Received: " + tag);
            case R.layout.activity_personal_setting:
                if ("layout/activity_personal_setting_0".equals(tag)) {
                    return new PersonalSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
            case R.layout.activity_product_register:
                if ("layout/activity_product_register_0".equals(tag)) {
                    return new ProductRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_register is invalid. Received: " + tag);
            case R.layout.activity_qa:
                if ("layout/activity_qa_0".equals(tag)) {
                    // activity_qa and activity_qa2 are separate layouts with separate classes,
                    // QaBindingImpl and Qa2BindingImpl. Each checks its own tag, so a root tagged
                    // for qa2 is rejected by the qa case.
                    return new QaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_qa is invalid. Received: " + tag);
            case R.layout.activity_qa2:
                if ("layout/activity_qa2_0".equals(tag)) {
                    return new Qa2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_qa2 is invalid. Received: " + tag);
            case R.layout.activity_remind_airport:
                if ("layout/activity_remind_airport_0".equals(tag)) {
                    // activity_remind_airport builds RemindAirportBindingImpl, while
                    // dialog_remind_airport further down builds DialogRemindAirportBindingImpl.
                    // The two names differ only by the Dialog prefix, and the classes are not
                    // interchangeable.
                    return new RemindAirportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_remind_airport is invalid. Received: " + tag);
            case R.layout.activity_remind_arrival:
                if ("layout/activity_remind_arrival_0".equals(tag)) {
                    return new RemindArrivalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_remind_arrival is invalid. Received: " + tag);
            case R.layout.activity_reset_password:
                if ("layout/activity_reset_password_0".equals(tag)) {
                    return new ResetPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
            case R.layout.activity_safety_zone:
                if ("layout/activity_safety_zone_0".equals(tag)) {
                    // activity_safety_zone is built as WifiBinding, a name unrelated to the
                    // layout's. The item_safety_zone layout, by contrast, maps to
                    // SafetyZoneItemBindingImpl.
                    return new WifiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_safety_zone is invalid. Received: " + tag);
            case R.layout.activity_set_password:
                if ("layout/activity_set_password_0".equals(tag)) {
                    return new SetPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
            case R.layout.activity_setting:
                if ("layout/activity_setting_0".equals(tag)) {
                    // activity_setting is built as SwitchSettingsBindingImpl. It is unrelated to
                    // activity_personal_setting and activity_locale_setting above, which have
                    // their own cases and classes.
                    return new SwitchSettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case R.layout.activity_sim_guide:
                if ("layout/activity_sim_guide_0".equals(tag)) {
                    return new SimGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sim_guide is invalid. Received: " + tag);
            case R.layout.activity_skytrek_detail:
                if ("layout/activity_skytrek_detail_0".equals(tag)) {
                    return new SkytrekDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_skytrek_detail is invalid. Received: " + tag);
            case R.layout.activity_travel_goods_history:
                if ("layout/activity_travel_goods_history_0".equals(tag)) {
                    // activity_travel_goods_history builds ActivityTravelGoodsHistoryBindingImpl,
                    // which keeps the Activity prefix. The item_travel_goods_history layout builds
                    // TravelGoodsHistoryBindingImpl without that prefix. The two class names are
                    // close enough to confuse, so it is worth checking which one a change is meant
                    // to touch.
                    return new ActivityTravelGoodsHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_travel_goods_history is invalid. Received: " + tag);
            case R.layout.activity_travel_goods_history_detail:
                if ("layout/activity_travel_goods_history_detail_0".equals(tag)) {
                    // The detail layouts follow the same split as the history layouts. The
                    // activity layout builds ActivityTravelGoodsHistoryDetailBindingImpl, and
                    // item_travel_goods_history_detail builds TravelGoodsHistoryDetailBindingImpl.
                    return new ActivityTravelGoodsHistoryDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_travel_goods_history_detail is invalid. Received: " + tag);
            case R.layout.activity_upgrade:
                if ("layout/activity_upgrade_0".equals(tag)) {
                    return new ActivityUpgradeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
            case R.layout.activity_user_verify:
                if ("layout/activity_user_verify_0".equals(tag)) {
                    return new ActivityUserVerifyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_verify is invalid. Received: " + tag);
            case R.layout.activity_weigh:
                if ("layout/activity_weigh_0".equals(tag)) {
                    return new ActivityWeighBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_weigh is invalid. Received: " + tag);
            case R.layout.activity_weigh_guide_1:
                // The tag is the layout name followed by "_0", even when the name already ends in
                // a digit. For example, activity_weigh_guide_1 gives
                // "layout/activity_weigh_guide_1_0", and guide_2 gives
                // "layout/activity_weigh_guide_2_0". Each guide step has its own case and its own
                // class.
                if ("layout/activity_weigh_guide_1_0".equals(tag)) {
                    return new ActivityWeighGuide1BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_weigh_guide_1 is invalid. Received: " + tag);
            case R.layout.activity_weigh_guide_2:
                if ("layout/activity_weigh_guide_2_0".equals(tag)) {
                    return new ActivityWeighGuide2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_weigh_guide_2 is invalid. Received: " + tag);
            case R.layout.dialog_alarm:
                if ("layout/dialog_alarm_0".equals(tag)) {
                    // The dialog_ layouts mostly map to classes with a Dialog-based name, in one
                    // of two forms. Some put Dialog last, such as AlarmDialogBindingImpl and
                    // BatteryDialogBindingImpl. Others keep the DialogXxx order, such as
                    // DialogNormalBindingImpl and DialogRemoteBindingImpl. dialog_lost is the
                    // exception below.
                    return new AlarmDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_alarm is invalid. Received: " + tag);
            case R.layout.dialog_battery:
                if ("layout/dialog_battery_0".equals(tag)) {
                    return new BatteryDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_battery is invalid. Received: " + tag);
            case R.layout.dialog_battery_low:
                if ("layout/dialog_battery_low_0".equals(tag)) {
                    // dialog_battery_low has its own case and builds BatteryLowDialogBindingImpl,
                    // separate from dialog_battery's BatteryDialogBindingImpl.
                    return new BatteryLowDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_battery_low is invalid. Received: " + tag);
            case R.layout.dialog_device_version:
                if ("layout/dialog_device_version_0".equals(tag)) {
                    return new DeviceVersionDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_device_version is invalid. Received: " + tag);
            case R.layout.dialog_fingerprint:
                if ("layout/dialog_fingerprint_0".equals(tag)) {
                    return new FingerprintDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fingerprint is invalid. Received: " + tag);
            case R.layout.dialog_input:
                if ("layout/dialog_input_0".equals(tag)) {
                    return new InputDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
            case R.layout.dialog_lost:
                if ("layout/dialog_lost_0".equals(tag)) {
                    // dialog_lost is built as CloseImageBindingImpl, the one dialog layout whose
                    // class name has no Dialog and does not echo the layout name.
                    return new CloseImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lost is invalid. Received: " + tag);
            case R.layout.dialog_no_location_reason:
                if ("layout/dialog_no_location_reason_0".equals(tag)) {
                    return new DialogNoLocationReasonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_no_location_reason is invalid. Received: " + tag);
            case R.layout.dialog_normal:
                if ("layout/dialog_normal_0".equals(tag)) {
                    return new DialogNormalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
            case R.layout.dialog_remind_airport:
                if ("layout/dialog_remind_airport_0".equals(tag)) {
                    return new DialogRemindAirportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_remind_airport is invalid. Received: " + tag);
            case R.layout.dialog_remind_pay:
                if ("layout/dialog_remind_pay_0".equals(tag)) {
                    return new DialogRemindPayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_remind_pay is invalid. Received: " + tag);
            case R.layout.dialog_remote:
                if ("layout/dialog_remote_0".equals(tag)) {
                    return new DialogRemoteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_remote is invalid. Received: " + tag);
            case R.layout.dialog_select_alert_mode:
                if ("layout/dialog_select_alert_mode_0".equals(tag)) {
                    return new DialogSelectAlertModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_alert_mode is invalid. Received: " + tag);
            case R.layout.dialog_select_distance:
                if ("layout/dialog_select_distance_0".equals(tag)) {
                    return new DialogSelectDistanceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_distance is invalid. Received: " + tag);
            case R.layout.dialog_switch_alarm:
                if ("layout/dialog_switch_alarm_0".equals(tag)) {
                    // The two dialog_switch_ layouts build SwitchAlarmDialogBindingImpl and
                    // SwitchArrivalDialogBindingImpl. Both are unrelated to activity_setting's
                    // SwitchSettingsBindingImpl despite the shared Switch prefix.
                    return new SwitchAlarmDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_switch_alarm is invalid. Received: " + tag);
            case R.layout.dialog_switch_arrival:
                if ("layout/dialog_switch_arrival_0".equals(tag)) {
                    return new SwitchArrivalDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_switch_arrival is invalid. Received: " + tag);
            case R.layout.dialog_title:
                if ("layout/dialog_title_0".equals(tag)) {
                    return new TitleDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_title is invalid. Received: " + tag);
            case R.layout.dialog_yes:
                if ("layout/dialog_yes_0".equals(tag)) {
                    // dialog_yes and dialog_yes_or_no are separate layouts. Here
                    // YesDialogBindingImpl is built, and the next case builds
                    // YesOrNoDialogBindingImpl.
                    return new YesDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_yes is invalid. Received: " + tag);
            case R.layout.dialog_yes_or_no:
                if ("layout/dialog_yes_or_no_0".equals(tag)) {
                    return new YesOrNoDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_yes_or_no is invalid. Received: " + tag);
            case R.layout.fragment_login:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            case R.layout.item_advertisement:
                if ("layout/item_advertisement_0".equals(tag)) {
                    return new ItemAdvertisementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_advertisement is invalid. Received: " + tag);
            case R.layout.item_check_goods:
                if ("layout/item_check_goods_0".equals(tag)) {
                    return new ItemCheckGoodsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_check_goods is invalid. Received: " + tag);
            case R.layout.item_device:
                if ("layout/item_device_0".equals(tag)) {
                    return new ItemDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
            case R.layout.item_device_footer:
                if ("layout/item_device_footer_0".equals(tag)) {
                    // item_device_footer is built as DeviceAddItemBinding. It is a different class
                    // from item_device's ItemDeviceBindingImpl, even though both may be inflated
                    // for the same list.
                    return new DeviceAddItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_footer is invalid. Received: " + tag);
            case R.layout.item_function_grid1:
                if ("layout/item_function_grid1_0".equals(tag)) {
                    // Each item_function_ layout maps to a non-Impl class with its own suffix.
                    // item_function_grid1 builds FunctionGrid1CircleBinding, grid2 builds
                    // FunctionGrid2ItemBinding, and row1 builds FunctionRow1DetailBinding.
                    return new FunctionGrid1CircleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_function_grid1 is invalid. Received: " + tag);
            case R.layout.item_function_grid2:
                if ("layout/item_function_grid2_0".equals(tag)) {
                    return new FunctionGrid2ItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_function_grid2 is invalid. Received: " + tag);
            case R.layout.item_function_row1:
                if ("layout/item_function_row1_0".equals(tag)) {
                    return new FunctionRow1DetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_function_row1 is invalid. Received: " + tag);
            case R.layout.item_good_list:
                if ("layout/item_good_list_0".equals(tag)) {
                    // item_good_list is built as NameItemBindingImpl. activity_good_list above
                    // builds GoodListBindingImpl, so the two good_list layouts do not share a
                    // naming pattern.
                    return new NameItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_good_list is invalid. Received: " + tag);
            case R.layout.item_goods:
                if ("layout/item_goods_0".equals(tag)) {
                    return new GoodsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
            case R.layout.item_lost_record:
                if ("layout/item_lost_record_0".equals(tag)) {
                    return new LostRecordItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_lost_record is invalid. Received: " + tag);
            case R.layout.item_payment:
                if ("layout/item_payment_0".equals(tag)) {
                    return new PaymentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
            case R.layout.item_payment_gateway:
                if ("layout/item_payment_gateway_0".equals(tag)) {
                    return new PaymentGatewayItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_gateway is invalid. Received: " + tag);
            case R.layout.item_safety_zone:
                if ("layout/item_safety_zone_0".equals(tag)) {
                    // item_safety_zone builds SafetyZoneItemBindingImpl, which follows the layout
                    // name, unlike activity_safety_zone's WifiBinding.
                    return new SafetyZoneItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_safety_zone is invalid. Received: " + tag);
            case R.layout.item_select_device:
                if ("layout/item_select_device_0".equals(tag)) {
                    // item_select_device is built as SwapItemBindingImpl, whose name does not
                    // follow the layout's.
                    return new SwapItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_select_device is invalid. Received: " + tag);
            case R.layout.item_travel_goods_history:
                if ("layout/item_travel_goods_history_0".equals(tag)) {
                    return new TravelGoodsHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_goods_history is invalid. Received: " + tag);
            case R.layout.item_travel_goods_history_detail:
                if ("layout/item_travel_goods_history_detail_0".equals(tag)) {
                    return new TravelGoodsHistoryDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_goods_history_detail is invalid. Received: " + tag);
            case R.layout.notification_control:
                if ("layout/notification_control_0".equals(tag)) {
                    // notification_control and toast_device_lost are the only cases here whose
                    // layouts start with neither activity_, dialog_, fragment_ nor item_. Their
                    // classes follow the layout names.
                    return new NotificationControlBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_control is invalid. Received: " + tag);
            case R.layout.toast_device_lost:
                if ("layout/toast_device_lost_0".equals(tag)) {
                    return new ToastDeviceLostBindingImpl(bindingComponent, view);
                }
                // This is the last case, and like every other case it throws rather than falling
                // through. Control can only reach the return below when layoutId matched no case
                // at all.
                throw new IllegalArgumentException("The tag for toast_device_lost is invalid. Received: " + tag);
        }
        // This is reached only for a layout id that has no case, such as a layout with no binding
        // class. The result is null rather than an exception, so callers must check for null, and
        // an unknown id never triggers a tag check.
        return null;
    }

    /**
     * Only the BR id 0 gives a name, "_all". Any other id, such as 1 or 5, returns null, so text
     * built from these names shows null for every specific property.
     */
    @Override
    public String convertBrIdToString(int id) {
        // The binding classes use literal BR ids; only 0 (every property) has a fixed name.
        return id == 0 ? "_all" : null;
    }
}
