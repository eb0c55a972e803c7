/*
 * Backs one device row. The constructor gets repositories from the application component, derives
 * the image URL and the shown name, wires click and long click on the parent layout, and sets up a
 * two-page ViewPager. A click may first warn about a low luggage battery, then loads the device
 * and either opens its detail screen or reports it unregistered. A long click opens a rename
 * dialog. Swiping to page 1 turns anti-loss on and page 0 turns it off; each change reports usage
 * and updates the beacon service.
 */
package com.elmedex.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ToastUtils;
import com.elmedex.view.activity.DeviceFunctionActivity;
import com.elmedex.view.adapter.ShowcasePagerAdapter;
import com.elmedex.view.custom.RoundRelativeLayout;
import com.elmedex.view.fragment.DeviceListFragment;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

public class DeviceItemViewModel extends android.databinding.BaseObservable {
    private Activity activity;
    private DevicePreferences usageRepository;
    private DeviceSyncManager beaconService;
    public ObservableField<String> deviceImageUrl;
    public ObservableField<String> deviceName;
    private DeviceListFragment deviceListFragment;
    private DeviceEntity device;
    private DeviceRepository deviceRepository;
    private ViewPager viewPager;

    public DeviceItemViewModel(final DeviceEntity device, DeviceListFragment fragment, ViewPager pager, RoundRelativeLayout parentLayout) {
        this.deviceListFragment = fragment;
        this.activity = fragment.getActivity();
        this.device = device;
        this.viewPager = pager;
        deviceRepository = AntilossApplication.from(activity).getComponent().getDeviceRepository();
        beaconService = AntilossApplication.from(activity).getComponent().getBeaconService();
        usageRepository = AntilossApplication.from(activity).getComponent().getUsageRepository();

        // The image URL is the resource URL plus /device.png, so a resource URL ending in /r gives
        // /r/device.png.
        deviceImageUrl = new ObservableField<>(device.getResourceUrl() + "/device.png");
        // Shown name: empty if the list name or the model name is empty. Otherwise it is the list
        // name while the name still equals the model name, and the custom name after that. For
        // example, model X1 with name X1 shows the list name, and name My bag shows My bag.
        if (TextUtils.isEmpty(device.getListName()) || TextUtils.isEmpty(device.getModelName())) {
            deviceName = new ObservableField<>("");
        } else {
            if (device.getModelName().equals(device.getName())) {
                deviceName = new ObservableField<>(device.getListName());
            } else {
                deviceName = new ObservableField<>(device.getName());
            }
        }

        // Both handlers ignore the clicked view and pass the layout on instead.
        parentLayout.setOnClickListener(view -> onLayoutClick(parentLayout, view));
        parentLayout.setOnLongClickListener(view -> onLayoutLongClick(parentLayout, view));
        setupPager();
    }

    private void onLayoutClick(RoundRelativeLayout parentLayout, View view) {
        onBatteryClick(parentLayout);
    }

    private boolean onLayoutLongClick(RoundRelativeLayout parentLayout, View view) {
        return onNameClick(parentLayout);
    }

    /**
     * Only luggage devices below 40 percent estimated battery show a warning first, and the load
     * then waits for the dialog callback, which loads whatever it is passed. So 39 percent shows
     * the dialog, while 40 goes straight on.
     */
    public void onBatteryClick(View view) {
        if (Device.Brand.isLuggage(device)) {
            final int batteryPercent = CommonUtils.estimateBatteryPercent(device);

            if (batteryPercent < 40) {
                DialogHelper.showPositiveDialog(
                        activity,
                        activity.getResources().getString(R.string.luggage_battery_low),
                        activity.getResources().getString(R.string.luggage_battery_low_ok),
                        true,
                        this::onAlarmPromptConfirmed);
                return;
            }
        }
        loadDeviceStatus();
    }

    private void onAlarmPromptConfirmed(boolean checked) {
        loadDeviceStatus();
    }

    public boolean onNameClick(View view) {
        DialogHelper.showInputDialog(activity,
                activity.getString(R.string.custom_device_name_title),
                activity.getString(R.string.custom_device_name_cancel),
                activity.getString(R.string.custom_device_name_confirm),
                activity.getString(R.string.custom_device_name_input),
                this::saveDeviceName
        );
        return true;
    }

    private void saveDeviceName(final String name) {
        // Accepts 1 to 20 characters; a 21-character name shows the invalid toast and changes
        // nothing.
        if (name.length() < 1 || name.length() > 20) {
            ToastUtils.showToast(activity, activity.getString(R.string.custom_device_name_invalid));
            return;
        }

        // The name is set on the in-memory entity before the update, so it stays changed even if
        // the update fails.
        device.setName(name);
        // A success sends the refresh broadcast; errors are only logged.
        deviceRepository.updateDevice(device).b(this::sendRefreshBroadcast, (rx.d.c_2<Throwable>) Timber::e);
    }

    private void sendRefreshBroadcast(DeviceEntity deviceEntity) {
        activity.sendBroadcast(new Intent("com.elmedex.antiloss.BroadcastReceiver.ACTION_REFRESH_DEVICE_UI_IF_NEED"));
    }

    private void loadDeviceStatus() {
        // The throttle is checked here, so both the direct click path and the post-dialog path are
        // limited by it.
        if (!ClickThrottle.isClickAllowed()) return;

        deviceRepository.findDevice(device)
                .a(rx.a.b.a_2.a())
                .b(this::openDeviceDetail, (rx.d.c_2<Throwable>) Timber::e);
    }

    private void openDeviceDetail(DeviceEntity d) {
        // Registered devices open DeviceFunctionActivity under request code 10002; otherwise the
        // fragment is told, if there is one.
        if (d.isRegistered()) {
            activity.startActivityForResult(DeviceFunctionActivity.createIntent(activity, d), 10002);
        } else {
            if (deviceListFragment != null) {
                deviceListFragment.onDeviceNotRegistered();
            }
        }
    }

    private void setupPager() {
        viewPager.setAdapter(new ShowcasePagerAdapter(activity, this::onPagerRefresh));
        // Page 1 stands for anti-loss on and page 0 for off, so the pager opens on the stored
        // state. The listener is added after this call, so this does not trigger it.
        viewPager.setCurrentItem(device.isAntilostEnabled() ? 1 : 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 1 counts as off. The flag guards mean that only a real
                // change updates the entity and the alarm.
                if (position == 1) {
                    if (!device.isAntilostEnabled()) {
                        device.setAntilostEnabled(true);
                        updateAntilostAlarm(true);
                    }
                } else {
                    if (device.isAntilostEnabled()) {
                        device.setAntilostEnabled(false);
                        updateAntilostAlarm(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onPagerRefresh() {
        // The adapter's refresh callback reuses the click path, with the pager passed as the view.
        onBatteryClick(viewPager);
    }

    private void updateAntilostAlarm(final boolean remindOnOff) {
        Timber.d("on swipe onOffAlarm");
        try {
            if (remindOnOff) {
                // Turning on reports antilossMiddle for MIDDLE distance and antilossLong for any
                // other distance; turning off reports antilossOff.
                deviceRepository.reportUsageForAddress(device.getDistance() == Device.Distance.MIDDLE
                        ? UsageEvent.antilossMiddle : UsageEvent.antilossLong, device.getAddress());
            } else {
                deviceRepository.reportUsageForAddress(UsageEvent.antilossOff, device.getAddress());
            }
            // The beacon update runs after the usage report, and its outcome is only logged.
            beaconService.setAntilostEnabled(device, remindOnOff)
                    .b(DeviceItemViewModel::onAlarmUpdated, DeviceItemViewModel::onAlarmUpdateError);
        } catch (Exception e) {
            // Exceptions thrown while making either call are logged here; errors from the returned
            // stream go to onAlarmUpdateError instead.
            Timber.e(e.getMessage());
        }
    }

    private static void onAlarmUpdated(DeviceEntity deviceEntity) {
        Timber.e("update db onOffAlarm success");
    }

    private static void onAlarmUpdateError(Throwable t) {
        Timber.e(t, "update db onOffAlarm error");
    }
}
