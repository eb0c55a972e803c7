/*
 * Keeps a live Bluetooth link to each stored tag, watches its connection state and signal
 * strength, and exchanges commands and notifications with it over GATT characteristics. startSync
 * loads the devices into the static devices map and onDeviceLoaded opens each connection; a
 * successful one is stored in connections, its characteristics are discovered one second later and
 * setupCharacteristic attaches a handler for each known UUID, while an RSSI poll feeds updateRssi,
 * which decides out-of-range and in-range events. Incoming command frames are dispatched by their
 * first byte in handleMessage, and outgoing commands go through writeCharacteristic, which needs a
 * stored connection for the address. A dropped link frees the address's resources and schedules a
 * delayed resubscribe in startReconnect, and the safety-zone, vibration-only, airport and airplane
 * state shape the scene, alarm and power commands through getAntilostMode and getSceneMode.
 */
package com.elmedex.beacon;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Environment;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.elmedex.alert.AlertManager;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.alert.DeviceNotifier;
import com.elmedex.alert.RetryCounter;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.data.remote.RssiDetail;
import com.elmedex.injection.LocalQualifier;
import com.elmedex.util.ByteUtils;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.HexUtils;
import com.elmedex.util.LocationProvider;
import com.elmedex.util.LocationUtils;
import com.elmedex.util.NetworkUtils;
import com.elmedex.util.ToastUtils;
import com.elmedex.model.AirportEntity;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.model.Fe30Data;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.view.activity.RemindAirportModeActivity;
import com.g.a.af;
import com.g.a.ai;
import com.g.a.ak;
import com.g.a.al;
import com.g.a.an;
import com.google.common.collect.EvictingQueue;
import com.r_guardian.lib.JniUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * The maps for devices, connections, subscriptions and RSSI history are static, so every instance
 * of this class shares them, and clearCaches empties them for all instances at once.
 */
@Singleton
public class DeviceSyncManager {

    /**
     * Period of the RSSI poll started by startRssiReading; each tick reads the signal once through
     * the connection and passes it through onRssi to updateRssi.
     */
    public static final int RSSI_INTERVAL_MS = 1334;
    /**
     * startReconnect waits one of these two delays before resubscribing a dropped device: 5 s when
     * isAntilostActive is true for it, 20 s otherwise.
     */
    private final static int LONG_RECONNECT_DELAY_MS = 20 * 1000;
    private final static int SHORT_RECONNECT_DELAY_MS = 5 * 1000;
    /**
     * One-minute window used in two places: shouldNotifyLost suppresses a new lost alert while the
     * first lost record is younger than this, and applyAlertMode and applyFindMode skip their
     * alert while the last entry in disconnectTimes is this recent.
     */
    private final static int LOST_REPORT_INTERVAL_MS = 1 * 60 * 1000;

    /**
     * Subscription holders keyed by device address: connectionSubscriptions keeps the open
     * connection, stateSubscriptions the connection-state watcher, and characteristicSubscriptions
     * the delayed characteristic discovery started in onDeviceConnected.
     */
    private static final SubscriptionMap connectionSubscriptions = new SubscriptionMap();
    private static final SubscriptionMap stateSubscriptions      = new SubscriptionMap();
    private final static SubscriptionMap characteristicSubscriptions = new SubscriptionMap();
    /**
     * In-memory copy of each loaded device, keyed by address; most handlers look the address up
     * here and return early when it is absent, so the entity must be stored before a connection
     * for it is opened.
     */
    private static final ConcurrentMap<String, DeviceEntity> devices       = new ConcurrentHashMap<>();
    /**
     * Filled in onDeviceConnected and emptied for an address by freeDeviceResource;
     * writeCharacteristic and readCharacteristicDecrypt return a BeaconRuntimeException error when
     * the address has no entry here.
     */
    private static final ConcurrentHashMap<String, ai>     connections   = new ConcurrentHashMap<>();
    /**
     * Recent RSSI samples per address; EvictingQueue drops the oldest sample once
     * DistanceEstimator.HISTORY_SIZE entries are held, so the median in updateRssi always covers
     * the latest window.
     */
    private static final ConcurrentMap<String, EvictingQueue<Double>> rssiQueues = new ConcurrentHashMap<>();

    /**
     * Appended to an address to keep the RSSI poll in rssiSubscriptions under its own key, apart
     * from the characteristic and alarm subscriptions stored under the bare address.
     */
    final String    rssiKeySuffix               = ":rssi";
    private final af  gattClient;
    private final Context context;
    /**
     * Receives the device-load chain built in startSync through its a method.
     */
    private rx.k.b_2
                                                        subscriptions;
    private final DeviceRepository dataRepository;
    /**
     * Holds two kinds of entry per device: the RSSI poll under address plus rssiKeySuffix, and
     * under the bare address the subscription last put by setupCharacteristic, handleInitialize,
     * onInitError, onDeviceInRange or onDeviceLost.
     */
    private SubscriptionStore       rssiSubscriptions;
    private final AlertManager      notifier;
    /**
     * Created in the constructor with this instance passed in, rather than injected;
     * getAlertManager exposes it to other code.
     */
    private final DeviceNotifier alertManager;
    private final AppPreferences appSettings;
    private final UserSessionStore                          alertStore;
    private final AlertPlayer feedbackController;
    /**
     * Two DistanceEstimator instances: rssiFilter drives the range decision in updateRssi,
     * motionFilter the variant in updateRssiMotion; freeDeviceResource removes both for an
     * address, removeRssiSubscription only resets them.
     */
    private final DistanceEstimator rssiFilter;
    private final DistanceEstimator motionFilter;

    /**
     * Written only by onSafetyZoneChanged; while true, isAntilostActive is false for each device,
     * getAntilostMode answers DISABLE unless airplane or airport mode comes first, and
     * getSceneMode picks safetyZone for firmware below 30.
     */
    private boolean inSafetyZone = false;
    /**
     * Taken from getPushEnabled in startSync and changed by onVibrationOnlyChanged;
     * getAntilostMode answers VIBRATION_ONLY for a non-passive device when this is true and no
     * airplane, airport or safety-zone rule applies.
     */
    private boolean vibrationOnly = false;

    /**
     * Millisecond time of the latest disconnect or out-of-range event per address, written by
     * handleDisconnected and onDeviceOutOfRange and compared against LOST_REPORT_INTERVAL_MS in
     * applyAlertMode and applyFindMode.
     */
    private final ConcurrentMap<String, Long> disconnectTimes = new ConcurrentHashMap<>();
    /**
     * Only touched through its getter and setter; the reconnect decision in startReconnect comes
     * from canReconnect, which reads appSettings instead.
     */
    private boolean                                                      reconnectEnabled  = true;
    /**
     * Written by startReconnect on every attempt: true when canReconnect refuses, false otherwise.
     */
    private boolean                                                      suspended         = false;
    /**
     * Whether characteristic discovery succeeded for an address; an address with no entry reads as
     * false in isGattLoaded.
     */
    private ConcurrentMap<String, Boolean>      gattLoaded        = new ConcurrentHashMap<>();
    /**
     * Handle of the ten-minute heartbeat; startKeepAlive hands the previous one to
     * CommonUtils.unsubscribe before storing the new one.
     */
    private rx.o keepAliveSubscription;
    /**
     * Three minutes while a nearby airport was found in checkAirport, five minutes otherwise;
     * setReportFrequency is the only writer.
     */
    private long reportIntervalMillis = 5 * 60 * 1000;
    private AirportEntity currentAirport = null;
    /**
     * Stamped at the start of checkAirport; pollLocation fetches a location only when more than
     * five minutes have passed since this time.
     */
    private long lastAirportCheckTime = 0;
    private boolean locationPollingEnabled = false;
    private rx.o locationSubscription = null;
    /**
     * State of the locate test: handleLocateTestEvent opens logFile and starts a list in fe30Data
     * for the address, onFE30Notified appends to both, and uploadLocateLog summarises the list.
     * logFile is a single field, so starting a test for a second address moves logging to that
     * address's file.
     */
    private File logFile;
    private SimpleDateFormat logDateFormat = new SimpleDateFormat("");
    private Map<String, ArrayList<Fe30Data>> fe30Data = new HashMap<>();
    private final DevicePreferences deviceCache;

    /**
     * Both DistanceEstimator parameters have the same type, so the injector must supply them in
     * this order: the first becomes rssiFilter, the second motionFilter.
     */
    @Inject
    protected DeviceSyncManager(
            @LocalQualifier Context context,
            af gattClient,
            DeviceRepository dataRepository,
            AppPreferences appSettings,
            DevicePreferences deviceCache,
            AlertManager notifier,
            UserSessionStore alertStore,
            AlertPlayer feedbackController,
            DistanceEstimator rssiFilter,
            DistanceEstimator motionFilter
    ) {
        this.context = context;
        this.gattClient = gattClient;
        this.dataRepository = dataRepository;
        this.notifier = notifier;
        this.subscriptions = new rx.k.b_2();
        this.rssiSubscriptions = new SubscriptionStore();
        alertManager = new DeviceNotifier(this.context, this);
        this.appSettings = appSettings;
        this.deviceCache = deviceCache;
        this.alertStore = alertStore;
        this.feedbackController = feedbackController;
        this.rssiFilter = rssiFilter;
        this.motionFilter = motionFilter;
    }

    /**
     * Drops the previous run's entries from rssiSubscriptions, then loads each stored device and
     * passes it to onDeviceLoaded, which opens its connection; load errors and completion are only
     * logged.
     */
    public void startSync() {
        Timber.i("Starting sync...");
        // The missing-network case is logged but does not return, so the device load below still
        // runs without a network.
        if (!NetworkUtils.isConnected(context)) {
            Timber.i("Sync canceled, connection not available");
        }
        // Runs before loading so entries left by a previous sync are gone before onDeviceLoaded
        // and the characteristic setup put new ones under the same keys.
        if (rssiSubscriptions != null && rssiSubscriptions.hasSubscriptions()) {
            Timber.d("Subscription un-subscribed on %s", Thread.currentThread().getName());
            rssiSubscriptions.clear();
        }

        Timber.d("Subscription on %s", Thread.currentThread().getName());
        subscriptions.a(
                dataRepository.loadDevices()
                            .d(rx.h.c_2.e())
                            .b(
                                    this::onDeviceLoaded,
                                    this::logLoadError,
                                    DeviceSyncManager::logLoadComplete
                            )
        );
        // Read after the load chain is set up; getAntilostMode uses it for each command it builds
        // from then on.
        vibrationOnly = dataRepository.getPushEnabled();
    }

    private static void logLoadComplete() {
        Timber.i("Completed loading " + devices.size() + " devices ");
    }

    public DeviceNotifier getAlertManager() {
        return alertManager;
    }

    /**
     * Empties the four static maps shared by all instances; rssiQueues, gattLoaded,
     * disconnectTimes and rssiSubscriptions keep their contents.
     */
    void clearCaches() {
        devices.clear();
        connections.clear();
        connectionSubscriptions.clear();
        stateSubscriptions.clear();
    }

    public rx.g_2<an> scanForDevices(final UUID... serviceUuids) {
        return gattClient
                .a(serviceUuids);
    }

    /**
     * Turns the discovered services into single characteristics: the result of al::a is expanded
     * service by service through characteristicsOf, so onDeviceConnected handles them one at a
     * time and also receives them together as a list.
     */
    private rx.g_2<BluetoothGattCharacteristic> discoverCharacteristics(
            final ai connection
    ) {
        return connection.a()
                         .d(rx.h.c_2.c())
                         .p(al::a)
                         .n(DeviceSyncManager::characteristicsOf);
    }

    private static rx.g_2 characteristicsOf(BluetoothGattService service) {
        return rx.g_2.d(service.getCharacteristics());
    }

    private ak getDeviceConnection(String address) {
        return gattClient.a(address);
    }

    /**
     * Replaces the cached entity only for an address that is already loaded; an update for an
     * unknown address is dropped rather than added, so it cannot start handling for a device with
     * no connection.
     */
    public void onDeviceUpdated(final DeviceEntity change) {
        final String address = change.getAddress();
        Timber.i("The device updated %s", address);
        if (devices.containsKey(address)) devices.replace(address, change);
    }

    /**
     * The entity goes into devices before the state watcher and the connection start, because
     * handleConnectionStateChange and onDeviceConnected look it up there and return early when it
     * is missing.
     */
    public void onDeviceLoaded(final DeviceEntity added) {
        final String address = added.getAddress();
        Timber.i("The device loaded %s", address);
        devices.put(address, added);
        observeDeviceState(address);
        subscribeConnection(address);
        notifier.updateDevice(added.getAddress());
    }


    /**
     * Puts a new state watcher for the address each time it runs; startReconnect calls it on each
     * reconnect attempt, so the watcher is re-armed even while reconnection is suspended.
     */
    private void observeDeviceState(String address) {
        stateSubscriptions.put(address,
                              getDeviceConnection(address).a()
                                                              .d(rx.h.c_2.e())
                                                              .d(DeviceSyncManager::logStateUnsubscribed)
                                                              .b(
                                                                      state -> handleStateChange(address, state),
                                                                      DeviceSyncManager::logStateFailure,
                                                                      DeviceSyncManager::logStateCompleted
                                                              )
        );
    }

    private static void logStateUnsubscribed() {
        Timber.d("Device Observe State Changes un-subscribed");
    }

    private void handleStateChange(String address, ai.d_2 state) {
        handleConnectionStateChange(address, state);
    }

    private static void logStateFailure(Throwable e) {
        Timber.e(e, "Device Observe State Changes Failure");
    }

    private static void logStateCompleted() {
        Timber.d("Device Observe State Changes Completed");
    }

    private void logLoadError(Throwable e) {
        Timber.e(e, "There was an error loading the devices");
    }

    private void logConnectionError(Throwable e) {
        Timber.e(e, "Device Connection Failure");
    }

    private void logTransactionError(Throwable e) {
        Timber.e(e, "Device Transaction Failure");
    }

    /**
     * A successful connection goes to onDeviceConnected; the callback named
     * onDisconnectSubscriptionEnd runs handleDisconnected, which in turn calls startReconnect, so
     * each drop leads to the next attempt.
     */
    private void subscribeConnection(String address) {
        connectionSubscriptions.put(address,
                                       getDeviceConnection(address).a(context, false)
                                                                       .d(rx.h.c_2.e())
                                                                       .d(() -> onDisconnectSubscriptionEnd(address))
                                                                       .b(
                                                                               connection -> forwardConnected(address, connection),
                                                                               this::logConnectionError
                                                                       )
        );
    }

    private void onDisconnectSubscriptionEnd(String address) {
        handleDisconnected(address);
    }

    private void forwardConnected(String address, ai connection) {
        onDeviceConnected(address, connection);
    }

    /**
     * Releases everything tied to one address: both rssiSubscriptions keys, the RSSI history, the
     * estimator state, the connection subscription and the stored connection. Afterwards reads and
     * writes for the address fail until onDeviceConnected stores a new connection.
     */
    private void freeDeviceResource(String address) {
        rssiSubscriptions.remove(address);
        rssiSubscriptions.remove(address+rssiKeySuffix);
        if (rssiQueues.containsKey(address)) {
            rssiQueues.remove(address);
        }
        rssiFilter.remove(address);
        motionFilter.remove(address);
        connectionSubscriptions.remove(address);
        connections.remove(address);

        Timber.d("freeDeviceResource");
    }

    /**
     * Saves DISCONNECTED and out-of-range, then, only on the first drop of a connection, frees the
     * address's resources, raises the disconnect reminder and lost-record handling and stamps
     * disconnectTimes. startReconnect and the disconnected broadcast run in both cases.
     */
    private void handleDisconnected(String address){
        final DeviceEntity device = devices.get(address);
        if (device == null) {
            Timber.e("The device %s disconnected but has no record", address);
            return;
        }
        // The setters change the cached entity itself before the save, so handlers reading devices
        // see DISCONNECTED and out-of-range at once.
        dataRepository.saveDevice(device.setConnectionState(Device.ConnectionState.DISCONNECTED).setOutOfRange(true))
                .b(DeviceSyncManager::noOpDevice, DeviceSyncManager::logSaveDisconnectedError);

        Timber.i("The device disconnected: %s", address);

        // startReconnect sets the reconnecting flag and onDeviceConnected clears it, so repeated
        // failed attempts skip this block and raise no new reminder or lost alert.
        if (!device.isReconnecting()) {
            freeDeviceResource(address);

            // isAirportModeAllowed combines the reminder flag with the in-airport setting;
            // loadDeviceByAddress ignores that value and reloads the device by MAC before
            // notifyDeviceUpdated passes it to notifyDisconnected.
            dataRepository.getDisconnectReminder(address)
                    .l(this::isAirportModeAllowed)
                    .n(aBoolean -> loadDeviceByAddress(address, aBoolean))
                    .a(rx.h.c_2.e())
                    .b(DeviceSyncManager.this::notifyDeviceUpdated, Timber::e);

            // checkLostRecord receives the lost records as a list and produces the Boolean that
            // handleLostRecord acts on; a failed load is routed to onLostRecordError, which still
            // calls onDeviceLost.
            dataRepository.loadLostRecord(device.getAddress())
                    .R()
                    .n(DeviceSyncManager::checkLostRecord).b(aBoolean -> handleLostRecord(device, address, aBoolean),
                    throwable -> onLostRecordError(device, throwable));

            // Stamped only on the first drop, so the one-minute window in applyAlertMode counts
            // from the original loss rather than from later failed attempts.
            disconnectTimes.put(device.getAddress(), Calendar.getInstance().getTimeInMillis());
        }
        startReconnect(device);
        broadcastConnectStatus(device.getAddress(), false);
    }

    private static void logSaveDisconnectedError(Throwable error) {
        Timber.e(error, "Save device disconnected state failure");
    }

    /**
     * Uses the non-short-circuit & on unboxed values, so both sides are evaluated. Example:
     * reminder true and not in an airport gives false.
     */
    private Boolean isAirportModeAllowed(Boolean aBoolean) {
        return aBoolean&appSettings.getInAirport();
    }

    private rx.g_2<DeviceEntity> loadDeviceByAddress(String address, Boolean aBoolean) {
        return dataRepository.loadDeviceByMac(address);
    }

    private void notifyDeviceUpdated(DeviceEntity deviceEntity) {
        notifier.notifyDisconnected(deviceEntity);
    }

    private static rx.g_2<Boolean> checkLostRecord(List<DeviceLostRecordEntity> deviceLostRecordEntities) {
        if(deviceLostRecordEntities.size()>0) {
            long curr = Calendar.getInstance().getTimeInMillis();
            long lost = deviceLostRecordEntities.get(0).getLostTime();
            return rx.g_2.b(true);
        }else {
            return rx.g_2.b(true);
        }
    }

    /**
     * true raises the full lost handling in onDeviceLost; false only refreshes the device's
     * notification through updateDevice.
     */
    private void handleLostRecord(DeviceEntity device, String address, Boolean aBoolean) {
        if(aBoolean) {
            onDeviceLost(device);
        }else {
            notifier.updateDevice(address);
        }
    }

    /**
     * A failed record lookup is treated as a loss, so onDeviceLost still runs.
     */
    private void onLostRecordError(final DeviceEntity device, Throwable throwable) {
        Timber.e("getDeviceLatestLostRecord on error, but also try onDeviceLost!");
        onDeviceLost(device);
    }

    /**
     * Silences the phone's loss sound and vibration, records CONNECTED and the connection, clears
     * reconnecting and out-of-range and saves them, then schedules characteristic discovery. The
     * connection must be in connections first, because the reads and writes that
     * setupCharacteristic triggers look it up there.
     */
    private void onDeviceConnected(String address, final ai connection) {
        final DeviceEntity device = devices.get(address);
        if (device == null) {
            Timber.e("The device %s connected but has no record", address);
            return;
        }
        feedbackController.stopSound();
        feedbackController.stopVibration();
        // State is set on the cached entity before the save, so handlers running during the save
        // already see CONNECTED.
        device.setConnectionState(Device.ConnectionState.CONNECTED);
        connections.put(address, connection);
        Timber.i("The device connected: %s", device);
        device.setReconnecting(false).setOutOfRange(false); // reset outOfRange and reconnecting state
        dataRepository.saveDevice(device).b(DeviceSyncManager::logResetSuccess,
                DeviceSyncManager::logResetFailure);
        // discoverAfterDelay starts discovery after the 1000 ms wait; each characteristic is set
        // up as it arrives through onCharacteristicsLoaded, and the full list then reaches
        // handleCharacteristics, or the error reaches onCharacteristicsError.
        characteristicSubscriptions.put(address,
                rx.g_2.b(1000L, TimeUnit.MILLISECONDS)
                        .n(aLong -> discoverAfterDelay(connection, aLong))
                        .c(gattCharacteristic ->
                                onCharacteristicsLoaded(device, connection, gattCharacteristic))
                        .R()
                        .b(bluetoothGattCharacteristics ->
                                handleCharacteristics(address, device, bluetoothGattCharacteristics),
                                throwable -> onCharacteristicsError(device, throwable)));
        broadcastConnectStatus(address, true);
        notifier.updateDevice(address);

        dataRepository.reportUsageForAddress(UsageEvent.deviceFound, device.getAddress());
    }

    private static void logResetSuccess(DeviceEntity deviceEntity) {
        Timber.d("Reset device status in database success");
    }

    private static void logResetFailure(Throwable throwable) {
        Timber.e(throwable, "Reset device status failure");
    }

    private rx.g_2<BluetoothGattCharacteristic> discoverAfterDelay(ai connection, Long aLong) {
        return discoverCharacteristics(connection);
    }

    private void onCharacteristicsLoaded(DeviceEntity device, final ai connection, BluetoothGattCharacteristic gattCharacteristic) {
        setupCharacteristic(device, gattCharacteristic, connection);
    }

    /**
     * An empty list is treated as a failed link and goes through handleDisconnected. Otherwise the
     * presence of DEVICE_INFO_UUID is remembered in deviceCache, applyAlertMode refreshes the
     * alert notification, and gattLoaded becomes true with a broadcast.
     */
    private void handleCharacteristics(String address, DeviceEntity device, List<BluetoothGattCharacteristic> bluetoothGattCharacteristics) {
        if (bluetoothGattCharacteristics.size() == 0) {
            handleDisconnected(address);
        } else {
            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristics) {
                Timber.d("Save device gatt characteristics success: %s", bluetoothGattCharacteristic.getUuid());
                // Compares with equals, so any UUID instance with the same value matches.
                if(bluetoothGattCharacteristic.getUuid().equals(GattUuids.DEVICE_INFO_UUID)) {
                    deviceCache.setHasFe29(device.getAddress(), true);
                }
            }
            applyAlertMode(device);
            broadcastGattLoaded(device.getAddress(), true);
        }
    }

    /**
     * Only gattLoaded and the broadcast change; the connection stays open.
     */
    private void onCharacteristicsError(DeviceEntity device, Throwable throwable) {
        Timber.e(throwable, "Save device gatt characteristics failure");
        broadcastGattLoaded(device.getAddress(), false);
    }

    /**
     * Starts at most one RSSI poll per address, since setAntilostAndReconnect, setReminderAlarm
     * and setAntilostEnabled may each call it. Each tick reads through the connection captured
     * here, not the one later stored in connections.
     */
    private void startRssiReading(String address, final ai connection) {
        if (!(rssiSubscriptions.contains(address+rssiKeySuffix))) {
            // Read rssi every RSSI_INTERVAL_MS
            Timber.i("setupReadRssiSubscription");
            // Stored under the suffixed key so removeRssiSubscription and freeDeviceResource can
            // stop the poll without touching the characteristic subscription under the bare
            // address.
            rssiSubscriptions.put(address+rssiKeySuffix,
                    rx.g_2.a(RSSI_INTERVAL_MS, TimeUnit.MILLISECONDS)
                            .d(rx.h.c_2.e())
                            .n(aLong -> readRssi(connection, aLong))
                            .b(rssi -> onRssi(address, rssi),
                                    this::logTransactionError));
        }
    }

    private static rx.g_2<Integer> readRssi(ai connection, Long aLong) {
        return connection.c();
    }

    private void onRssi(String address, Integer rssi) {
        updateRssi(address, rssi);
    }

    /**
     * Stops the poll and empties the sample history, but keeps the queue object and resets the
     * estimators instead of removing them, unlike freeDeviceResource.
     */
    private void removeRssiSubscription(String address) {
        if (rssiSubscriptions.contains(address+rssiKeySuffix)) {
            Timber.i("removeReadRssiSubscription");
            rssiSubscriptions.remove(address+rssiKeySuffix);
        }
        if (rssiQueues.containsKey(address)) {
            rssiQueues.get(address).clear();
        }
        rssiFilter.reset(address);
        motionFilter.reset(address);
    }

    /**
     * Hands each value of one characteristic, after decryptValue, to the given handler; errors are
     * only logged through logTransactionError. setupCharacteristic stores the returned handle
     * under the bare address.
     */
    private rx.o subscribeCharacteristic(
            final String address,
            final ai connection,
            final UUID uuid,
            final rx.d.c_2<byte[]> onCharacteristicNotification
    ) {
        return connection.a(uuid).d(rx.h.c_2.e())
                .n(DeviceSyncManager::identityObservableAlt)
                .t(bytes -> decryptValue(address, bytes))
                .b(
                        onCharacteristicNotification,
                        this::logTransactionError
                );
    }

    /**
     * isSafetyZoneReady decides whether the bytes go through JniUtils.b; otherwise they reach the
     * handler unchanged.
     */
    private byte[] decryptValue(String address, byte[] bytes){
        return isSafetyZoneReady(address) ? JniUtils.b(context, bytes, false) : bytes;
    }

    interface BackCallback {
        void onBack();
    }
    /**
     * Like subscribeCharacteristic, with an added step that calls backCallback.onBack. For
     * COMMAND_UUID that callback is refreshDeviceState, which writes several commands back to the
     * device.
     */
    private rx.o subscribeWithCallback(
            final String address,
            final ai connection,
            final UUID uuid,
            final rx.d.c_2<byte[]> onCharacteristicNotification,
            final BackCallback backCallback
    ) {
        return connection.a(uuid).d(rx.h.c_2.e())
                .c(notification -> {
                    backCallback.onBack();
                })
                .n(DeviceSyncManager::identityObservable)
                .t(dataBytes -> decryptValueFor(address, uuid, dataBytes))
                .b(
                        onCharacteristicNotification,
                        this::logTransactionError
                );
    }

    /**
     * Compares the UUID by reference; setupCharacteristic passes the GattUuids.FE30_UUID constant
     * itself, so FE30 values skip JniUtils.b while other UUIDs follow isSafetyZoneReady.
     */
    private byte[] decryptValueFor(String address, UUID uuid, byte[] bytes) {
        return (isSafetyZoneReady(address) && uuid != GattUuids.FE30_UUID) ? JniUtils.b(context, bytes, false) : bytes;
    }

    /**
     * Switches on UUID.toString, which is lower-case, so the case labels must be written in lower
     * case to match; characteristics not listed fall to default and get no handler.
     */
    private void setupCharacteristic(DeviceEntity device, BluetoothGattCharacteristic characteristic,
                                      final ai connection) {
        String address = device.getAddress();
        rx.o subscription = null;
        switch (characteristic.getUuid().toString()) {
            // Picks the first alarm command from the lost record: handleInitialize writes a
            // REMINDER alarm when anti-loss is active and the check returns true, otherwise the
            // plain scene command.
            case "0000fe21-0000-1000-8000-00805f9b34fb":
                // Initialize the alarm settings depending on the latest lost record
                dataRepository.loadLostRecord(device.getAddress())
                        .R()
                        .n(DeviceSyncManager::checkRecentLostRecord).b(aBoolean -> handleInitialize(device, connection, address, aBoolean),
                        throwable -> onInitError(device, connection, address, throwable));
                break;
            case "0000fe23-0000-1000-8000-00805f9b34fb":
                // Key press notification
                subscription = subscribeCharacteristic(
                        device.getAddress(),
                        connection,
                        GattUuids.KEY_UUID,
                        gattCharacteristicValue -> onKeyPressNotify(address, gattCharacteristicValue)
                );
                break;
            case "0000fe25-0000-1000-8000-00805f9b34fb":
                // Battery notification
                subscription = subscribeCharacteristic(
                        device.getAddress(),
                        connection,
                        GattUuids.BATTERY_UUID,
                        gattCharacteristicValue -> onBatteryNotify(address, gattCharacteristicValue)
                );
                break;
            // Subscribes to alert changes and also reads the current alert value once, so the
            // stored AlertMode is taken from the device on each connect.
            case "0000fe28-0000-1000-8000-00805f9b34fb":
                // Alert notification
                subscription = subscribeCharacteristic(
                        device.getAddress(),
                        connection,
                        GattUuids.ALERT_UUID,
                        gattCharacteristicValue -> onAlertNotify(address, gattCharacteristicValue)
                );
                // applyAlertModeResponse takes the first byte of the read value as the AlertMode;
                // an empty value would raise ArrayIndexOutOfBoundsException, which reaches
                // logAlertModeError.
                readCharacteristic(
                        device.getAddress(),
                        GattUuids.ALERT_UUID
                )
                        .t(dataBytes -> applyAlertModeResponse(device, dataBytes))
                        .b(
                                DeviceSyncManager::logAlertModeUpdated,
                                DeviceSyncManager::logAlertModeError
                        );
                break;
            // Command channel: frames go through onMessageNotify to handleMessage, and
            // refreshDeviceState is the callback run by subscribeWithCallback.
            case "0000fe22-0000-1000-8000-00805f9b34fb":
                // Command notification
                subscription = subscribeWithCallback(
                        device.getAddress(),
                        connection,
                        GattUuids.COMMAND_UUID,
                        gattCharacteristicValue -> onMessageNotify(address, gattCharacteristicValue),
                        () -> refreshDeviceState(device, address)
                );
                break;

            // FE30 values feed the locate test through onFE30Notified; noOp stands in because this
            // channel needs no callback.
            case "0000fe30-0000-1000-8000-00805f9b34fb":
                // FE30 notification
                subscription = subscribeWithCallback(
                        device.getAddress(),
                        connection,
                        GattUuids.FE30_UUID,
                        gattCharacteristicValue -> handleFe30(address, gattCharacteristicValue),
                        DeviceSyncManager::noOp
                );
                break;
            // Device information is read once instead of subscribed, so subscription stays null
            // and nothing is stored below.
            case "0000fe29-0000-1000-8000-00805f9b34fb":
                // Device information
                readDeviceInfoAndSave(device);
                break;
            default:
                break;
        }
        // The fe21 and fe29 cases leave subscription null; fe21 stores its handle later in
        // handleInitialize or onInitError.
        if (subscription != null) rssiSubscriptions.put(address, subscription);
    }

    private static rx.g_2<Boolean> checkRecentLostRecord(List<DeviceLostRecordEntity> deviceLostRecordEntities) {
        if(deviceLostRecordEntities.size()>0) {
            long curr = Calendar.getInstance().getTimeInMillis();
            long lost = deviceLostRecordEntities.get(0).getLostTime();
            return rx.g_2.b(true);
        }else {
            return rx.g_2.b(true);
        }
    }

    /**
     * Both branches write to ALARM_UUID and then start or stop the RSSI poll according to
     * isAntilostActive; only the reminder branch writes a REMINDER alarm.
     */
    private void handleInitialize(DeviceEntity device, ai connection, String address, Boolean aBoolean) {
        rx.o subscription;
        if(isAntilostActive(device) && aBoolean) {
            subscription = setReminderAlarm(device, connection)
                    .b(
                            DeviceSyncManager::logControlInitialized,
                            this::logTransactionError
                    );
        }else {
            subscription = setAntilostAndReconnect(device, connection)
                    .b(
                            dev -> logControlInitializedAlt(),
                            this::logTransactionError
                    );
        }
        if (subscription != null) rssiSubscriptions.put(address, subscription);
    }

    private static void logControlInitialized(DeviceEntity device) {
        Timber.i("Initialize device CONTROL_CHARACTERISTIC success");
    }

    private static void logControlInitializedAlt() {
        Timber.i("Initialize device CONTROL_CHARACTERISTIC success");
    }

    /**
     * When the lost record cannot be loaded, the REMINDER alarm is written without checking
     * isAntilostActive.
     */
    private void onInitError(DeviceEntity device, ai connection, String address, Throwable throwable) {
        rx.o subscription = setReminderAlarm(device, connection)
                .b(
                        DeviceSyncManager::logControlInitializedLate,
                        this::logTransactionError
                );
        if (subscription != null) rssiSubscriptions.put(address, subscription);
    }

    private static void logControlInitializedLate(DeviceEntity dev) {
        Timber.i("Initialize device CONTROL_CHARACTERISTIC success");
    }

    private void onKeyPressNotify(String address, byte[] gattCharacteristicValue) {
        handleKeyPress(address, gattCharacteristicValue);
    }

    private void onBatteryNotify(String address, byte[] gattCharacteristicValue) {
        handleBatteryLevel(address, gattCharacteristicValue);
    }

    private void onAlertNotify(String address, byte[] gattCharacteristicValue) {
        handleAlarRing(address, gattCharacteristicValue);
    }

    /**
     * The AlertMode is set on the cached entity when the read value arrives, so the cache holds
     * the device's mode even before storage is updated.
     */
    private rx.g_2 applyAlertModeResponse(DeviceEntity device, byte[] dataBytes) {
        return dataRepository.saveDevice(device
                .setAlertMode(Device.AlertMode.valueOf(dataBytes[0])));
    }

    private static void logAlertModeUpdated(rx.g_2 deviceEntityObservable) {
        Timber.d("Succeed to update Alert Mode");
    }

    private static void logAlertModeError(Throwable throwable) {
        Timber.e("Failed to update Alert Mode on Error:"+throwable.getMessage());
    }

    private void onMessageNotify(String address, byte[] gattCharacteristicValue) {
        handleMessage(address, gattCharacteristicValue);
    }

    /**
     * Re-sends the IMSI and IMEI requests, the safety-zone MAC list, the Morse code and the locate
     * parameters; each write is independent and its failure is only logged.
     */
    private void refreshDeviceState(DeviceEntity device, String address) {
        getImsi(device.getAddress());
        getImei(device.getAddress());
        findDevice(address);
        sendMorseCode(address);
        writeLocateParameters(device);
    }

    private void handleFe30(final String address, final byte[] gattCharacteristicValue) {
        onFE30Notified(address, gattCharacteristicValue);
    }

    /**
     * Null data counts as level 0; both comparisons below use the stored level before
     * setBatteryLevel overwrites it.
     */
    private void handleBatteryLevel(String address, byte[] batteryLevel) {
        // The level is a signed byte, so raw values 128 to 255 read as negative.
        final byte level = batteryLevel != null ? batteryLevel[0] : 0;
        Timber.i("Device %s battery level is %d", address, level);
        DeviceEntity devi = devices.get(address);
        if (devi == null) {
            return;
        }
        // A low-battery event needs a drop from the stored level and a percent under 15, where the
        // percent is computed from the stored, older level.
        if ((devi.getBatteryLevel() > level) && (CommonUtils.getBatteryPercent(devi) < 15)) {
            dataRepository.reportUsageForAddress(UsageEvent.batteryLowWarning, address);
            notifier.notifyLowBattery(devi);
        }

        // Reports charging only on the crossing to 80 or above. Example: stored 75 and new 80
        // reports batteryCharged; stored 80 and new 85 reports nothing.
        if ((devi.getBatteryLevel() < 80) && (level >= 80)) {
            dataRepository.reportUsageForAddress(UsageEvent.batteryCharged, address);
        }

        devi.setBatteryLevel(level);
        dataRepository
                .saveDevice(devi)
                .d(rx.h.c_2.e())
                .b(
                        DeviceSyncManager::logBatteryLevelSaved,
                        DeviceSyncManager::logBatteryLevelError
                );
    }

    private static void logBatteryLevelSaved(DeviceEntity deviceEntity) {
        Timber.i("Device %s battery level is saved as %d", deviceEntity.getAddress(), deviceEntity.getBatteryLevel());
    }

    private static void logBatteryLevelError(Throwable throwable) {
        Timber.e("onBatteryLevelChanged "+throwable.getMessage());
    }

    /**
     * Shows code 0 first, then code 8 for arrival-enabled devices; with active anti-loss it shows
     * code 6 only when no disconnect is recorded or the last is older than
     * LOST_REPORT_INTERVAL_MS, through notifier.notifyAlert when the control is shown in the
     * notification.
     */
    private void applyAlertMode(DeviceEntity device) {
        alertManager.showNotification(device, 0);
        if (device.isArrivalEnabled()) {
            alertManager.showNotification(device, 8);
        } else if (isAntilostActive(device)) {
            // Example: a disconnect stamped 30 s ago skips the alert; one 90 s ago lets it
            // through.
            if (!disconnectTimes.containsKey(device.getAddress())
                    || (Calendar.getInstance().getTimeInMillis() - disconnectTimes.get(device.getAddress())) > LOST_REPORT_INTERVAL_MS) {
                if(appSettings.getShowControlInNotification()) {
                    notifier.notifyAlert(device.getAddress(), 6);
                }else {
                    alertManager.showNotification(device, 6);
                }
            }
        }
    }

    /**
     * Same rules as applyAlertMode with code 3 instead of 6; onDeviceOutOfRange stamps
     * disconnectTimes, so a device back in range within a minute gets no code-3 alert.
     */
    private void applyFindMode(DeviceEntity device) {
        alertManager.showNotification(device, 0);
        if (device.isArrivalEnabled()) {
            alertManager.showNotification(device, 8);
        } else if (isAntilostActive(device)) {
            if (!disconnectTimes.containsKey(device.getAddress())
                    || (Calendar.getInstance().getTimeInMillis() - disconnectTimes.get(device.getAddress())) > LOST_REPORT_INTERVAL_MS) {
                if(appSettings.getShowControlInNotification()) {
                    notifier.notifyAlert(device.getAddress(), 3);
                }else {
                    alertManager.showNotification(device, 3);
                }
            }
        }
    }
    /**
     * Adds one sample, smooths it and decides range changes with hysteresis, storing an RssiDetail
     * for each reading.
     */
    private void updateRssi(String address, Integer rssi) {
        final DeviceEntity device = devices.get(address);
        if (device == null) {
            return;
        }
        EvictingQueue<Double> queue = rssiQueues.get(address);
        if (queue == null) {
            queue = EvictingQueue.create(DistanceEstimator.HISTORY_SIZE);
            rssiQueues.put(address, queue);
        }

        Integer d = rssi;

        // Readings of 0 or above, or below -99, are replaced by the last stored sample minus 2, or
        // by the last sample itself when it is -99 or lower, and dropped when no history exists.
        // Example: last -70 and reading 0 stores -72.
        if (rssi >= 0 || rssi < -99) {
            if (queue.isEmpty()) return;
            if (((Double) queue.toArray()[queue.size() - 1]).intValue() > -99) {
                d = ((Double) queue.toArray()[queue.size() - 1]).intValue() - 2; // Allow 2 RSSI decrease
            } else {
                d = ((Double) queue.toArray()[queue.size() - 1]).intValue(); // Remain the old RSSI value
            }
            Timber.e("RSSI out of bound");
        }
        queue.add(d.doubleValue());

        // The plain median is replaced by the estimator's value once hasFilter is true for the
        // address; the thresholds below are computed from whichever value results.
        double median = rssiFilter.median(queue);
        DistanceResult estimate = rssiFilter.estimate(address, queue);
        if (rssiFilter.hasFilter(address)) {
            median = estimate.getValue();
        }
        double rssiThreshold = rssiFilter.expectedRssi(device, median);
        double motionThreshold = rssiFilter.sumPeakAmplitudes(device, median);
        RssiDetail rssiDetail = new RssiDetail();
        rssiDetail.rawRssi = d;
        rssiDetail.resultRssi = median;
        rssiDetail.rssiTh = rssiThreshold;
        rssiDetail.kMotion = motionThreshold;
        rssiDetail.kMotionTh = rssiFilter.distanceFor(device);
        dataRepository.putRssiDetail(address, rssiDetail);
        // While in range, leaving needs median at or below the threshold with motion above
        // distanceFor, or median below -83 with motion above 1.6 times distanceFor. While out of
        // range, returning needs median at or above the threshold with motion below distanceFor.
        if (!device.isOutOfRange()) {
            // Example with threshold -80 and distanceFor 10: median -81 with motion 12 goes out of
            // range; median -85 with motion 17 also does through the second test; median -79 with
            // motion 8 later comes back.
            if ((median <= rssiThreshold && motionThreshold > rssiFilter.distanceFor(device)) ||
                    (median < -83 && motionThreshold > (rssiFilter.distanceFor(device) * 1.6))) {
                Timber.e("Device's median of RSSI level %s is lower than the threshold %s", median, rssiThreshold, "device is now out of range");
                onDeviceOutOfRange(device);
            }
        } else {
            if (median >= rssiThreshold && motionThreshold < rssiFilter.distanceFor(device)) {
                Timber.e("Device's RSSI level %s is higher than the threshold %s", median, rssiThreshold, "device is now in range");
                onDeviceInRange(device);
            }
        }
    }

    /**
     * Same sample handling, with median and thresholds from motionFilter; the decision compares
     * only the median with the threshold and ignores motion.
     */
    private void updateRssiMotion(String address, Integer rssi) {
        final DeviceEntity device = devices.get(address);
        if (device == null) {
            return;
        }
        EvictingQueue<Double> queue = rssiQueues.get(address);
        if (queue == null) {
            queue = EvictingQueue.create(DistanceEstimator.HISTORY_SIZE);
            rssiQueues.put(address, queue);
        }

        if (rssi >= 0 || rssi < -99) {
            if (((Double) queue.toArray()[queue.size() - 1]).intValue() > -99) {
                rssi = ((Double) queue.toArray()[queue.size() - 1]).intValue() - 2; // Allow 2 RSSI decrease
            } else {
                rssi = ((Double) queue.toArray()[queue.size() - 1]).intValue(); // Remain the old RSSI value
            }
            Timber.e("RSSI out of bound");
        }
        queue.add(rssi.doubleValue());
        double median = motionFilter.median(queue);

        DistanceResult estimate = rssiFilter.estimate(address, queue);
        if (motionFilter.hasFilter(address)) {
            median = estimate.getValue();
        }
        double rssiThreshold = motionFilter.expectedRssi(device, median);
        double motionThreshold = motionFilter.sumPeakAmplitudes(device, median);
        RssiDetail rssiDetail = new RssiDetail();
        rssiDetail.rawRssi = rssi;
        rssiDetail.resultRssi = median;
        rssiDetail.rssiTh = rssiThreshold;
        rssiDetail.kMotion = motionThreshold;
        rssiDetail.kMotionTh = motionFilter.distanceFor(device);
        dataRepository.putRssiDetail(address, rssiDetail);

        // Devices with distance NONE never change range here; leaving happens at or below the
        // threshold, returning only strictly above it.
        if (device.getDistance() != Device.Distance.NONE) {
            if (!device.isOutOfRange()) {
                if (median <= rssiThreshold) {
                    Timber.e("Device's median of RSSI level %s is lower than the threshold %s", median, rssiThreshold, "device is now out of range");
                    onDeviceOutOfRange(device);
                }
            } else {
                if (median > rssiThreshold) {
                    Timber.e("Device's RSSI level %s is higher than the threshold %s", median, rssiThreshold, "device is now in range");
                    onDeviceInRange(device);
                }
            }
        }
    }

    /**
     * Only byte 1 shows notification code 4; 0 and 2 are logged, and any press while not CONNECTED
     * or with null data triggers nothing.
     */
    private void handleKeyPress(String address, byte[] pressed) {
        DeviceEntity devi = devices.get(address);
        if (devi == null) {
            return;
        }
        if (devi.getConnectionState() == Device.ConnectionState.CONNECTED) {
            boolean trigger = false;
            if (pressed != null) {
                switch(pressed[0]) {
                    case 0:
                        Timber.i("Device %s pressed up the key", devi.getAddress());
                        break;
                    case 1:
                        trigger = true;
                        Timber.i("Device %s pressed down the key", devi.getAddress());
                        break;
                    case 2:
                        Timber.i("Device %s long pressed down the key", devi.getAddress());
                        break;
                }
            }
            if (trigger) {
                alertManager.showNotification(devi, 4);
            }
        } else {
            Timber.i("Device %s pressed the key while disconnected", devi.getAddress());
        }
    }

    /**
     * A positive first byte shows code 2; zero, a negative byte or null data shows code 0. Bytes
     * 0x80 to 0xFF are negative and so count as dismiss.
     */
    private void handleAlarRing(String address, byte[] ring) {
        DeviceEntity devi = devices.get(address);
        if (devi == null) {
            return;
        }

        if (devi.getConnectionState() == Device.ConnectionState.CONNECTED) {
            // Only the first byte is read; longer values carry nothing used here.
            if (ring != null && ring[0] > 0) {
                Timber.i("Device %s triggers the alert", devi.getAddress());
                alertManager.showNotification(devi, 2);
            } else {
                Timber.i("Device %s dismisses the alert", devi.getAddress());
                alertManager.showNotification(devi, 0);
            }
        } else {
            Timber.i("Device %s triggered the alert while disconnected", devi.getAddress());
        }
    }

    /**
     * Accepts only 8- or 17-byte frames, the two sizes padPayload produces for outgoing commands;
     * other lengths are dropped silently.
     */
    private void handleMessage(String address, byte[] data) {
        if (data.length != 8 && data.length != 17)
            return;
        // The opcode is read unsigned; opcode 2 is split further by data[1], and opcodes not
        // listed are ignored.
        switch (ByteUtils.toUnsignedInt(data[0])){
            case 1:
                handleLockResponse(address, data);
                break;
            case 2:
                switch (data[1]) {
                    case 1:
                        handleWeighData(address, data);
                        break;
                    case 2:
                        handleWeighAdjustResult(address, data);
                        break;
                }
                break;
            case 3:
                handleImsi(address, data);
                break;
            case 5:
                handleSteps(address, data);
                break;
            case 6:
                handleUvLevel(address, data);
                break;
            case 10:
                handleLocateTestEvent(address, data);
                break;
            case 11:
                handleMorseResult(address, data);
                break;
            case 13:
                handleLocateParameters(address, data);
                break;
            case 15:
                onRfidRead(address, data);
                break;
            case 16:
                handleImei(address, data);
                break;
        }
    }

    private static final byte[] UNLOCK_COMMAND = {};
    private static final byte[] LOCK_COMMAND = {};
    private static final byte[] GET_LOCK_STATUS_COMMAND = {};
    private static final byte[] STOP_WEIGH_COMMAND = {};
    public static long lastRawWeight = 0;

    /**
     * Firmware 10 or above gets 17-byte frames, everything else 8. An unknown address or a null
     * firmware falls to 8, so the frame size depends on device information having been read.
     */
    private byte[] padPayload(String address, byte[] payload) {
        if(devices.containsKey(address)) {
            Integer firmware = devices.get(address).getFirmware();
            if(firmware!=null && firmware>=10) {
                return CommonUtils.padBytes(payload, 17);
            }else {
                return CommonUtils.padBytes(payload, 8);
            }
        }else {
            return CommonUtils.padBytes(payload, 8);
        }
    }

    public void getLockStatus(String address) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, GET_LOCK_STATUS_COMMAND))
                .b(
                        status -> logLockStatus(address, status),
                        err -> logLockStatusError(address, err)
                );
    }

    private static void logLockStatus(String address, byte[] status) {
        Timber.d("Get lock status : %s", address);
    }

    private static void logLockStatusError(String address, final Throwable throwable) {
        Timber.e("Failed to get lock status %s onError %s", address, throwable.getMessage());
    }

    public void setLock(String address, boolean shouldLock) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, shouldLock ? LOCK_COMMAND : UNLOCK_COMMAND))
                .b(
                        status -> logLockResult(shouldLock, address, status),
                        throwable -> logLockError(shouldLock, address, throwable)
                );
    }

    private static void logLockResult(boolean shouldLock, String address, byte[] status) {
        Timber.d(shouldLock ? "Lock %s" : "Unlock %s", address);
    }

    private static void logLockError(boolean shouldLock, String address, final Throwable throwable) {
        Timber.e(shouldLock ? "Failed to lock %s onError %s": "Failed to unlock %s onError %s", address, throwable.getMessage());
    }

    /**
     * data[1] equal to 1 counts as locked for deviceCache and the broadcast's success extra; the
     * usage event is unlockTSA only for 0.
     */
    private void handleLockResponse(String address, byte[] message) {
        int isLock = message[1];
        Timber.d("Succeed to %s device key %s", isLock == 0 ? "unlock" : "lock", address);
        // deviceCache.isLocked feeds onDeviceLost, where an unlocked device with read device
        // information gets no lost alert.
        deviceCache.setLocked(address, isLock == 1);

        final Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.unlock");
        intent.putExtra("macAddress", address);
        intent.putExtra("success", isLock == 1);
        context.sendBroadcast(intent);

        notifier.updateDevice(address);

        dataRepository.reportUsageForAddress(isLock == 0 ? UsageEvent.unlockTSA : UsageEvent.lockTSA, address);
    }

    private static final byte[] START_WEIGH_ADJUST_COMMAND = {};

    /**
     * Nothing is written when the address is not loaded; the firmware test picks the command
     * layout.
     */
    public void enableWeigh(String address) {
        DeviceEntity entity = devices.get(address);
        if (entity != null) {
            byte[] command;
            if(entity.getFirmware()>=36) {
                byte[] weightBytes = ByteUtils.toBytes(entity.getWeight());
                command = new byte[] {};
            }else {
                command = new byte[]{};
            }
            writeCharacteristic(address, GattUuids.COMMAND_UUID,
                    padPayload(address, command))
                    .b(
                            DeviceSyncManager::logWeighEnabled,
                            DeviceSyncManager::logWeighEnableError
                    );
        }
    }

    private static void logWeighEnabled(byte[] command) {
        Timber.d("Succeed to enable weigh!");
    }

    private static void logWeighEnableError(Throwable throwable) {
        Timber.e("Failed to enable weigh! error is "+throwable.getMessage());
    }

    public void enableStartWeigh(String address) {
        DeviceEntity entity = devices.get(address);
        if (entity != null) {
            byte[] command;
            if(entity.getFirmware()>=36) {
                byte[] weightBytes = ByteUtils.toBytes(entity.getWeight());
                command = new byte[] {};
            }else {
                command = new byte[]{};
            }
            writeCharacteristic(address, GattUuids.COMMAND_UUID,
                    padPayload(address, command))
                    .b(
                            DeviceSyncManager::logStartWeighEnabled,
                            DeviceSyncManager::logStartWeighError
                    );
        }
    }

    private static void logStartWeighEnabled(byte[] command) {
        Timber.d("Succeed to enable start weigh!");
    }

    private static void logStartWeighError(Throwable throwable) {
        Timber.e("Failed to enable start weigh! error is "+throwable.getMessage());
    }

    public void stopWeigh(String address) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, STOP_WEIGH_COMMAND))
                .b(
                        DeviceSyncManager::logStopWeigh,
                        DeviceSyncManager::logStopWeighError
                );
    }

    private static void logStopWeigh(byte[] command) {
        Timber.d("Succeed to stop weigh!");
    }

    private static void logStopWeighError(Throwable throwable) {
        Timber.e("Failed to stop weigh! error is "+throwable.getMessage());
    }

    /**
     * Turns a weigh frame into whole units and broadcasts it with the address.
     */
    private void handleWeighData(String address, byte[] weighData) {
        DeviceEntity deviceEntity = devices.get(address);
        int weight = 0;
        if(deviceEntity.getBatch() == 1054 && deviceEntity.getFirmware() == 28){
            // For batch 1054 with firmware 28, bytes 4 to 7 are a big-endian count; the first
            // frame only stores it in the static lastRawWeight and reports 0.
            long adGap = ((weighData[4]&0xff) << 24) | ((weighData[5]&0xff) << 16) | ((weighData[6]&0xff) << 8) | (weighData[7]&0xff);
            if(lastRawWeight == 0){
                lastRawWeight = adGap;
            } else{
                // Later frames report the absolute difference from the stored count divided by 78.
                // Example: stored 10000 and current 10780 gives 10.
                float weighGap = (float) (adGap-lastRawWeight)/78;              // convert the AD count difference to weight
                weight = Float.valueOf(Math.abs(weighGap)).intValue();
            }
        } else{
            weight = (weighData[2] & 0xFF) << 8;
            weight |= (weighData[3] & 0xFF);
        }
        Timber.d("Got the weight from %s : %s", address, weight);
        // Other devices send the weight in big-endian bytes 2 and 3, giving 0 to 65535; the clamp
        // keeps the broadcast value at 0 or above.
        if(weight < 0){
            weight = 0;
        }
        final Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.weigh");
        intent.putExtra("macAddress", address);
        intent.putExtra("weight", weight);
        context.sendBroadcast(intent);
    }

    public void startWeighAdjust(String address) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, START_WEIGH_ADJUST_COMMAND))
                .b(
                        DeviceSyncManager::logWeighAdjustStarted,
                        DeviceSyncManager::logWeighAdjustError
                );
    }

    private static void logWeighAdjustStarted(byte[] command) {
        Timber.d("Succeed to start weigh adjust!");
    }

    private static void logWeighAdjustError(Throwable throwable) {
        Timber.e("Failed to start weigh adjust! error is "+throwable.getMessage());
    }

    /**
     * Success only when data[2] equals 1; any other value is broadcast as failure.
     */
    private void handleWeighAdjustResult(String address, byte[] data) {
        boolean success;
        success = data[2] == 1;
        Timber.d("%s to adjust weight %s", success ? "Succeed" : "Failed", address);

        final Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.weigh_adjust");
        intent.putExtra("macAddress", address);
        intent.putExtra("success", success);
        context.sendBroadcast(intent);
    }

    private static final byte[] GET_IMSI_COMMAND = {};
    public void getImsi(String address) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, GET_IMSI_COMMAND))
                .b(
                        DeviceSyncManager::logImsiStarted,
                        DeviceSyncManager::logImsiError
                );
    }

    private static void logImsiStarted(byte[] command) {
        Timber.d("Succeed to start get imsi!");
    }

    private static void logImsiError(Throwable throwable) {
        Timber.e("Failed to start get imsi! error is "+throwable.getMessage());
    }

    /**
     * data[1] is the length of the IMSI that starts at index 2.
     */
    private void handleImsi(String address, byte[] data) {
        int count = data[1];
        // data[1] is read signed, so values above 127 are negative and rejected, as is any length
        // running past the frame. Example: a 17-byte frame allows up to 15 bytes.
        if (count < 0 || count > data.length - 2) {
            Timber.e("Invalid imsi length %s from %s", count, address);
            return;
        }
        byte[] imsiData = new byte[count];
        for (int i = 0; i < count; i++) {
            imsiData[i] = data[2 + i];
        }
        // Built with the platform default charset from the raw bytes.
        final String imsi = new String(imsiData);

        dataRepository.loadDeviceByMac(address)
                .t(devi -> devi.setImsi(imsi))
                .n(this::saveImsi)
                .b(
                        DeviceSyncManager.this::onImsiSaved,
                        error -> logImsiSaveError(error)
                );
        Timber.d("Succeed to get imsi: %s", imsi);
    }

    private rx.g_2<DeviceEntity> saveImsi(DeviceEntity deviceEntity) {
        return dataRepository.saveDevice(deviceEntity);
    }

    /**
     * After the save, the IMSI is sent to the server through locateDevice with the current time
     * and the access token.
     */
    private void onImsiSaved(DeviceEntity deviceEntity){
        Timber.e("Successed to save imsi!");
        dataRepository.locateDevice(dataRepository.getAccessToken(), System.currentTimeMillis(), deviceEntity.getAddress(), deviceEntity.getImsi())
                .b(DeviceSyncManager::logImsiActivated, DeviceSyncManager::logImsiActivateError);
    }

    private static void logImsiActivated(RemoteResponse remoteResponse){
        Timber.e("Successed to activate imsi!");
    }

    private static void logImsiActivateError(Throwable throwable){
        Timber.e("Failed to activate imsi!");
    }

    private static void logImsiSaveError(Throwable throwable){
        Timber.e("Successed to save imsi on error %s", throwable.getMessage());
    }

    private static final byte[] GET_IMEI_COMMAND = {};
    public void getImei(String address) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, GET_IMEI_COMMAND))
                .b(
                        DeviceSyncManager::logImeiStarted,
                        DeviceSyncManager::logImeiError
                );
    }

    private static void logImeiStarted(byte[] command) {
        Timber.d("Succeed to start get imei!");
    }

    private static void logImeiError(Throwable throwable) {
        Timber.e("Failed to start get imei! error is "+throwable.getMessage());
    }

    /**
     * Same layout as handleImsi, but the length is read unsigned and the stored value is
     * ByteUtils.toHexString of the bytes rather than text.
     */
    private void handleImei(String address, byte[] data) {
        int count = ByteUtils.toUnsignedInt(data[1]);
        if (count < 0 || count > data.length - 2) {
            Timber.e("Invalid imei length %s from %s", count, address);
            return;
        }
        byte[] imeiData = new byte[count];
        for (int i = 0; i < count; i++) {
            imeiData[i] = data[2 + i];
        }
        final String imei = ByteUtils.toHexString(imeiData);

        dataRepository.loadDeviceByMac(address)
                .t(devi -> devi.setImei(imei))
                .n(this::saveImei)
                .b(
                        DeviceSyncManager::onImeiSaved,
                        error -> logImeiSaveError(error)
                );
        Timber.d("Succeed to get imei: %s", imei);
    }

    private rx.g_2<DeviceEntity> saveImei(DeviceEntity deviceEntity) {
        return dataRepository.saveDevice(deviceEntity);
    }

    private static void onImeiSaved(DeviceEntity deviceEntity){
        Timber.e("Successed to save imei!");
    }

    private static void logImeiSaveError(Throwable throwable){
        Timber.e("Successed to save imei on error %s", throwable.getMessage());
    }

    /**
     * data[1] is a signed step increment; zero is ignored, and a negative value lowers the total.
     */
    private void handleSteps(final String address, byte[] data) {
        final byte steps = data[1];
        Timber.d("Got the steps from %s : %s", address, steps);

        if(steps==0) return;
        getDeviceObservable(address)
                .n(this::saveStepsEntity)
                .n(deviceEntity -> addSteps(steps, deviceEntity))
                .b(deviceEntity -> logStepsSaved(address, deviceEntity),
                        throwable -> logStepsError(address, throwable));
    }

    private rx.g_2<DeviceEntity> saveStepsEntity(DeviceEntity deviceEntity) {
        return dataRepository.findDevice(deviceEntity);
    }

    /**
     * -1 marks a device with no total yet. Example: stored -1 plus 5 saves 5; stored 12 plus 5
     * saves 17.
     */
    private rx.g_2<DeviceEntity> addSteps(int steps, DeviceEntity deviceEntity) {
        int sumSteps = deviceEntity.getStep();
        if(sumSteps==-1) {
            sumSteps = 0;
        }
        sumSteps += steps;
        return dataRepository.saveDevice(deviceEntity.setStep(sumSteps));
    }

    private static void logStepsSaved(String address, DeviceEntity deviceEntity) {
        Timber.d("Save the sum steps from %s : %s", address, deviceEntity.getStep());
    }

    private static void logStepsError(String address, Throwable throwable) {
        Timber.e("Fail to save the sum steps from %s", address);
    }

    private static final byte[] ENABLE_UV_COMMAND = {};
    private static final byte[] DISABLE_UV_COMMAND = {};

    public void setUv(String address, boolean enable) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, enable ? ENABLE_UV_COMMAND : DISABLE_UV_COMMAND))
                .b(
                        status -> logUvResult(enable, status),
                        throwable -> logUvError(enable, throwable)
                );
    }

    private static void logUvResult(boolean enable, byte[] command) {
        Timber.d("Succeed to %s UV!", enable ? "enable" : "disable");
    }

    private static void logUvError(boolean enable, Throwable throwable) {
        Timber.e("Failed to %s UV! error is "+throwable.getMessage(), enable ? "enable" : "disable");
    }

    private void handleUvLevel(String address, byte[] data) {
        final int uvLevel = data[1];
        Timber.d("Got the UVLevel from %s : %s", address, uvLevel);
    }

    /**
     * Starts from opcode 0x07 and appends the first two list entries that are exactly six bytes
     * after HexUtils.hexToBytes; padPayload then fills the frame to 8 or 17 bytes.
     */
    private byte[] buildZoneMacPayload(List<String> sssidList){
        byte[] command = {0x07};
        for (int i = 0; i < sssidList.size(); i++) {
            // The index limit, not the count of accepted entries, stops the loop, so an invalid
            // first entry does not let a third one in. Example: three valid MACs give 1 + 12 = 13
            // bytes.
            if (i > 1) {
                break;
            }
            byte[] mac = HexUtils.hexToBytes(sssidList.get(i));
            if (mac.length == 6) {
                command = CommonUtils.concat(command, mac);
            }
        }

        return command;
    }

    public void refreshDevices() {
        dataRepository.loadDevices()
                .b(
                        this::refreshDeviceEntity,
                        Timber::e
                );
    }

    private void refreshDeviceEntity(DeviceEntity deviceEntity){
        findDevice(deviceEntity.getAddress());
    }

    /**
     * The enabled flag goes through identityBoolean before loadSafetyZoneState runs;
     * loadSafetyZoneState does not use the flag and sends all stored zones' MACs.
     */
    public void findDevice(String address) {
        dataRepository.isSafetyZoneEnabled(address)
                .l(DeviceSyncManager::identityBoolean)
                .b(
                        enabled -> loadSafetyZoneState(address),
                        Timber::e
                );
    }

    /**
     * Maps each stored safety zone to its MAC string, builds one frame from the first two through
     * buildZoneMacPayload and writes it to the command characteristic.
     */
    private void loadSafetyZoneState(String address){
        dataRepository.loadSafetyZones()
                .t(DeviceSyncManager::getZoneMac)
                .R()
                .t(this::buildZonePayload)
                .n(macCommand -> writeSafetyZone(address, macCommand))
                .b(
                        DeviceSyncManager::logSafetyZoneSent,
                        DeviceSyncManager::logSafetyZoneError
                );
    }

    private static String getZoneMac(SafetyZoneEntity safetyZoneEntity) {
        return safetyZoneEntity.getMacAddress();
    }

    private byte[] buildZonePayload(List macList){
        return buildZoneMacPayload(macList);
    }

    private rx.g_2<byte[]> writeSafetyZone(String address, byte[] macCommand){
        return writeCharacteristic(address, GattUuids.COMMAND_UUID, padPayload(address, macCommand));
    }

    private static void logSafetyZoneSent(byte[] command) {
        Timber.d("Succeed to send safetyzone macAddress!");
    }

    private static void logSafetyZoneError(Throwable throwable) {
        Timber.e("Failed to send safetyzone macAddress! error is "+throwable.getMessage());
    }

    /**
     * Mirrors the link state into the cached entity, saves only the CONNECTION_STATE column, and
     * broadcasts the state whether the save succeeds or fails.
     */
    private void handleConnectionStateChange(final String address, final ai.d_2 state) {
        final DeviceEntity devi = devices.get(address);
        if(devi == null){
            // Not save this state
            return;
        }
        if (state == ai.d_2.DISCONNECTED) {
            devi.setConnectionState(Device.ConnectionState.DISCONNECTED);
        } else if (state == ai.d_2.DISCONNECTING) {
            devi.setConnectionState(Device.ConnectionState.DISCONNECTING);
        } else if (state == ai.d_2.CONNECTING) {
            devi.setConnectionState(Device.ConnectionState.CONNECTING);
        } else if (state == ai.d_2.CONNECTED) {
            devi.setConnectionState(Device.ConnectionState.CONNECTED);
        }
        // States other than the four above leave the entity unchanged but are still saved and
        // broadcast.
        dataRepository.saveDeviceWith(
                devi,
                DeviceEntity.CONNECTION_STATE
        )
                .d(rx.h.c_2.e())
                .b(
                        newRow -> onStatusUpdated(address, devi, newRow),
                        throwable -> onStatusError(address, devi, throwable)
                );
        Timber.i("Device %s, Connection State Changed: %s", address, state.toString());
    }

    private void onStatusUpdated(String address, DeviceEntity devi, DeviceEntity num) {
        Timber.d("Device status updated");
        broadcastConnectionState(address, devi.getConnectionState());
    }

    private void onStatusError(String address, DeviceEntity devi, Throwable throwable) {
        Timber.e(throwable, "Error on updating status");
        broadcastConnectionState(address, devi.getConnectionState());
    }

    private void broadcastConnectionState(String address, Device.ConnectionState connectionSate) {
        Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.device_connection_state_changed");
        intent.putExtra("device_state", connectionSate);
        intent.putExtra("device_macaddress", address);
        context.sendBroadcast(intent);
    }

    /**
     * Starts a reconnect for each stored device that isNotConnected reports as not CONNECTED.
     */
    public void reconnectDisconnected() {
        dataRepository.loadDevices()
                .l(DeviceSyncManager::isNotConnected)
                .c(this::reconnectEntity)
                .b(
                        DeviceSyncManager::noOpEntity,
                 Timber::e
        );
    }

    private static Boolean isNotConnected(DeviceEntity deviceEntity) {
        return deviceEntity.getConnectionState() != Device.ConnectionState.CONNECTED;
    }

    private void reconnectEntity(DeviceEntity deviceEntity){
        startReconnect(deviceEntity);
    }

    /**
     * Re-arms the state watcher, then either suspends or waits and resubscribes the connection;
     * the reconnecting flag is saved only on the first attempt.
     */
    private void startReconnect(DeviceEntity deviceEntity) {
        observeDeviceState(deviceEntity.getAddress());

        // canReconnect refuses only inside an airport with the reconnect setting off; the state
        // watcher above keeps running while suspended.
        if (!canReconnect()) {
            setSuspended(true);
            return;
        } else {
            setSuspended(false);
        }

        long delay;
        // Example: an anti-loss device waits 5 s before fetchLostRecord reloads it by MAC and
        // onReconnected calls subscribeConnection; other devices wait 20 s.
        if (isAntilostActive(deviceEntity)) {
            delay = SHORT_RECONNECT_DELAY_MS;
        } else {
            delay = LONG_RECONNECT_DELAY_MS;
        }
        rx.g_2.b(delay, TimeUnit.MILLISECONDS)
                .n(aLong -> fetchLostRecord(deviceEntity, aLong))
                .d(rx.h.c_2.c())
                .b(
                        deviceEntity1 -> onReconnected(deviceEntity, deviceEntity1),
                        DeviceSyncManager::logReconnectSetupError
        );

        Timber.e("Reconnecting device %s", deviceEntity.getAddress());
        // Saving the flag once keeps handleDisconnected from raising new alerts for drops during
        // the following attempts.
        if (!deviceEntity.isReconnecting()) {
            dataRepository.saveDevice(deviceEntity.setReconnecting(true)).b(
                    DeviceSyncManager::logStatusUpdated,
                    DeviceSyncManager::logStatusErrorAlt
            );
        }
    }

    private rx.g_2<DeviceEntity> fetchLostRecord(DeviceEntity deviceEntity, Long aLong) {
        return dataRepository.loadDeviceByMac(deviceEntity.getAddress());
    }

    private void onReconnected(DeviceEntity deviceEntity, DeviceEntity deviceEntity1) {
        subscribeConnection(deviceEntity.getAddress());
    }

    private static void logReconnectSetupError(Throwable throwable) {
        Timber.e(throwable, "Error setup reconnection.");
    }

    private static void logStatusUpdated(DeviceEntity deviceEntity) {
        Timber.d("Device status updated");
    }

    private static void logStatusErrorAlt(Throwable throwable) {
        Timber.e(throwable, "Error on updating status");
    }

    public boolean isReconnectEnabled() {
        return reconnectEnabled;
    }

    public void setReconnectEnabled(boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * Example: inside an airport with reconnect disabled gives false; outside an airport gives
     * true whatever the reconnect setting is.
     */
    public boolean canReconnect() {
        return (!appSettings.getInAirport()) || appSettings.isReconnectEnabled();
    }

    public rx.g_2<DeviceEntity> addScanResult(final DeviceScanResult result) {
        return dataRepository.saveScanResult(result)
                .c(DeviceSyncManager::logDeviceAdded);
    }
    private static void logDeviceAdded(DeviceEntity deviceEntity) {
        Timber.d("Device added id: %s", deviceEntity.getAddress());
    }

    /**
     * The lookup runs inside the lambda given to rx.g_2.a rather than when this method is called;
     * a missing address yields rx.g_2.n() instead of a value.
     */
    public rx.g_2<DeviceEntity> getDeviceObservable(final String address) {
        return rx.g_2.a(
                () -> {
                    final DeviceEntity devi = devices.get(address);
                    return (devi != null) ? rx.g_2.b(devi) : rx.g_2.n();
                }
        );
    }

    /**
     * Stops the phone's sound and vibration, clears out-of-range on the cached entity and writes a
     * SILENCE alarm; only the saved result leads onInRangeUpdated to refresh notifications and
     * broadcast connected.
     */
    private void onDeviceInRange(DeviceEntity deviceEntity) {
        Timber.e("onDeviceInRange");
        final String address = deviceEntity.getAddress();

        feedbackController.stopSound();
        feedbackController.stopVibration();
        rx.o subscription = setAlarmMode(deviceEntity.setOutOfRange(false), Device.Alarm.SILENCE)
                .b(
                        updated -> onInRangeUpdated(deviceEntity, updated),
                        DeviceSyncManager.this::logTransactionError
                );
        rssiSubscriptions.put(address, subscription);
    }

    private void onInRangeUpdated(DeviceEntity deviceEntity, DeviceEntity updated) {
        applyFindMode(updated);
        notifier.updateDevice(deviceEntity.getAddress());
        broadcastConnectStatus(deviceEntity.getAddress(), true);
        Timber.i("Device is in range, device status is: %s", updated.getConnectionState());
    }

    /**
     * Does not set out-of-range itself: setAntilostEnabledFlag or onLostRecordErrorAlt sets it and
     * calls onDeviceLost after saving. When shouldNotifyLost gives false, outOfRange stays false,
     * so the next low RSSI tick comes here again.
     */
    private void onDeviceOutOfRange(final DeviceEntity device) {
        Timber.e("onDeviceOutOfRange");
        dataRepository.loadLostRecord(device.getAddress())
                .R()
                .n(DeviceSyncManager::shouldNotifyLost).b(
                        aBoolean -> setAntilostEnabledFlag(device, aBoolean),
                        throwable -> onLostRecordErrorAlt(device, throwable)
                );

        // Stamped and broadcast at once, before the lost-record check finishes.
        disconnectTimes.put(device.getAddress(), Calendar.getInstance().getTimeInMillis());
        broadcastConnectStatus(device.getAddress(), false);
    }

    /**
     * Looks only at the first record of the list. Example: lost 30 s ago gives false; lost 61 s
     * ago or no record at all gives true.
     */
    private static rx.g_2<Boolean> shouldNotifyLost(List<DeviceLostRecordEntity> deviceLostRecordEntityList) {
        if (deviceLostRecordEntityList.size() > 0) {
            long curr = Calendar.getInstance().getTimeInMillis();
            long lost = deviceLostRecordEntityList.get(0).getLostTime();
            if (curr - lost >= LOST_REPORT_INTERVAL_MS) {
                return rx.g_2.b(true);
            } else {
                return rx.g_2.b(false);
            }
        } else {
            return rx.g_2.b(true);
        }
    }

    /**
     * true marks and saves out-of-range and passes the saved entity to onDeviceLost; false only
     * refreshes the notification.
     */
    private void setAntilostEnabledFlag(DeviceEntity device, Boolean bool) {
        if(bool) {
            device.setOutOfRange(true);
            dataRepository.saveDevice(device).b(this::onDeviceLost, DeviceSyncManager.this::logTransactionError);
        }else {
            notifier.updateDevice(device.getAddress());
        }
    }

    private void onLostRecordErrorAlt(DeviceEntity device, Throwable throwable) {
        Timber.e("getDeviceLatestLostRecord on error, but also try onDeviceLost!");
        device.setOutOfRange(true);
        dataRepository.saveDevice(device).b(this::onDeviceLost, this::logTransactionError);
    }

    /**
     * Raises the loss alert and records the loss, depending on lock state, anti-loss, registration
     * and push settings.
     */
    private void onDeviceLost(final DeviceEntity device) {
        // A device whose information was read and which is not locked only gets a notification
        // refresh and returns before the loss is recorded below.
        if(deviceCache.isFe29Read(device.getAddress()) && !deviceCache.isLocked(device.getAddress())){
            if(appSettings.getShowControlInNotification()) notifier.updateDevice(device.getAddress());
            return;
        }else {
            rx.o subscription;
            if (isAntilostActive(device) && (device.isRegistered())) {
                if(dataRepository.getPushEnabled()){
                    if(appSettings.getShowControlInNotification()) {
                        notifier.notifyAlert(device.getAddress(), 5);
                    }else {
                        alertManager.showNotification(device, 5);
                    }
                } else {
                    if(appSettings.getShowControlInNotification()) {
                        notifier.notifyAlert(device.getAddress(), 1);
                    }else {
                        alertManager.showNotification(device, 1);
                    }

                    subscription = setAlarmMode(device, Device.Alarm.WARNING)
                            .b(
                                    updated -> logAlarmTriggered(device, updated),
                                    DeviceSyncManager.this::logTransactionError
                            );
                    rssiSubscriptions.put(device.getAddress(), subscription);
                }
            } else {
                if(appSettings.getShowControlInNotification()) notifier.updateDevice(device.getAddress());
            }
        }
        // Reached by every path except the early return above: registered devices are marked lost,
        // reported and announced by a toast.
        if(device.isRegistered()) {
            dataRepository.markDeviceLost(device);
            dataRepository.reportUsageForAddress(UsageEvent.deviceLost, device.getAddress());
            ToastUtils.showDeviceLost(context, device);
        }
    }

    private static void logAlarmTriggered(DeviceEntity device, DeviceEntity updated) {
        Timber.i("Trigger alarm Success! %s", device.getAddress());
    }

    public rx.g_2<Void> removeDevice(final String address) {
        return removeDeviceWithDisconnect(address, true);
    }

    public rx.g_2<Void> removeDeviceWithDisconnect(final String address, boolean disconnect) {
        return removeDeviceWithOptions(address, disconnect, false);
    }

    /**
     * With no cached entity it only loads the device by MAC and emits null, leaving storage and
     * the device untouched.
     */
    public rx.g_2<Void> removeDeviceWithOptions(final String address, boolean disconnect, boolean powerOff) {
        final DeviceEntity device = devices.get(address);
        int count = RetryCounter.getRetryCount(device);
        // Unbinding runs before either removal chain is built.
        if (device == null) {
            Timber.d("Remove Device %s without saved records", address);
            return dataRepository.loadDeviceByMac(address)
                    .n(DeviceSyncManager::emptyResult);
        }
        Timber.d("Remove Device %s", address);
        dataRepository.unbindDevice(device, disconnect);
        // With powerOff, alerts are disabled, powerOffDevice is written, emptyResultAlt supplies
        // null on an error, then removeDevice runs; afterwards the entity leaves devices, its
        // resources are freed, cached flags are cleared and notifyRemoved receives the retry
        // count.
        if(powerOff) {
            return setAlertMode(device, Device.AlertMode.DISABLED)
                    .c(deviceEntity -> logAlertModeDisabled(device, deviceEntity))
                    .b(throwable -> logAlertModeDisableError(device, throwable))
                    .n(dev -> powerOffAfterAlert(device, dev))
                    .c(bytes -> logPowerOff(device, bytes))
                    .b(throwable -> logPowerOffError(device, throwable))
                    .e(1L, TimeUnit.SECONDS)
                    .u(throwable -> emptyResultAlt(throwable))
                    .n(bytes -> deleteAfterPowerOff(device, bytes))
                    .b(throwable -> logDeleteError(throwable))
                    .c(removed -> removeFromMap(address, removed))
                    .c(removed -> onDeleted(address, removed))
                    .c(removed -> onDeleteRecords(device, count, removed));
        }
        // Without powerOff, the same clean-up follows removeDevice directly, with no command
        // written to the device.
        return dataRepository.removeDevice(device)
                .b(throwable -> logDeleteErrorAlt(throwable))
                .c(removed -> removeFromCache(address, removed))
                .c(removed -> onDeletedCallback(address, removed))
                .c(removed -> onDeleteRecordsAlt(device, count, removed));
    }

    private static rx.g_2 emptyResult(DeviceEntity deviceEntity) {
        return rx.g_2.b((Object) null);
    }

    private static void logAlertModeDisabled(DeviceEntity device, DeviceEntity deviceEntity) {
        Timber.d("Disable alert mode: %s", device.getAddress());
    }

    private static void logAlertModeDisableError(final DeviceEntity device, Throwable throwable) {
        Timber.e("Failed to disable alert mode: %s", device.getAddress());
    }

    private rx.g_2<byte[]> powerOffAfterAlert(DeviceEntity device, DeviceEntity devicePowerOff) {
        return powerOffDevice(device);
    }

    private static void logPowerOff(DeviceEntity device, byte[] bytes) {
        Timber.d("Succeed to powerOffDevice: %s", device.getAddress());
    }

    private static void logPowerOffError(DeviceEntity device, Throwable throwable) {
        Timber.e("Failed to powerOffDevice: %s", device.getAddress());
    }

    private static rx.g_2<byte[]> emptyResultAlt(Throwable throwable) {
        return rx.g_2.b((byte[]) null);
    }

    private rx.g_2<Void> deleteAfterPowerOff(DeviceEntity device, byte[] bytes) {
        return dataRepository.removeDevice(device);
    }

    private static void logDeleteError(Throwable throwable) {
        Timber.e(throwable, "Delete device failure: "+throwable.getMessage());
    }

    private static void removeFromMap(String address, Void removed) {
        DeviceEntity deviceEntityreDeleteRecords = devices.remove(address);
    }

    private void onDeleted(String address, Void removed) {
        freeDeviceResource(address);
        Timber.i("Delete device %s success", address);
    }

    private void onDeleteRecords(DeviceEntity device, int count, Void removed) {
        deviceCache.clearFlags(device.getAddress());
        notifier.notifyRemoved(device.getAddress(), count);
    }

    private static void logDeleteErrorAlt(Throwable throwable) {
        Timber.e(throwable, "Delete device failure: "+throwable.getMessage());
    }

    private static void removeFromCache(String address, Void removed) {
        DeviceEntity deviceEntityreDeleteRecords = devices.remove(address);
    }

    private void onDeletedCallback(String address, Void removed) {
        freeDeviceResource(address);
        Timber.i("Delete device %s success", address);
    }

    private void onDeleteRecordsAlt(DeviceEntity device, int count, Void removed) {
        deviceCache.clearFlags(device.getAddress());
        notifier.notifyRemoved(device.getAddress(), count);
    }

    /**
     * Inside a safety zone no device counts as active, whatever its own anti-loss setting.
     */
    private boolean isAntilostActive(final Device device) {
        return !inSafetyZone && device.isAntilostEnabled();
    }

    private boolean isAntilostAndNotVibration(final Device device) {
        return isAntilostActive(device) && !vibrationOnly;
    }

    /**
     * Priority order: airplane mode, airport, safety zone, PASSIVE distance, vibration-only, then
     * the device's own anti-loss flag. Example: in a safety zone with airplane mode on gives
     * VIBRATION_ONLY, not DISABLE.
     */
    public CommandBuilder.AntilostMode getAntilostMode(final Device device) {
        if(appSettings.getAirplaneMode()) return CommandBuilder.AntilostMode.VIBRATION_ONLY;
        if(appSettings.getInAirport()) return CommandBuilder.AntilostMode.VIBRATION_ONLY;
        if (inSafetyZone) {
            return CommandBuilder.AntilostMode.DISABLE;
        } else {
            if (device.getDistance() == Device.Distance.PASSIVE)
                return CommandBuilder.AntilostMode.PASSIVE;
            else
                return vibrationOnly ? CommandBuilder.AntilostMode.VIBRATION_ONLY :
                        (device.isAntilostEnabled() ? CommandBuilder.AntilostMode.ENABLE :
                                CommandBuilder.AntilostMode.DISABLE);
        }
    }

    private boolean isAlarmAllowed(boolean allow) {
        return !inSafetyZone && !vibrationOnly && allow;
    }

    /**
     * Airplane wins over airport; a safety zone overrides both, but only for firmware below 30.
     * Example: airplane mode inside a zone gives safetyZone on firmware 25 and airplane on
     * firmware 31.
     */
    public CommandBuilder.SceneMode getSceneMode(final Device device) {
        CommandBuilder.SceneMode scene = CommandBuilder.SceneMode.normal;
        if(appSettings.getAirplaneMode()) scene = CommandBuilder.SceneMode.airplane;
        else if(appSettings.getInAirport()) scene = CommandBuilder.SceneMode.airport;
        if(inSafetyZone && device.getFirmware()<30) scene = CommandBuilder.SceneMode.safetyZone;
        return scene;
    }

    public rx.g_2<DeviceEntity> setSceneModeSync(final DeviceEntity device) {
        Timber.d("setSceneMode (%s)!", device.getAddress());
        byte[] sceneData = CommandBuilder.buildSceneCommand(getAntilostMode(device), getSceneMode(device));
        return writeCharacteristic(device.getAddress(), GattUuids.ALARM_UUID, sceneData)
                .n(dataBytes -> afterSceneModeSet(device, dataBytes));
    }

    private rx.g_2 afterSceneModeSet(DeviceEntity device, byte[] dataBytes) {
        return restoreAlertMode(device);
    }

    /**
     * Same write as setSceneModeSync, except that byte 2 is overwritten first.
     */
    public rx.g_2<DeviceEntity> setSceneMode(final DeviceEntity device) {
        Timber.d("setSceneMode (%s)!", device.getAddress());
        byte[] sceneData = CommandBuilder.buildSceneCommand(getAntilostMode(device), getSceneMode(device));
        // With at least three bytes, byte 2 becomes NONE when the repository reports alarms
        // disabled for the device and SILENCE otherwise; shorter commands are written as built.
        if(sceneData.length>=3) {
            if (dataRepository.isAlarmDisabled(device)) {
                sceneData[2] = (byte)(Device.Alarm.NONE.value());
            } else {
                sceneData[2] = (byte)(Device.Alarm.SILENCE.value());
            }
        }
        return writeCharacteristic(device.getAddress(), GattUuids.ALARM_UUID, sceneData)
                .n(dataBytes -> afterSceneModeSetAlt(device, dataBytes));
    }

    private rx.g_2 afterSceneModeSetAlt(DeviceEntity device, byte[] dataBytes) {
        return restoreAlertMode(device);
    }

    /**
     * In airport or airplane mode the alert mode is set to DISABLED after the scene write and the
     * original entity is emitted; otherwise the entity passes straight through.
     */
    private rx.g_2<DeviceEntity> restoreAlertMode(final DeviceEntity device) {
        if (device != null && (appSettings.getInAirport() || appSettings.getAirplaneMode())) {
            return setAlertMode(device, Device.AlertMode.DISABLED)
                    .n(rx.g_2.b(device));
        }
        return rx.g_2.b(device);
    }

    // The written command is not saved to the device entity
    private rx.g_2<DeviceEntity> setAntilostAndReconnect(final DeviceEntity device, final ai connection) {
        byte[] setAntilostCommand = CommandBuilder.buildSceneCommand(
                getAntilostMode(device),
                getSceneMode(device)
        );

        // reconnectIfAntilost, attached at the end of the chain, starts or stops the RSSI poll to
        // match isAntilostActive; onSafetyZoneChanged and onVibrationOnlyChanged reuse this to
        // push new settings to each connected device.
        return writeCharacteristic(device.getAddress(), GattUuids.ALARM_UUID, setAntilostCommand)
                .t(ignored -> identityDeviceAlt(device, ignored))
                .a(() -> reconnectIfAntilost(device, connection));
    }

    /**
     * Uses the connection passed in from setup, so the poll reads through the connection that was
     * active at setup time.
     */
    private void reconnectIfAntilost(DeviceEntity device, ai connection) {
        if (isAntilostActive(device)) {
            startRssiReading(device.getAddress(), connection);
        } else {
            removeRssiSubscription(device.getAddress());
        }
    }

    public rx.g_2<DeviceEntity> setAntilostEnabled(final DeviceEntity device, final boolean enabled) {
        byte[] disableAntilostCommand = CommandBuilder.buildSceneCommand(
                getAntilostMode(device),
                getSceneMode(device)
        );

        // After the write the new flag is saved, the notifier is refreshed, and
        // resumeConnectionState matches the RSSI poll using the connection stored in connections.
        return writeCharacteristic(device.getAddress(), GattUuids.ALARM_UUID, disableAntilostCommand)
                .t(ignored -> withAntilostEnabled(device, enabled, ignored))
                .n(dataRepository::saveDevice)
                .c(updated -> notifyAntilostChanged(device, updated))
                .a(() -> resumeConnectionState(device));
    }

    private static DeviceEntity withAntilostEnabled(DeviceEntity device, boolean enabled, byte[] ignored) {
        return device.setAntilostEnabled(enabled);
    }

    private void notifyAntilostChanged(DeviceEntity device, DeviceEntity updated) {
        notifier.updateDevice(device.getAddress());
    }

    /**
     * Stops the poll only when a connection is stored for the address.
     */
    private void resumeConnectionState(DeviceEntity device) {
        if (isAntilostActive(device)) {
            startRssiReading(device.getAddress(), connections.get(device.getAddress()));
        } else {
            if (connections.containsKey(device.getAddress())) removeRssiSubscription(device.getAddress());
        }
    }

    // Return updated device from database as an indicator of write success
    public rx.g_2<DeviceEntity> setAlarmMode(final DeviceEntity device, final Device.Alarm alarm) {
        final UUID alarmServiceUid = GattUuids.ALARM_UUID;
        byte[] mode = CommandBuilder.buildAlarmCommand(
                getAntilostMode(device),
                alarm,
                getSceneMode(device)
        );
        // Runs when the command is built, before the write happens, so it is recorded even if the
        // write later fails.
        dataRepository.markLocateTime();

        return writeCharacteristic(device.getAddress(), alarmServiceUid, mode)
                .t(ignored -> withAlarm(device, alarm, ignored))
                .n(dataRepository::saveDevice);
    }

    private static DeviceEntity withAlarm(DeviceEntity device, Device.Alarm alarm, byte[] ignored) {
        return device.setAlarm(alarm);
    }

    /**
     * Writes a REMINDER alarm and then matches the RSSI poll like setAntilostAndReconnect; the
     * entity is not saved.
     */
    private rx.g_2<DeviceEntity> setReminderAlarm(final DeviceEntity device, final ai connection) {
        byte[] mode = CommandBuilder.buildAlarmCommand(
                getAntilostMode(device),
                Device.Alarm.REMINDER,
                getSceneMode(device)
        );
        return writeCharacteristic(device.getAddress(), GattUuids.ALARM_UUID, mode)
                .t(ignored -> identityDevice(device, ignored))
                .a(() -> reconnectAfterReminder(device, connection));
    }

    private void reconnectAfterReminder(final DeviceEntity device, final ai connection) {
        if (isAntilostActive(device)) {
            startRssiReading(device.getAddress(), connection);
        } else {
            removeRssiSubscription(device.getAddress());
        }
    }

    /**
     * Returns the raw write result so removeDeviceWithOptions can chain the deletion after it.
     */
    public rx.g_2<byte[]> powerOffDevice(final DeviceEntity device) {
        Timber.d("powerOffDevice (%s)!", device.getAddress());
        byte[] mode = CommandBuilder.buildPowerCommand(
                false,
                getAntilostMode(device),
                Device.Alarm.SILENCE,
                getSceneMode(device)
        );
        return writeCharacteristic(device.getAddress(), GattUuids.ALARM_UUID, mode);
    }

    /**
     * LONG also sets sensitivity 20 before saving; other distances keep the current sensitivity.
     */
    public rx.g_2<DeviceEntity> setDistanceLong(DeviceEntity device, final Device.Distance distance) {
        if (distance == Device.Distance.LONG) {
            device.setAntilossSensitivity(20);
        }

        device.setDistance(distance);
        return dataRepository.saveDevice(device)
                .c(deviceEntity -> notifyDistanceLong(device, deviceEntity));
    }

    private void notifyDistanceLong(DeviceEntity device, DeviceEntity deviceEntity) {
        notifier.updateDevice(device.getAddress());
    }

    public rx.g_2<DeviceEntity> setDistance(DeviceEntity device, final Device.Distance distance) {
        device.setDistance(distance);
        return dataRepository.saveDevice(device)
                .c(deviceEntity -> notifyDistance(device, deviceEntity));
    }

    private void notifyDistance(DeviceEntity device, DeviceEntity deviceEntity) {
        notifier.updateDevice(device.getAddress());
    }

    public rx.g_2<DeviceEntity> setAlertMode(final DeviceEntity device, final Device.AlertMode mode) {
        byte cmd = (byte)mode.value();
        byte[] alertMode = new byte[] {};
        return writeCharacteristic(device.getAddress(), GattUuids.ALERT_UUID, alertMode)
                .t(command -> withAlertMode(device, mode, command))
                .n(dataRepository::saveDevice)
                .c(deviceEntity -> notifyAlertMode(device, deviceEntity));
    }

    private static DeviceEntity withAlertMode(DeviceEntity device, Device.AlertMode mode, byte[] command) {
        return device.setAlertMode(mode);
    }

    private void notifyAlertMode(DeviceEntity device, DeviceEntity deviceEntity) {
        notifier.updateDevice(device.getAddress());
    }

    // Every device currently uses encrypted communication
    private boolean isSafetyZoneReady(final String address) {
        if (devices.containsKey(address)) {
            final DeviceEntity device = devices.get(address);
            if (device != null && !TextUtils.isEmpty(device.getName())) {
                String what = devices.get(address).getName();
                return true;
            }

            return true;
        }

        return true;
    }

    /**
     * Read a characteristic from the device and decrypt the returned
     * value when the device uses encrypted communication.
     *
     * @param address        device MAC address.
     * @param characteristic the characteristic to read from.
     * @return a observable to receive the data.
     */
    private rx.g_2<byte[]> readCharacteristic(final String address,
                                               final UUID characteristic) {
        boolean safetyZoneReady = isSafetyZoneReady(address);
        return readCharacteristicDecrypt(address, characteristic, safetyZoneReady);
    }

    private rx.g_2<byte[]> readCharacteristicDecrypt(final String address,
                                              final UUID characteristic,
                                              boolean decrypt) {
        // With no stored connection the result is a BeaconRuntimeException error instead of a
        // read; the callers' error handlers log it.
        final ai connection = connections.get(address);
        if(connection != null) {
            return readFromConnection(connection, characteristic, decrypt);
        } else {
            return rx.g_2.a(new BeaconRuntimeException());
        }
    }

    private rx.g_2<byte[]> readFromConnection(
            ai connection,
            final UUID characteristic,
            boolean decrypt){
        return connection.d(characteristic)
                .d(rx.h.c_2.e())
                .t(dataBytes -> decryptIf(decrypt, dataBytes))
                .b(
                        DeviceSyncManager::logReadError
                );
    }

    private byte[] decryptIf(boolean decrypt, byte[] dataBytes) {
        return decrypt ? JniUtils.b(context, dataBytes, false) : dataBytes;
    }

    private static void logReadError(Throwable throwable) {
        Timber.e("Read Characteristic failed "+throwable.getMessage());
    }

    /**
     * Write a characteristic to the device, encrypting the data when
     * the device uses encrypted communication.
     *
     * @param address        Device MAC address.
     * @param characteristic The uuid of the characteristic to write to.
     * @param data           The data that is to be written.
     * @return an observable for first object and return value from
     * the written command.
     */
    private rx.g_2<byte[]> writeCharacteristic(final String address,
                                                final UUID characteristic,
                                                final byte... data) {
        final ai connection = connections.get(address);
        if(connection != null) {
            // isSafetyZoneReady decides whether JniUtils.a is applied to the data before the
            // write.
            boolean needEncrypt = isSafetyZoneReady(address);
            return writeToConnection(connection, characteristic, needEncrypt, data);
        }else {
            return rx.g_2.a(new BeaconRuntimeException());
        }
    }

    private rx.g_2<byte[]> writeToConnection(
            ai connection,
            final UUID characteristic,
            boolean needEncrypt,
            final byte... data){
        byte[] command = needEncrypt ? JniUtils.a(context, data, false) : data;
        return connection.a(characteristic, command)
                .d(rx.h.c_2.e())
                .b(
                        DeviceSyncManager::logWriteError
                )
                .c(result -> logWriteSuccess(characteristic, needEncrypt, data, result));
    }

    private static void logWriteError(Throwable throwable) {
        Timber.e("Write Characteristic failed");
    }

    private void logWriteSuccess(UUID characteristic, boolean needEncrypt, byte[] data, byte[] result) {
        String what = Arrays.toString(needEncrypt ? JniUtils.b(context, result, false) : data);
        Timber.i("Write %s success: %s", characteristic, what);
    }

    public boolean isInSafetyZone() {
        return inSafetyZone;
    }

    // Call this when safety zone changed
    private void onSafetyZoneChanged(boolean newState) {
        // The usage event is reported only on an actual change, but the scene is rewritten to each
        // connected device on every call; devices with no stored connection are skipped and take
        // the new state from getAntilostMode when their next connection is set up.
        Timber.d("Safety zone changed: %s", newState);
        if (newState != inSafetyZone) {
            dataRepository.reportUsageToDevices(newState ? UsageEvent.safetyZoneEnter : UsageEvent.safetyZoneLeave);
        }
        inSafetyZone = newState;
        Set<Map.Entry<String, DeviceEntity>> entrySet = devices.entrySet();
        for (Map.Entry<String, DeviceEntity> entry : entrySet) {
            final DeviceEntity device = entry.getValue();
            final String address = device.getAddress();

            final ai connection = connections.get(address);
            // Entries without a connection are skipped because setAntilostAndReconnect needs a
            // connection for the RSSI poll.
            if (connection == null) {
                // No connection found
                continue;
            }
            setAntilostAndReconnect(device, connection)
                    .b(
                            updated -> logSafetyZoneUpdated(device, updated),
                            throwable -> logSafetyZoneUpdateError(device, throwable)
                    );
        }
    }

    private static void logSafetyZoneUpdated(DeviceEntity device, DeviceEntity updated) {
        Timber.i("Update safety zone for %s successfully", device.getAddress());
    }

    private static void logSafetyZoneUpdateError(DeviceEntity device, Throwable throwable) {
        Timber.i(throwable, "Update safety zone for %s failure", device.getAddress());
    }
    /**
     * Collects the SSID of each stored safety zone and passes the list to applyWifiZone with the
     * current network state.
     */
    public void checkWifiZone(final boolean wifiAvailable, String ssid) {
        dataRepository.loadSafetyZones()
                .c(DeviceSyncManager::logZoneRequest)
                .t(DeviceSyncManager::getZoneSsid)
                .R()
                .b(
                        ssidList -> applyWifiZone(ssid, wifiAvailable, ssidList),
                        DeviceSyncManager::logWifiZoneError
                );
    }

    private static void logZoneRequest(SafetyZoneEntity safetyZoneEntity) {
        Timber.d("get %s SafetyZoneRequest : %s", safetyZoneEntity.getType(), safetyZoneEntity.getSsid());
    }

    private static String getZoneSsid(SafetyZoneEntity safetyZoneEntity) {
        return safetyZoneEntity.getSsid();
    }

    /**
     * Inside a zone only when wifi is available and the SSID equals a stored zone's SSID; a null
     * SSID always means outside.
     */
    private void applyWifiZone(String ssid, boolean wifiAvailable, List ssidList){
        if (ssid != null) {
            onSafetyZoneChanged(wifiAvailable && ssidList.contains(ssid));
        } else {
            onSafetyZoneChanged(false);
        }
    }

    private static void logWifiZoneError(Throwable throwable) {
        Timber.e("getWifiZone error %s", throwable);
    }

    public void onVibrationOnlyChanged(boolean newState) {
        Timber.d("isVibrationOnly changed: %s", newState);
        // Set before the loop so getAntilostMode uses the new value for each command written
        // below.
        vibrationOnly = newState;
        Set<Map.Entry<String, DeviceEntity>> entrySet = devices.entrySet();
        for (Map.Entry<String, DeviceEntity> entry : entrySet) {
            final DeviceEntity device = entry.getValue();
            final String address = device.getAddress();

            final ai connection = connections.get(address);
            if (connection == null) {
                // No connection found
                continue;
            }
            setAntilostAndReconnect(device, connection)
                    .b(
                            (updated) -> logVibrationUpdated(device, updated),
                            (throwable) -> logVibrationUpdateError(device, throwable)
                    );
        }
    }

    private static void logVibrationUpdated(DeviceEntity device, DeviceEntity updated) {
        Timber.i("Update safety zone for %s successfully", device.getAddress());
    }

    private static void logVibrationUpdateError(DeviceEntity device, Throwable throwable) {
        Timber.i(throwable, "Update safety zone for %s failure", device.getAddress());
    }

    /**
     * Writes 16 bytes of 0x55 to OAD_UUID through writeCharacteristic, so the same connection rule
     * applies.
     */
    public rx.g_2<byte[]> writeOadKey(DeviceEntity device) {
        byte[] b = new byte[16];
        for(int i = 0; i < 16; i++)
            b[i] = 0x55;
        return writeCharacteristic(
                device.getAddress(),
                GattUuids.OAD_UUID,
                b)
            .b(
                    throwable -> logOadError(throwable)
            );
    }

    private static void logOadError(Throwable throwable) {
        Timber.e("write oad fe27 on Error: " + throwable.getMessage());
    }

    private void broadcastConnectStatus(String address, boolean connected) {
        Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed");
        intent.putExtra("connected", connected);
        intent.putExtra("device_macaddress", address);
        context.sendBroadcast(intent);
    }

    /**
     * gattLoaded is updated before the broadcast so a receiver calling isGattLoaded sees the new
     * value.
     */
    private void broadcastGattLoaded(String address, boolean loaded) {
        setGattLoaded(address, loaded);
        Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.device_gatt_characteristic_load");
        intent.putExtra("loaded", loaded);
        intent.putExtra("device_macaddress", address);
        context.sendBroadcast(intent);
    }

    /**
     * Overwrites any earlier value for the address; entries stay until replaced.
     */
    public void setGattLoaded(String address, boolean loaded) {
        gattLoaded.put(address, loaded);
    }

    /**
     * Addresses without an entry read as false.
     */
    public boolean isGattLoaded(String address) {
        if (gattLoaded.containsKey(address)) {
            return gattLoaded.get(address);
        } else return false;
    }

    public rx.g_2<byte[]> readBatteryLevel(String address) {
        return readCharacteristic(
                address,
                GattUuids.DEVICE_INFO_UUID
        );
    }

    /**
     * Marks fe29 unread first, so onDeviceLost takes its full alert path until parseDeviceInfo
     * succeeds and sets it back to true.
     */
    private void readDeviceInfoAndSave(DeviceEntity device) {
        deviceCache.setFe29Read(device.getAddress(), false);
        readBatteryLevel(device.getAddress())
                .t(dataBytes -> parseDeviceInfo(device, dataBytes))
                .n(deviceEntity -> saveDeviceEntity(device, deviceEntity))
                .d(rx.h.c_2.e())
                .a(rx.h.c_2.e())
                .b(
                        DeviceSyncManager::logDeviceInfoSaved,
                        DeviceSyncManager::logDeviceInfoError
                );
    }

    /**
     * A first byte of 1 marks device-originated data, which leaves batch, hardware, series and
     * model unchanged; otherwise they come from big-endian pairs at indexes 1-2, 3-4, 5-6 and 7-8.
     * Example: bytes 0x04 0x1E at 1-2 give batch 1054.
     */
    private DeviceEntity parseDeviceInfo(DeviceEntity entity, byte[] dataBytes){
        boolean fromDevice = (char)dataBytes[0] == '\1';
        // The value needs at least three bytes here, and at least nine for the branch below.
        byte[] fromNetwork = new byte[dataBytes.length-3];
        for(int i=0; i<fromNetwork.length; ++i) {
            fromNetwork[i] = dataBytes[i+1];
        }
        if(!fromDevice) {
            int batch = (dataBytes[2-1] & 0xff) << 8 | (dataBytes[3-1] & 0xff);
            int hardware = (dataBytes[4-1] & 0xff) << 8 | (dataBytes[5-1] & 0xff);
            int series = (dataBytes[6-1] & 0xff) << 8 | (dataBytes[7-1] & 0xff);
            int model = (dataBytes[8-1] & 0xff) << 8 | (dataBytes[9-1] & 0xff);
            entity.setBatch(batch);
            entity.setSeries(series);
            entity.setModel(model);
            entity.setHardware(hardware);
        }
        // Firmware comes from indexes 17-18 only for 19-byte values; other lengths keep the stored
        // firmware, which padPayload and the weigh commands read.
        if(dataBytes.length==19) {
            int firmware = (dataBytes[18-1] & 0xff) << 8 | (dataBytes[19-1] & 0xff);
            entity.setFirmware(firmware);
        }
        // Set only after parsing succeeds, so a short value leaves the flag false.
        deviceCache.setFe29Read(entity.getAddress(), true);
        return entity;
    }

    private rx.g_2<DeviceEntity> saveDeviceEntity(DeviceEntity device, DeviceEntity deviceEntity) {
        return dataRepository.saveDevice(device);
    }

    private static void logDeviceInfoSaved(DeviceEntity deviceEntity) {
        Timber.d("Save device info from device!");
    }

    private static void logDeviceInfoError(Throwable throwable) {
        Timber.e("Failed to save device info from device!");
    }


    /**
     * Reads VERSION_UUID without JniUtils.b and emits the signed first byte, or 0 for an empty
     * value.
     */
    public rx.g_2<Integer> readVersion(String address){
        return readCharacteristicDecrypt(address, GattUuids.VERSION_UUID, false)
                .n(DeviceSyncManager::toIntResult);
    }

    private static rx.g_2 toIntResult(byte[] dataBytes){
        return rx.g_2.b(dataBytes.length > 0 ? (int)dataBytes[0] : 0);
    }

    public void setReportFrequency(boolean airportMode) {
        // Example: airport mode gives 180000 ms, otherwise 300000 ms.
        reportIntervalMillis = airportMode ? 3*60*1000 : 5*60*1000;
    }

    public long getReportIntervalMillis() {
        return reportIntervalMillis;
    }

    /**
     * Stamps the check time, sets the report interval from the nearby-airport answer, updates the
     * airport flags, then rewrites the scene of each stored device through setSceneMode so the
     * devices follow the new airport state.
     */
    public rx.g_2<Object> checkAirport(double latitude, double longitude, float accuracy){
        lastAirportCheckTime = System.currentTimeMillis();
        return dataRepository.getLocalRepository()
                .hasNearbyAirport(latitude, longitude)
                .c(this::updateAirportFlag)
                .n(aBoolean -> handleAirportCheck(latitude, longitude, accuracy, aBoolean))
                .n(this::loadAirports)
                .n(this::updateAirportDevice)
                .R()
                .n(DeviceSyncManager::emptyListResult)
                .d(rx.h.c_2.e());
    }

    private void updateAirportFlag(Boolean aBoolean) {
        setReportFrequency(aBoolean);
    }

    /**
     * On the negative branch logAirportEvent runs before the flags are cleared, so it compares
     * against the previous in-airport setting.
     */
    private rx.g_2<Boolean> handleAirportCheck(double latitude, double longitude, float accuracy, Boolean aBoolean) {
        if(aBoolean) {
            return dataRepository.getLocalRepository().findNearbyAirports(latitude, longitude)
                    .R()
                    .n(airportEntities -> handleAirportList(latitude, longitude, accuracy, airportEntities));
        }else {
            logAirportEvent(false, latitude, longitude, accuracy);
            Timber.d("Current location %s in airport", "is not");
            appSettings.setInAirport(false);
            appSettings.setAirportModeOn(false);
            return rx.g_2.b(false);
        }
    }

    /**
     * currentAirport is replaced only when an airport is found, so after leaving it still holds
     * the last airport, which logAirportEvent uses for the leave test.
     */
    private rx.g_2<Boolean> handleAirportList(double latitude, double longitude, float accuracy, List airportEntities) {
        boolean find = airportEntities.size()>0;
        if(find) {
            // The reminder is scheduled for the first airport in the list on each check that finds
            // one.
            currentAirport = (AirportEntity)airportEntities.get(0);
        }
        if(find) {
            RemindAirportModeActivity.scheduleRemind(context, ((AirportEntity)airportEntities.get(0)).getId());
        }else {
            appSettings.setAirportModeOn(false);
        }
        logAirportEvent(find, latitude, longitude, accuracy);
        Timber.d("Current location %s in airport", find ? "" : "is not");
        appSettings.setInAirport(find);
        return rx.g_2.b(find);
    }

    private rx.g_2<DeviceEntity> loadAirports(Boolean aBoolean) {
        return dataRepository.loadDevices();
    }

    private rx.g_2<DeviceEntity> updateAirportDevice(DeviceEntity deviceEntity) {
        return setSceneMode(deviceEntity).n(rx.g_2.b((Object) null));
    }

    private static rx.g_2 emptyListResult(List deviceEntityList) {
        return rx.g_2.b(new Object());
    }

    /**
     * Reports enter or leave only on a change from the stored in-airport setting, so callers must
     * run it before setInAirport.
     */
    private void logAirportEvent(boolean inAirport, double latitude, double longitude, float accuracy) {
        if(currentAirport==null){
            if(inAirport && !appSettings.getInAirport()){
                dataRepository.reportUsageToDevices(UsageEvent.enterAirport);
            }
            if(!inAirport && appSettings.getInAirport()){
                dataRepository.reportUsageToDevices(UsageEvent.leaveAirport);
            }
        }else {
            if(inAirport && !appSettings.getInAirport()){
                LatLng airport = new LatLng(currentAirport.getLatitude(), currentAirport.getLongitude());
                LatLng loc = new LatLng(latitude, longitude);
                // Entering a known airport needs a distance below its size.
                if(LocationUtils.distanceBetween(airport, loc)<currentAirport.getSize()) {
                    dataRepository.reportUsageToDevices(UsageEvent.enterAirport);
                }

            }
            if(!inAirport && appSettings.getInAirport()){
                LatLng airport = new LatLng(currentAirport.getLatitude(), currentAirport.getLongitude());
                LatLng loc = new LatLng(latitude, longitude);
                // Leaving needs a distance beyond size plus accuracy. Example: size 1000 and
                // accuracy 50 with the phone 1020 m away sends no leave event; 1060 m away sends
                // one.
                if(LocationUtils.distanceBetween(airport, loc)>currentAirport.getSize()+accuracy) {
                    dataRepository.reportUsageToDevices(UsageEvent.leaveAirport);
                }
            }
        }
    }

    public void clearAlerts() {
        connectionSubscriptions.clear();
    }

    public void setLocationPolling(boolean enable) {
        this.locationPollingEnabled = enable;
    }

    public boolean isLocationPolling() {
        return locationPollingEnabled || (locationSubscription != null && !locationSubscription.isUnsubscribed());
    }

    /**
     * Stops any running poll before starting a new one; each tick calls pollLocation, which itself
     * skips work within five minutes of the last airport check.
     */
    public void startLocationPolling() {
        if(this.locationSubscription!=null && !this.locationSubscription.isUnsubscribed())this.locationSubscription.unsubscribe();
        this.locationSubscription =
                rx.g_2.a(10L, TimeUnit.MINUTES)
                .l(60)
        .b(
                this::pollLocation,
                Timber::e
        );
    }

    // airport polling
    private void pollLocation(Long aLong) {
        // Example: a check three minutes ago skips the fetch; six minutes ago fetches the
        // location, and hasLocation keeps null results from reaching checkAirport.
        if(System.currentTimeMillis()-lastAirportCheckTime>5*60*1000) {
            LocationProvider.getLocation(context)
                    .l(DeviceSyncManager::hasLocation)
                    .n(this::checkLocation)
                    .b(
                            DeviceSyncManager::noOpObject,
                            Timber::e
            );
        }
    }

    private static Boolean hasLocation(Location location) {
        return location != null;
    }

    private rx.g_2<Object> checkLocation(Location location) {
        return checkAirport(location.getLatitude(), location.getLongitude(), location.getAccuracy());
    }

    public rx.g_2<Boolean> readDeviceStatus(ai connection) {
        return connection.a(new DeviceStatusOperation());
    }

    public void refreshAllDevices(){
        dataRepository
                .loadDevices()
                .b(
                        this::refreshDeviceAddress,
                        Timber::e
                );
    }

    private void refreshDeviceAddress(DeviceEntity deviceEntity){
        sendMorseCode(deviceEntity.getAddress());
    }

    public void sendMorseCode(String address) {
        try{
            char[] morseCode = appSettings.getMorseCode().toCharArray();
            writeMorseCode(address, new int[]{});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void writeMorseCode(String address, int[] morseCode){
        byte[] setMorseCodeCommand = {};
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, setMorseCodeCommand))
                .b(
                        result -> logMorseWritten(address, morseCode, result),
                        throwable -> logMorseWriteError(address, throwable)
                );
    }

    private static void logMorseWritten(String address, int[] morseCode, byte[] ignored) {
        Timber.d("Susseed to write %s morse code %s", address, Arrays.toString(morseCode));
    }

    private static void logMorseWriteError(String address, Throwable throwable) {
        Timber.e("Failed to write morse code %s onError %s", address, throwable.getMessage());
    }

    public void readMorseCode(String address){
        byte[] readMorseCodeCommand = {};
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, readMorseCodeCommand))
                .b(
                        result -> logMorseRead(address, result),
                        throwable -> logMorseReadError(address, throwable)
                );
    }

    private static void logMorseRead(String address, byte[] ignored) {
        Timber.d("Susseed to read %s morse code", address);
    }

    private static void logMorseReadError(String address, Throwable throwable) {
        Timber.e("Failed to read morse code %s onError %s", address, throwable.getMessage());
    }

    /**
     * message[1]: 0 is a read reply carrying the code in bytes 2 to 5, 1 acknowledges a write, any
     * other value is a failure.
     */
    public void handleMorseResult(String address, byte[] message){
        switch (message[1]) {
            case 0:
                Timber.d("Susseed to read %s morse code ok", Arrays.toString(new int[]{message[2], message[3], message[4], message[5]}));
                break;
            case 1:
                Timber.d("Susseed to write %s morse code ok", address);
                break;
            default:
                Timber.d("Failed to write %s morse code ok", address);
        }
    }

    public void writeLocateParameters(DeviceEntity deviceEntity) {
        setLocateParameters(deviceEntity.getAddress(), deviceEntity.getParameterVersion(),
                deviceEntity.getParameterMinLocatePeriod(), deviceEntity.getParameterFaultyLocatePeriod(),
                deviceEntity.getParameterMaxLocatePeriod(), deviceEntity.getLocateMode());
    }

    /**
     * The frame is opcode 13, sub-command 1, version, each period as two bytes from
     * ByteUtils.toBytes, and a mode byte of 1 only for maxFrequency; handleLocateParameters reads
     * the echoed periods back from indexes 3 to 8.
     */
    private void setLocateParameters(String address, int version, int minLocatePeriod, int faultyLocatePeriod,
                                     int maxLocatePeriod, Device.LocateMode locateMode) {
        // Nothing is sent while the version or any period is 0.
        if(version == 0 || minLocatePeriod == 0 || faultyLocatePeriod == 0 || maxLocatePeriod == 0) return;
        byte[] setLocateCommand = {
                ByteUtils.toByte(13),
                ByteUtils.toByte(1),
                ByteUtils.toByte(version),
                ByteUtils.toBytes(minLocatePeriod)[0],
                ByteUtils.toBytes(minLocatePeriod)[1],
                ByteUtils.toBytes(faultyLocatePeriod)[0],
                ByteUtils.toBytes(faultyLocatePeriod)[1],
                ByteUtils.toBytes(maxLocatePeriod)[0],
                ByteUtils.toBytes(maxLocatePeriod)[1],
                (locateMode!=null && locateMode == Device.LocateMode.maxFrequency)? ByteUtils.toByte(1) : ByteUtils.toByte(0)
        };
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, setLocateCommand))
                .b(
                        result -> logLocateSet(address, result),
                        throwable -> logLocateSetError(address, throwable)
                );
    }

    private static void logLocateSet(String address, byte[] ignored) {
        Timber.d("Susseed to set %s locate parameter", address);
    }

    private static void logLocateSetError(String address, Throwable throwable) {
        Timber.e("Failed to set locate parameter %s onError %s", address, throwable.getMessage());
    }

    /**
     * message[1]: 0 is a read reply, 1 a write reply, 0xFF a failure; the case is cast to byte
     * because message[1] is signed.
     */
    private void handleLocateParameters(String address, byte[] message) {
        switch (message[1]) {
            case 0:
                Timber.d("read back normalInterval = " + ByteUtils.toInt(new byte[]{message[3], message[4]}));
                Timber.d("read back errorInterval = " + ByteUtils.toInt(new byte[]{message[5], message[6]}));
                Timber.d("read back staticInterval = " + ByteUtils.toInt(new byte[]{message[7], message[8]}));
                Timber.d("Susseed to read back %s locate parameter", address);
                break;
            case 1:
                Timber.d("write back normalInterval = " + ByteUtils.toInt(new byte[]{message[3], message[4]}));
                Timber.d("write back errorInterval = " + ByteUtils.toInt(new byte[]{message[5], message[6]}));
                Timber.d("write back staticInterval = " + ByteUtils.toInt(new byte[]{message[7], message[8]}));
                Timber.d("Susseed to write back %s locate parameter", address);
                break;
            case (byte) 0xFF:
                Timber.d("Failded to get %s locate parameter", address);
                break;
        }
    }

    public void reportPair(String address, boolean success) {
        byte[] reportPairCommand = {
        };
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, reportPairCommand))
                .b(
                        result -> logPairSuccess(success, address, result),
                        throwable -> logPairError(success, address, throwable)
                );
    }

    private static void logPairSuccess(boolean success, String address, byte[] ignored) {
        Timber.d("Succeed to report pair %s (%s)", success ? "success" : "fail", address);
    }

    private static void logPairError(boolean success, String address, Throwable throwable) {
        Timber.e("Failed to report pair %s (%s) onError %s", success ? "success" : "fail", address, throwable.getMessage());
    }

    public interface RfidCallback {
        void back(byte[] data);
    }

    RfidCallback rfidCallback;
    /**
     * One callback serves all addresses, and a later call replaces it; onRfidRead invokes it for
     * opcode 15 frames.
     */
    public void startRfid(String address, RfidCallback rfidCallback) {
        this.rfidCallback = rfidCallback;
        byte[] reportPairCommand = {
        };
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, reportPairCommand))
                .b(
                        result -> logRfidStarted(address, result),
                        throwable -> logRfidError(address, throwable)
                );
    }

    private static void logRfidStarted(String address, byte[] ignored) {
        Timber.d("Succeed to start RFID %s", address);
    }

    private static void logRfidError(String address, Throwable throwable) {
        Timber.e("Failed to start RFID %s onError %s", address, throwable.getMessage());
    }

    /**
     * Called from handleMessage for opcode 15; startRfid must have set rfidCallback before such a
     * frame arrives.
     */
    public void onRfidRead(String address, byte[] data) {
        Timber.e("Read RFID " + HexUtils.bytesToHex(data));
        this.rfidCallback.back(data);
    }

    /**
     * Each ten-minute tick calls heartbeat; exceptions are caught and printed inside the tick.
     */
    public void startKeepAlive(){
        CommonUtils.unsubscribe(keepAliveSubscription);
        this.keepAliveSubscription =
                rx.g_2.a(10L, TimeUnit.MINUTES)
                        .b(
                                this::keepAliveTick,
                                Timber::e
                        );
    }

    private void keepAliveTick(Long aLong) {
        try {
            dataRepository.heartbeat();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static final byte[] TEST_LOCATE_START_COMMAND = {};

    public void startLocateTest(String address) {
        writeCharacteristic(address, GattUuids.COMMAND_UUID,
                padPayload(address, TEST_LOCATE_START_COMMAND))
                .b(
                        result -> logLocateTestStarted(address, result),
                        throwable -> logLocateTestError(address, throwable)
                );
    }

    private static void logLocateTestStarted(String address, byte[] ignored) {
        Timber.d("Succeed to start test invokeLocateStart : %s", address);
    }

    private static void logLocateTestError(String address, Throwable throwable) {
        Timber.e("Failed to start test invokeLocateStart %s onError %s", address, throwable.getMessage());
    }

    /**
     * Builds the path under external storage and creates the folders when missing; the file itself
     * is only named here and is created by the first append.
     */
    private File createLogFile(String address){
        String path = Environment.getExternalStorageDirectory() + File.separator + "R-Guardian" + File.separator + "log" ;
        File parent = new File(path);
        if(!parent.exists()){
            parent.mkdirs();
        }
        File logFile = new File(parent, address + "-" + logDateFormat.format(System.currentTimeMillis()) + ".txt");
        return logFile;
    }

    /**
     * message[1]: 4 starts a test, 5 reports progress, 6 finishes it and uploads; other values are
     * ignored.
     */
    public void handleLocateTestEvent(String address, byte[] message) {
        switch (message[1]) {
            case 4:
                ToastUtils.show(context, "test LocateStart invoked " + address );
                Timber.d("Succeed to test LocateStart invoked : %s", address);
                logFile = null;
                logFile = createLogFile(address);
                CommonUtils.appendToFile(logFile, "test LocateStart invoked " + address + "\n");
                // A new start replaces the address's list, discarding fragments from an earlier
                // test.
                fe30Data.put(address, new ArrayList<Fe30Data>());
                break;
            case 5:
                ToastUtils.show(context,"test Locate on going " + address);
                Timber.d("Succeed to test Locate on going : %s", address);
                if (logFile != null) {
                    CommonUtils.appendToFile(logFile, "test Locate on going " + address + "\n");
                }
                // Progress creates the list only if missing, so fragments collected since the
                // start are kept.
                if(!fe30Data.containsKey(address)){
                    fe30Data.put(address, new ArrayList<Fe30Data>());
                }
                break;
            case 6:
                ToastUtils.show(context,"test Locate Finished " + address);
                Timber.d("Succeed to test Locate Finished : %s", address);
                if (logFile != null) {
                    CommonUtils.appendToFile(logFile, "test Locate Finished " + address + "\n");
                }
                uploadLocateLog(address);
                break;
        }
    }

    /**
     * FE30 values arriving when no test list exists for the address are only logged.
     */
    public void onFE30Notified(String address, byte[] value) {
        Timber.d("onFE30Notified : " + HexUtils.bytesToHex(value));
        if(!fe30Data.containsKey(address)){
            return;
        }
        Fe30Data fe30Data = new Fe30Data(value);
        ToastUtils.showData(context, fe30Data.getData());
        if (logFile != null) {
            CommonUtils.appendToFile(logFile, fe30Data.getData());
        }
        this.fe30Data.get(address).add(fe30Data);
    }

    /**
     * Sorts the fragments by Fe30Data's natural order, strips whitespace and quotes, drops empty
     * ones and joins consecutive fragments sharing an id into one string.
     */
    private void uploadLocateLog(String address) {
        if(fe30Data.containsKey(address)){
            ArrayList<Fe30Data> fe30DataList = fe30Data.get(address);
            Collections.sort(fe30DataList);
            ArrayList<String> dataStrList = new ArrayList<>();
            int preId = 0;
            for(int i = 0; i < fe30DataList.size(); i++){
                Fe30Data data = fe30DataList.get(i);
                data.setData(data.getData().trim().replaceAll("\n", "")
                        .replaceAll("\r", "").replaceAll(" ", "").replaceAll("\"",""));
                if(TextUtils.isEmpty(data.getData())){
                    continue;
                }
                if(dataStrList.size() == 0){
                    dataStrList.add(data.getData());
                }else{
                    // Example: fragments (1,'AB'), (1,'CD') and (2,'AB CD') give 'ABCD' twice,
                    // once joined and once from the stripped third fragment.
                    if(data.getId() == preId){
                        String origin = dataStrList.get(dataStrList.size() - 1);
                        origin += data.getData();
                        dataStrList.set(dataStrList.size() - 1, origin);
                    }else{
                        dataStrList.add(data.getData());
                    }
                }
                preId = data.getId();
            }
            // Counts repeats in first-seen order; the example above becomes ABCD with count 2.
            Map<String, Integer> stringStringMap = new LinkedHashMap<>();
            for (String s: dataStrList) {
                if (stringStringMap.containsKey(s)) {
                    stringStringMap.put(s, stringStringMap.get(s)+1);
                } else {
                    stringStringMap.put(s, 1);
                }
            }

            // The JSON sent holds mac first and then one key per distinct string with its count as
            // text.
            Map<String, String> stringStringMap2 = new LinkedHashMap<>();
            stringStringMap2.put("mac", address);
            for (Map.Entry<String, Integer> entry: stringStringMap.entrySet()) {
                stringStringMap2.put(entry.getKey(), String.valueOf(entry.getValue()));
            }

            JSONObject head = new JSONObject(stringStringMap2);

            ToastUtils.show(context,"upload locate log...");

            dataRepository.uploadTestLog(head.toString())
                    .b(
                            response -> logUploadSuccess(response),
                            throwable -> logUploadError(throwable)
                    );
        }
    }

    private void logUploadSuccess(ResponseBody response) {
        ToastUtils.show(context,"succeed to upload locate log");
    }

    private void logUploadError(Throwable throwable) {
        ToastUtils.show(context,"failed to upload locate log");
    }

    private static void noOpDevice(DeviceEntity deviceEntity){}

    private static void noOpObject(Object ignored){}

    private static DeviceEntity identityDevice(DeviceEntity deviceEntity, byte[] ignored) {
        return deviceEntity;
    }

    private static rx.g_2<byte[]> identityObservable(rx.g_2<byte[]> ignored) {
        return ignored;
    }

    private static DeviceEntity identityDeviceAlt(DeviceEntity deviceEntity, byte[] ignored) {
        return deviceEntity;
    }

    private static Boolean identityBoolean(Boolean aBoolean) {
        return aBoolean;
    }

    private static rx.g_2<byte[]> identityObservableAlt(rx.g_2<byte[]> ignored) {
        return ignored;
    }

    private static void noOp(){}

    private static void noOpEntity(DeviceEntity deviceEntity) {}

    // ---- Members that BeaconService and the repository call and that had no counterpart here ----

    private boolean networkAvailable = true;
    private boolean pendingSync = false;
    private boolean inCall = false;

    /** The network went away: what needs it (the usage upload) waits until it is back. */
    public void setNetworkAvailable(boolean available) {
        // Only a change from available to unavailable sets the flag; going back online leaves it
        // set until resumePendingSync clears it.
        if (networkAvailable && !available) {
            pendingSync = true;
        }
        networkAvailable = available;
    }

    public boolean hasPendingSync() {
        return pendingSync;
    }

    /**
     * The flag is cleared before the upload, so a failed upload is not remembered here.
     */
    public void resumePendingSync() {
        pendingSync = false;
        dataRepository.uploadUsageEvents();
    }

    /** Bluetooth went off without the tags' disconnections being reported: they are dropped here. */
    public void onBluetoothTurnedOff() {
        // Iterates the ConcurrentHashMap key set, whose iterator does not throw if entries are
        // removed while the loop runs.
        for (String address : connections.keySet()) {
            disconnectDevice(address);
        }
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /** Drops the tag's connection (its end is handled as any disconnection); true when it was connected. */
    public boolean disconnectDevice(String address) {
        boolean connected = connections.containsKey(address);
        connectionSubscriptions.remove(address);
        return connected;
    }
}
