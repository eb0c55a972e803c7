/*
 * Shows the user's active tags in a swipe-to-refresh list and keeps that list current. Two
 * broadcast receivers, registered in onCreate, reload the list when a device's connection state
 * changes or when a UI refresh is requested. onResume and swipe gestures reload it too. Each
 * reload refills the one devices list that the adapter was built on. When the view is created,
 * every stored device that is not registered is removed through the sync manager, and each
 * finished removal triggers another reload. The receivers, the executor and the subscriptions are
 * released in onDestroy.
 */
package com.elmedex.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.DeviceRepository;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.view.adapter.DeviceListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DeviceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_USER_KEY = "ARG_USER";

    /**
     * Filled by the generated view binding when onCreateView binds the layout; null before that.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mListDevice;

    private ExecutorService executor;
    private DeviceListAdapter deviceAdapter;

    private CompositeSubscription subscriptions;
    private DeviceRepository dataComponent;

    private DeviceSyncManager beaconManager;

    private UserSessionStore deviceStore;

    private FirmwareUpdater beaconService;

    /**
     * Last known connection state per device address, kept only to drop repeated broadcasts that
     * carry no change.
     */
    private Map<String, Device.ConnectionState> connectionStates = new HashMap<>();

    /**
     * The same list instance is handed to deviceAdapter in onCreate, so showDeviceList must refill
     * it in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<DeviceEntity> devices;

    private BroadcastReceiver connectionStateReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.device_connection_state_changed")) {
                String address = intent.getStringExtra("device_macaddress");
                Device.ConnectionState state = (Device.ConnectionState) intent.getSerializableExtra("device_state");

                Timber.d("Device (%s) connection state changed to %s", address, state.name());

                // Reloads only when the address is new or its state differs from the stored one.
                // For example, two broadcasts with the same state for one address cause a single
                // reload.
                if (!connectionStates.containsKey(address)
                        || (connectionStates.containsKey(address) && connectionStates.get(address) != state)) {
                    connectionStates.put(address, state);
                    refreshDeviceList();
                }
            }
        }
    };

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.ACTION_REFRESH_DEVICE_UI_IF_NEED")) {
                refreshDeviceList();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so that onRefresh can clear it and onDestroy can unsubscribe it.
        subscriptions = new CompositeSubscription();

        dataComponent = AntilossApplication.from(getActivity()).getComponent().deviceRepository();
        beaconManager = AntilossApplication.from(getActivity()).getComponent().deviceSyncManager();
        deviceStore = AntilossApplication.from(getActivity()).getComponent().userSessionStore();
        beaconService = AntilossApplication.from(getActivity()).getComponent().firmwareUpdater();

        executor = Executors.newSingleThreadExecutor();
        devices = new ArrayList<>();
        // The adapter receives this fragment and the shared devices list, which is empty until the
        // first load delivers.
        deviceAdapter = new DeviceListAdapter(this, devices);

        // Both receivers are registered on the activity for the fragment's whole life, so
        // broadcasts reload the list even while its view is not on screen.
        getActivity().registerReceiver(connectionStateReceiver,
                new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_connection_state_changed"));
        getActivity().registerReceiver(refreshReceiver,
                new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.ACTION_REFRESH_DEVICE_UI_IF_NEED"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.hn_orange);
        setupRecyclerView();
        // Starts the removal of unregistered devices once per view creation; each completed
        // removal calls onRefresh.
        isFragmentAttached();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment comes back to the foreground, so changes made on other
        // screens appear.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity the receivers were registered on in onCreate.
        CommonUtils.unregisterReceiverSafely(getActivity(), connectionStateReceiver);
        CommonUtils.unregisterReceiverSafely(getActivity(), refreshReceiver);

        super.onDestroy();

        executor.shutdown();
        subscriptions.unsubscribe();
    }

    @Override
    public void onRefresh() {
        // clear() drops the current subscriptions but leaves the composite usable for later ones,
        // unlike the unsubscribe() in onDestroy.
        subscriptions.clear();
        refreshDeviceList();
    }

    private void setupRecyclerView() {
        mListDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListDevice.setHasFixedSize(true);
        mListDevice.setAdapter(deviceAdapter);
    }

    private void refreshDeviceList() {
        // Loads the active devices and hands them to showDeviceList; errors are only logged. The
        // swipe indicator is stopped as soon as the load is started, not when it delivers.
        dataComponent.loadActiveDevices()
                .R()
                .b(this::showDeviceList, Timber::e);

        stopRefreshing();
    }

    private void showDeviceList(List<DeviceEntity> deviceEntities) {
        // Locking on the class object keeps two deliveries from interleaving their clear and add
        // steps on the shared list.
        synchronized (DeviceListFragment.class) {
            devices.clear();
            for (DeviceEntity device : deviceEntities) {
                devices.add(device);
            }

            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads all stored devices, not only the active ones, so that unregistered entries can be
     * found. A load failure is only logged.
     */
    public void isFragmentAttached() {
        dataComponent.loadDevices()
                .R()
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(
                        DeviceListFragment.this::deleteUnregisteredDevices,
                        DeviceListFragment::logLoadError
                );
    }

    /**
     * Issues one removal per unregistered device, each with false as its second argument. With
     * three unregistered devices there are three requests, and up to three onRefresh calls through
     * onDeviceDeleted.
     */
    private void deleteUnregisteredDevices(List<DeviceEntity> devices) {
        for (DeviceEntity device : devices) {
            if (!device.isRegistered()) {
                beaconManager.removeDeviceWithDisconnect(device.getAddress(), false)
                        .d(Schedulers.io())
                        .a(AndroidSchedulers.mainThread())
                        .c(DeviceListFragment.this::onDeviceDeleted)
                        .b(DeviceListFragment::logDeleteUnregistered, DeviceListFragment::logDeleteError);
            }
        }
    }

    private void onDeviceDeleted(Void result) {
        onRefresh();
    }

    private static void logDeleteUnregistered(Void result) {
        Timber.d("There are more than one device not registered, delete it!");
    }

    private static void logDeleteError(Throwable throwable) {
        Timber.e("Delete device on error : " + throwable.getMessage());
    }

    private static void logLoadError(Throwable throwable) {
        Timber.e("Failed to get devices!");
    }

    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Scrolls smoothly to the first row. It does nothing when the list is not bound, and any
     * exception is printed instead of being thrown.
     */
    public void scrollToTop() {
        try {
            if (this.mListDevice != null) {
                this.mListDevice.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the activity when an intent reaches it while it runs: loads the list again.
     */
    public void refreshList() {
        onRefresh();
    }

    /**
     * A tapped tag that is not registered has no function screen: the unregistered tags are
     * removed, and the list reloads after each removal.
     */
    public void onDeviceNotRegistered() {
        isFragmentAttached();
    }

}
