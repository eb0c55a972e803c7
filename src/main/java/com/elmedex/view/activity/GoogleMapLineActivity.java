/*
 * Shows a tracked device's lost-location records on a Google map, either as one marker with an
 * accuracy circle or as an animated path between the two newest fixes. onCreate binds the views
 * and asks for the map asynchronously. onMapReady reads the device from the intent and calls
 * onLoginStart; in locate mode it also schedules a reload every three minutes. In locate mode the
 * newest stored record drives a remote locate request, and its GPRS items are merged with the
 * newest local record and animated by animateRecordPath. History mode pulls a week of remote
 * records, then lets the wheel pickers choose an hour whose stored records are drawn. The drawing
 * methods share the map, lastMarker and accuracyCircle fields and assume onMapReady has already
 * set map.
 */
package com.elmedex.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.amap.api.maps.model.LatLng;
import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.AppConstants;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.remote.LocateResponse;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.LocationProvider;
import com.elmedex.util.LocationUtils;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceLostRecord;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.LocationType;
import com.elmedex.model.LostRecordFiltered;
import com.elmedex.model.ReportType;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Hosts the map fragment and receives the ready map through OnMapReadyCallback.
 */
public class GoogleMapLineActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Intent extra keys written by newIntent and read back in onMapReady and onAMapClick.
     */
    private static final String EXTRA_DEVICE = "Device";
    private static final String EXTRA_LOCATE_FUNCTION = "is_locate_function";
    /**
     * Request code for LostRecordActivity; onActivityResult only reacts to results that carry this
     * code.
     */
    private static final int REQUEST_LOST_RECORD = 1001;
    @BindView(R.id.btnLostRecords)
    ImageButton btnLostRecords;
    @BindView(R.id.btnModeChange)
    ImageButton btnModeChange;

    @BindView(R.id.wheelMonth)
    WheelPicker wheelPickerMonth;
    @BindView(R.id.wheelDay)
    WheelPicker wheelPickerDay;
    @BindView(R.id.wheelHour)
    WheelPicker wheelPickerHour;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;

    /**
     * Device passed in the intent; it stays null until onMapReady, which closes the activity if no
     * device came with the intent.
     */
    private Device device;
    /**
     * Taken from the intent; selects the locate flow, shows the mode button and enables the
     * three-minute timer.
     */
    private boolean locateMode;
    private GoogleMap map;
    /**
     * Marker created at step 0 of animateRecordPath and moved along the path by the later steps.
     */
    private Marker lastMarker;
    /**
     * Accuracy circle created together with lastMarker; each animation step re-centres and resizes
     * it.
     */
    private Circle accuracyCircle;
    /**
     * Arrow bitmap used as the end cap of the polyline in drawFilteredRecords.
     */
    private BitmapDescriptor arrowIcon;
    /**
     * Set on every resume and cleared only before opening the lost-record list, so onPause
     * finishes this activity in every other case.
     */
    private boolean active;
    /**
     * Toggled by the mode button; picks the weekly branch in loadRecordHistory and the picker
     * branch in onLostRecordsLoaded.
     */
    private boolean historyMode = false;
    /**
     * Seven dates ending now, filled by initTimePickers; each index matches a position on the day
     * wheel.
     */
    private List<Date> dates = new ArrayList<>();
    /**
     * Makes showErrorOnce show the retry dialog at most once per activity instance.
     */
    private boolean errorDialogShown = false;
    /**
     * Built in onCreate; used for every marker snippet.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Device repository taken from the application component in onCreate.
     */
    private DeviceRepository repository;
    /**
     * Current remote locate request; cancelling the progress dialog or destroying the activity
     * unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Three-minute reload timer, present only in locate mode.
     */
    private Subscription timerSubscription;
    /**
     * Newest stored record collected in locate mode; it is reset to null before each load so a
     * value from an earlier load is never reused.
     */
    private DeviceLostRecordEntity lastRecord;

    /**
     * Builds the launch intent; the device is read back with getParcelableExtra, so it must be
     * written as a Parcelable.
     */
    public static Intent newIntent(Context context, Device device, boolean locateMode) {
        Intent intent = new Intent(context, GoogleMapLineActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_LOCATE_FUNCTION, locateMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map_line);
        ButterKnife.bind(this);
        repository = AntilossApplication.from(this).getComponent().getDeviceRepository();
        // The pattern follows the month-before-day order reported by CommonUtils.isMonthBeforeDay
        // and leaves out the year.
        dateFormat = new SimpleDateFormat(CommonUtils.isMonthBeforeDay(this) ? "MM-dd HH:mm" : "dd-MM HH:mm");
        MapFragment mapFragment =
                (MapFragment)getFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later; everything that touches the map starts from that callback.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // A failed initialization is only printed, and setup continues anyway.
            MapsInitializer.initialize(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created here rather than in onCreate because the descriptor factory works only once the
        // maps library is initialized.
        arrowIcon = BitmapDescriptorFactory.fromResource(R.drawable.google_map_arrow);
        map = googleMap;
        Intent intent = getIntent();
        // The device is read here, so no repository call can use its address before the map
        // exists.
        if (intent.hasExtra(EXTRA_DEVICE)) {
            device = intent.getParcelableExtra(EXTRA_DEVICE);
        }
        if (device == null) {
            // Without a device there is nothing to show, so the activity closes before any load
            // starts.
            finish();
            return;
        }
        locateMode = intent.getBooleanExtra(EXTRA_LOCATE_FUNCTION, false);
        // The mode switch is offered only in locate mode.
        btnModeChange.setVisibility(locateMode ? View.VISIBLE : View.GONE);
        onLoginStart();
        // The interval's first tick comes three minutes after subscribing, so the first load is
        // the onLoginStart call just above.
        if (locateMode) {
            // refresh the location every three minutes
            timerSubscription = Observable.interval(3, TimeUnit.MINUTES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, Timber::e);
        }
    }

    /**
     * Ignores the tick count and reloads exactly as the first load did.
     */
    private void onTimerTick(Long integer) {
        onLoginStart();
    }

    /**
     * Runs one load-and-draw cycle for the current mode; it is called again by the timer and by
     * the mode button.
     */
    private void onLoginStart() {
        try {
            if (map != null) {
                // Without coarse location permission nothing is loaded or drawn, and only a log
                // line is written.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The map's own my-location layer and toolbar are turned off;
                    // moveToCurrentLocation moves the camera instead.
                    map.setMyLocationEnabled(false);
                    map.getUiSettings().setMapToolbarEnabled(false);
                    map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                        @Override
                        public boolean onMyLocationButtonClick() {
                            moveToCurrentLocation();
                            return false;
                        }
                    });
                    // Locate branch: setLastRecord keeps each emitted record and displayLastRecord
                    // runs only on completion, so the last record emitted wins and an empty result
                    // reaches loadRecordHistory as null.
                    if (locateMode) {
                        btnLostRecords.setVisibility(View.GONE);
                        lastRecord = null;
                        repository.loadLastLostRecord(device.getAddress())
                                .a(AndroidSchedulers.mainThread())
                                .subscribe(this::setLastRecord, Timber::e, this::displayLastRecord);
                    } else {
                        // Plain view branch: the list button replaces the picker and mode
                        // controls, and the newest stored record goes to showSingleRecord;
                        // drawLostRecord handles a null record.
                        btnLostRecords.setVisibility(View.VISIBLE);
                        llSelectTime.setVisibility(View.GONE);
                        btnModeChange.setVisibility(View.GONE);
                        repository.loadLastLostRecord(device.getAddress())
                                .d((DeviceLostRecordEntity)null)
                                .a(AndroidSchedulers.mainThread())
                                .subscribe(this::showSingleRecord, Timber::e);
                    }
                } else {
                    Timber.e("onMapReady : You have to accept to enjoy all app's services!");
                }
            } else {
                Timber.e("onMapReady : googleMap is null");
            }
        } catch (Exception e) {
            // Any exception thrown during setup is logged and shown to the user as a long
            // snackbar.
            Timber.e(e, "onMapReady: %s", e.getMessage());
            Snackbar.make(
                    findViewById(android.R.id.content)
                    , "exception thrown when getting location :" + e.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Called once for each emitted record; only the final value survives until displayLastRecord
     * runs.
     */
    private void setLastRecord(DeviceLostRecordEntity lostRecord) {
        lastRecord = lostRecord;
    }

    /**
     * Completion callback of the locate-mode load; it passes on whatever record setLastRecord
     * stored last.
     */
    private void displayLastRecord() {
        loadRecordHistory(lastRecord);
    }

    private void showSingleRecord(DeviceLostRecordEntity record) {
        drawLostRecord(record);
    }

    /**
     * Starts the remote request for the given stored record: a single locate in normal mode, or a
     * weekly locate in history mode.
     */
    private void loadRecordHistory(DeviceLostRecordEntity lastRecord) {
        // With no stored record there is no report time to ask for, so the code offers the retry
        // dialog and centres the camera on the phone.
        if (lastRecord == null) {
            showErrorOnce();
            moveToCurrentLocation();
            return;
        }
        // The stored record's lost time is sent as the reference time of the remote request.
        long reportTime = lastRecord.getLostTime();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(this);
        progressDialogHelper.show(getResources().getString(R.string.map_getting_gprs), true);
        if (!historyMode) {
            // Normal mode: items flow through extractLocateRecords, isLocateReportable and
            // convertCoordinates, and loadGprsRecords then receives them as one list.
            subscription = repository.locateDeviceWithListener(
                            repository.getAccessToken(),
                            reportTime,
                            device.getAddress(),
                            device.getImsi(),
                            code -> {
                                // The listener may run off the main thread, so the dialog for this
                                // code is posted with runOnUiThread.
                                if (code == 40013) {
                                    runOnUiThread(() -> {
                                        DialogHelper.showPositiveDialog(
                                                this,
                                                getResources().getString(R.string.error_40013),
                                                getResources().getString(R.string.normal_ok),
                                                true,
                                                positiveConfirmed -> { onLocateDialogResult(positiveConfirmed); }
                                            );
                                        });
                                }
                            })
                    .n(GoogleMapLineActivity::extractLocateRecords)
                    .l(GoogleMapLineActivity::isLocateReportable)
                    .t(this::convertCoordinates)
                    .R()
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
            .subscribe(this::loadGprsRecords,
                    e -> onGprsLoadError(progressDialogHelper, e),
                    () -> dismissLoading(progressDialogHelper));
        } else {
            // History mode
            subscription = repository.locateDeviceWeekly(
                            repository.getAccessToken(),
                            reportTime,
                            device.getAddress(),
                            device.getImsi(),
                            code -> {
                                // Same code check and UI-thread dialog as the locate branch; the
                                // result goes to onHistoryDialogResult.
                                if (code == 40013) {
                                    runOnUiThread(() -> {
                                        DialogHelper.showPositiveDialog(
                                                this,
                                                getResources().getString(R.string.error_40013),
                                                getResources().getString(R.string.normal_ok),
                                                true,
                                                positiveConfirmed -> {
                                                    onHistoryDialogResult(positiveConfirmed);
                                                });
                                    });
                                }
                            })
                    .n(GoogleMapLineActivity::extractHistoryRecords)
                    .l(GoogleMapLineActivity::isHistoryReportable)
                    .n(record -> loadNearbyRecords(lastRecord, record))
                    .R()
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .subscribe(GoogleMapLineActivity::onEmptyRecords,
                            error -> onHistoryLoadError(progressDialogHelper, error),
                            () -> finishHistoryLoading(progressDialogHelper));
        }
        // Cancelling the progress dialog unsubscribes whichever request was just stored in
        // subscription.
        progressDialogHelper.setOnCancelListener(
                di -> {
                    onLoadingCancel(di);
                });
    }

    /**
     * Casts the response payload to LocateResponse and emits its lost records one at a time; any
     * other payload type throws ClassCastException.
     */
    private static Observable<LocateResponse.Item> extractLocateRecords(RemoteResponse remoteResponse) {
        return Observable.from(
                ((LocateResponse)remoteResponse.data).lostRecords);
    }

    /**
     * Drops BLE reports; the BLE position is added later in mergeRecords from local storage.
     */
    private static Boolean isLocateReportable(LocateResponse.Item record) {
        return record.reportType != ReportType.ble;
    }

    /**
     * Converts WGS84 positions in place with LocationUtils.convertGpsToAmap and returns the same
     * object; other location types pass through unchanged.
     */
    private LocateResponse.Item convertCoordinates(LocateResponse.Item record) {
        if (record.lostLocation.locationType == LocationType.WGS84) {
            LatLng loc = LocationUtils.convertGpsToAmap(
                    this,
                    record.lostLocation.latitude,
                    record.lostLocation.longitude);
            record.lostLocation.latitude = loc.latitude;
            record.lostLocation.longitude = loc.longitude;
        }
        return record;
    }

    /**
     * Loads the device's stored records and merges them with the remote list; errors go to
     * onIgnoredError.
     */
    private void loadGprsRecords(List<LocateResponse.Item> gprsRecords) {
        repository.loadLostRecords(device.getAddress()).R().
                subscribe(bleRecords -> mergeRecords(gprsRecords, bleRecords),
                        GoogleMapLineActivity::onIgnoredError
                );
    }

    /**
     * Builds a path of at most two points. Example: GPRS times 100, 200, 300 and newest BLE 250
     * sort to 100, 200, 250, 300, and the path runs 250 to 300. With no BLE records there is no
     * sort: the two reversals cancel out, and the first two GPRS items in response order are
     * taken, second first.
     */
    private void mergeRecords(List<LocateResponse.Item> gprsRecords, List<DeviceLostRecordEntity> bleRecords) {
        List<DeviceLostRecord> lostRecords = new ArrayList<>();
        for (LocateResponse.Item gprsRecord : gprsRecords) {
            DeviceLostRecordEntity lostRecord = new DeviceLostRecordEntity();
            lostRecord.setAccuracy(gprsRecord.lostLocation.accuracy);
            lostRecord.setLatitude(gprsRecord.lostLocation.latitude);
            lostRecord.setLongitude(gprsRecord.lostLocation.longitude);
            lostRecord.setLostTime(gprsRecord.lostTime);
            lostRecord.setReportType(gprsRecord.reportType);
            lostRecords.add(lostRecord);
        }
        // Reversed once here and once more before the two newest are picked.
        Collections.reverse(lostRecords);
        // Only the first stored record is added; the loop below sorts the whole array by lostTime.
        if (bleRecords.size() > 0) {
            lostRecords.add(bleRecords.get(0));
            // Array length is GPRS count plus one, matching the list after the BLE record is
            // appended.
            DeviceLostRecord[] lostRecordArray = new DeviceLostRecord[gprsRecords.size() + 1];
            lostRecords.toArray(lostRecordArray);
            // sorting array
            for (int i = 0; i < lostRecordArray.length - 1; i++) {
                for (int j = 0; j < lostRecordArray.length - 1 - i; j++)
                    if (lostRecordArray[j].getLostTime() > lostRecordArray[j + 1].getLostTime()) {
                        DeviceLostRecord temp = lostRecordArray[j];
                        lostRecordArray[j] = lostRecordArray[j + 1];
                        lostRecordArray[j + 1] = temp;
                    }
            }
            lostRecords = Arrays.asList(lostRecordArray);
        }
        List<DeviceLostRecord> newLostRecords = new ArrayList<>();
        // Now newest first, so the loop below keeps the two newest entries.
        Collections.reverse(lostRecords);
        for (int i = 0; i < lostRecords.size(); i++) {
            if (i < 2) {
                newLostRecords.add(lostRecords.get(i));
            } else {
                break;
            }
        }
        // Back to oldest first, so the animation ends on the newest record.
        Collections.reverse(newLostRecords);
        animateRecordPath(newLostRecords, 0);
    }

    /**
     * Logs the failure and closes the progress dialog; nothing is drawn.
     */
    private static void onGprsLoadError(ProgressDialogHelper progressDialogHelper, Throwable t) {
        Timber.e("load GPRS lost records on Error:" + t.getMessage());
        progressDialogHelper.dismiss();
    }

    /**
     * Completion of the locate chain closes the progress dialog; drawing happens in
     * loadGprsRecords.
     */
    private static void dismissLoading(ProgressDialogHelper progressDialogHelper) {
        progressDialogHelper.dismiss();
    }

    // History methods

    private static Observable<LocateResponse.Item> extractHistoryRecords(RemoteResponse remoteResponse) {
        // Same extraction as extractLocateRecords, applied to the weekly response.
        return Observable.from(
                ((LocateResponse)remoteResponse.data).lostRecords);
    }

    /**
     * Same BLE filter as the locate branch.
     */
    private static Boolean isHistoryReportable(LocateResponse.Item record) {
        return record.reportType != ReportType.ble;
    }

    /**
     * Converts a WGS84 remote item in place, then checks it against stored records of lastRecord's
     * MAC; lastRecord is never null here, because loadRecordHistory returns early on null.
     */
    private Observable<DeviceLostRecordEntity> loadNearbyRecords( DeviceLostRecordEntity lastRecord, LocateResponse.Item gprsRecord) {
        if (gprsRecord.lostLocation.locationType == LocationType.WGS84) {
            LatLng loc = LocationUtils.convertGpsToAmap(
                    this,
                    gprsRecord.lostLocation.latitude,
                    gprsRecord.lostLocation.longitude);
            gprsRecord.lostLocation.latitude = loc.latitude;
            gprsRecord.lostLocation.longitude = loc.longitude;
        }
        // Only stored records that pass isRecordNear go on; resolveBleRecord then updates and
        // saves the device data.
        return repository.loadLostRecord(lastRecord.getMacAddress())
                .l(bleRecord -> isRecordNear(gprsRecord, bleRecord))
                .l(1)
                .n(bleRecord -> resolveBleRecord(lastRecord, gprsRecord, bleRecord));
    }

    /**
     * Delegates to LocationUtils.isPlausibleSpeed with the stored record and the remote item's
     * position and time.
     */
    private static Boolean isRecordNear(
            LocateResponse.Item record,
            DeviceLostRecordEntity nearByRecord) {
        return LocationUtils.isPlausibleSpeed(
                nearByRecord,
                new LatLng(record.lostLocation.latitude,
                        record.lostLocation.longitude),
                record.lostTime);
    }

    /**
     * Loads the device by MAC, copies the remote battery level onto it if needed, then saves the
     * remote item as a lost location.
     */
    private Observable resolveBleRecord(
            DeviceLostRecordEntity lastRecord,
            LocateResponse.Item record,
            DeviceLostRecordEntity nearByRecord) {
        return repository.loadDeviceByMac(lastRecord.getMacAddress())
                .n(device -> updateBatteryLevel(record, device))
                .n(device -> persistLocateItem(record, device))
                .n(Observable.just(null));
    }

    /**
     * A connected device keeps its own battery level; otherwise the level from the remote item is
     * set and the device entity is passed to findDevice.
     */
    private Observable<DeviceEntity> updateBatteryLevel(LocateResponse.Item record, DeviceEntity entity) {
        if (entity.getConnectionState() != Device.ConnectionState.CONNECTED) {
            return repository.findDevice(entity.setBatteryLevel(record.battery));
        }
        return Observable.just(entity);
    }

    /**
     * Writes the remote item as the device's lost location through the repository.
     */
    private Observable persistLocateItem(LocateResponse.Item item, DeviceEntity device) {
        return repository.saveLostLocation(device, item);
    }

    /**
     * Errors from loading stored records are dropped, and the map keeps whatever it showed before.
     */
    private static void onIgnoredError(Throwable throwable) {
    }

    /**
     * Even after a failure, onLoginCancel redraws from storage.
     */
    private void onHistoryLoadError(ProgressDialogHelper progressDialogHelper, Throwable t) {
        Timber.e("load GPRS lost records on Error:" + t.getMessage());
        progressDialogHelper.dismiss();
        onLoginCancel();
    }

    private static void onEmptyRecords(List<DeviceLostRecordEntity> lostRecords) {

    }

    /**
     * After the weekly sync ends, onLoginCancel redraws from the stored records.
     */
    private void finishHistoryLoading(ProgressDialogHelper progressDialogHelper) {
        progressDialogHelper.dismiss();
        onLoginCancel();
    }

    private static void onHistoryDialogResult(boolean positiveConfirmed) {
    }

    /**
     * Unsubscribes the current remote request through CommonUtils.unsubscribeSafely.
     */
    private void onLoadingCancel(DialogInterface di) {
        CommonUtils.unsubscribeSafely(subscription);
    }

    /**
     * Loads the device's stored records, filters them with LocationUtils.filterLostRecords and
     * hands them to onLostRecordsLoaded; on error the camera moves to the current location.
     */
    private void onLoginCancel() {
        repository.loadLostRecord(device.getAddress())
                .R()
                .t(
                        GoogleMapLineActivity::filterRecords)
                .a(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onLostRecordsLoaded,
                        this::onLastRecordError);
    }

    private static List<LostRecordFiltered> filterRecords(List<DeviceLostRecordEntity> records) {
        return LocationUtils.filterLostRecords(records);
    }

    /**
     * History mode ignores the list and rebuilds the pickers with confirmed false, which queries
     * the selected hour at once; otherwise the filtered path is drawn.
     */
    private void onLostRecordsLoaded(List<LostRecordFiltered> records) {
        if (historyMode) {
            initTimePickers(false);
        } else {
            drawFilteredRecords(records);
        }
    }

    private void onLastRecordError(Throwable throwable) {
        moveToCurrentLocation();
    }

    /**
     * draw last lost record
     *
     * @param lastRecord last lost record
     */
    private void drawLostRecord(DeviceLostRecordEntity lastRecord) {
        // Clearing first removes any earlier path, markers and circles.
        map.clear();
        if (lastRecord == null) {
            showErrorOnce();
            moveToCurrentLocation();
            return;
        }
        com.google.android.gms.maps.model.LatLng lastLoc =
                new com.google.android.gms.maps.model.LatLng(lastRecord.getLatitude(), lastRecord.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(lastLoc)
                .icon(BitmapDescriptorFactory.defaultMarker());
        markerOptions.title(getResources().getString(R.string.lost_time_text));
        markerOptions.snippet(dateFormat.format(lastRecord.getLostTime()));
        // The info window opens at once, showing the lost time.
        map.addMarker(markerOptions).showInfoWindow();
        // draw circle
        CircleOptions circleOptions = new CircleOptions()
                .radius(lastRecord.getAccuracy() * 0.8)
                .center(lastLoc)
                .strokeWidth(1).strokeColor(AppConstants.GREY_COLOR)
                .fillColor(AppConstants.NOTIFICATION_COLOR);
        // The radius is 0.8 times the record's accuracy in metres; for example, accuracy 50 gives
        // a 40 m circle.
        map.addCircle(circleOptions);
        // Zoom 18 centres closely on the single record.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLoc, 18));
    }

    /**
     * draw filtered records
     *
     * @param lostRecords records
     */
    private void drawFilteredRecords(List<LostRecordFiltered> lostRecords) {
        // Draws one marker and circle for each filtered record, joins them with a polyline in list
        // order, and fits the camera to all points.
        map.clear();
        if (lostRecords.size() == 0) {
            moveToCurrentLocation();
            return;
        }
        Marker lastLostMarker = null;
        List<com.google.android.gms.maps.model.LatLng> polylinePoints = new ArrayList<>();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LostRecordFiltered record : lostRecords) {
            com.google.android.gms.maps.model.LatLng lastLoc =
                    new com.google.android.gms.maps.model.LatLng(record.getLatitude(), record.getLongitude());
            polylinePoints.add(lastLoc);
            // Marker alpha comes from the record's confidence; for example, confidence 0.5 draws a
            // half-transparent marker.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(lastLoc)
                    .icon(BitmapDescriptorFactory.defaultMarker())
                    .alpha(Double.valueOf(record.getConfidence()).floatValue());
            markerOptions.title(getResources().getString(R.string.lost_time_text));
            String time = dateFormat.format(record.getEndTime());
            // A start time of 0 means a single moment, so the snippet shows only the end time;
            // otherwise it shows "start", R.string.time_to, "end".
            if (record.getStartTime() != 0) {
                time = dateFormat.format(record.getStartTime()) +
                        getResources().getString(R.string.time_to) +
                        dateFormat.format(record.getEndTime());
            }
            markerOptions.snippet(time);
            // After the loop this holds the last record's marker, whose info window is opened
            // below.
            lastLostMarker = map.addMarker(markerOptions);
            // draw circle
            CircleOptions circleOptions = new CircleOptions()
                    .radius(record.getAccuracy() * 0.65)
                    .center(lastLoc)
                    .strokeWidth(1).strokeColor(AppConstants.GREY_COLOR)
                    .fillColor(AppConstants.NOTIFICATION_COLOR);
            // The radius is 0.65 times the accuracy; for example, accuracy 40 gives a 26 m circle.
            map.addCircle(circleOptions);
            builder.include(lastLoc);
        }
        lastLostMarker.showInfoWindow();

        // draw polyline
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(polylinePoints)
                .width(16)
                .geodesic(true)
                .startCap(new RoundCap())
                .endCap(new CustomCap(arrowIcon, 16))
                .jointType(JointType.ROUND)
                .color(Color.parseColor("#1296db"));
        // The arrow end cap sits on the last record in the list, showing the direction of travel.
        map.addPolyline(polylineOptions);

        LatLngBounds bounds = builder.build();
        // Fits every record into view with 100 px padding.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    @OnClick(R.id.btnAMap)
    public void onAMapClick() {
        // The device may still be unset if onMapReady has not run, so it is read from the intent
        // here.
        if (device == null) {
            if (getIntent().hasExtra(EXTRA_DEVICE)) {
                device = getIntent().getParcelableExtra(EXTRA_DEVICE);
            }
            locateMode = getIntent().getBooleanExtra(EXTRA_LOCATE_FUNCTION, false);
        }
        // Hands the same device and mode to WebMapActivity and closes this map.
        startActivity(WebMapActivity.newIntent(this, device, locateMode));
        finish();
    }

    /**
     * Animates the path for lost record passed.
     *
     * @param lostRecords Lost records list. It must uses one entry for paint flat marker and circle, and two entries for paint path.
     * @param index       the number of interval. It must start from zero.
     */
    private void animateRecordPath(List<DeviceLostRecord> lostRecords, int index) {
        // An empty list only moves the camera to the phone's location.
        if (lostRecords.size() == 0) {
            moveToCurrentLocation();
            return;
        }
        // Indexes past the end stop the chain; for example, a one-record list draws at step 0, and
        // the step-1 call returns here.
        if (index < 0 || index > lostRecords.size() - 1) {
            return;
        }
        // Step 0 fits the camera to all points, then its onFinish callback starts step 1, so the
        // camera settles before the movement begins.
        if (index == 0) {
            map.clear();
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (DeviceLostRecord record : lostRecords) {
                com.google.android.gms.maps.model.LatLng lastLoc =
                        new com.google.android.gms.maps.model.LatLng(record.getLatitude(), record.getLongitude());
                builder.include(lastLoc);
            }
            // 500 px padding, with a 100 ms camera animation.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 500), 100, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    animateRecordPath(lostRecords, index + 1);
                }

                @Override
                public void onCancel() {

                }
            });
            com.google.android.gms.maps.model.LatLng lastLoc = new com.google.android.gms.maps.model.LatLng(
                    lostRecords.get(0).getLatitude(), lostRecords.get(0).getLongitude());
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(lastLoc)
                    .icon(BitmapDescriptorFactory.defaultMarker());
            markerOptions.title(getResources().getString(R.string.last_lost_time_text));
            // The marker stands on the first, oldest point but its snippet shows the last record's
            // time, the time the path ends at.
            markerOptions.snippet(dateFormat.format(lostRecords.get(lostRecords.size() - 1).getLostTime()));
            lastMarker = map.addMarker(markerOptions);
            // draw circle
            CircleOptions circleOptions = new CircleOptions()
                    .radius(lostRecords.get(0).getAccuracy() * 0.65)
                    .center(lastLoc)
                    .strokeWidth(1).strokeColor(AppConstants.GREY_COLOR)
                    .fillColor(AppConstants.NOTIFICATION_COLOR);
            // Kept in fields so the later steps can move them.
            accuracyCircle = map.addCircle(circleOptions);
        } else if (index > 0) {
            DeviceLostRecord lastRecord = lostRecords.get(index - 1);
            DeviceLostRecord nextRecord = lostRecords.get(index);
            // Latitude is animated, and longitude is computed on the line through both points.
            // Example: from (10, 20) to (12, 26), k = 3 and b = 26 - 36 = -10, so latitude 11
            // gives longitude 23.
            ValueAnimator va = ValueAnimator.ofFloat(Double.valueOf(lastRecord.getLatitude()).floatValue(), Double.valueOf(nextRecord.getLatitude()).floatValue());
            int mDuration = 500; //in millis
            va.setDuration(mDuration);

            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    // move along the straight line between the two records
                    double animatedValue = (float) animation.getAnimatedValue();
                    double dLat = nextRecord.getLatitude() - lastRecord.getLatitude();
                    double newLng;
                    // With equal latitudes the slope is undefined, so longitude moves by the
                    // animation fraction instead.
                    if (dLat == 0) {
                        newLng = lastRecord.getLongitude() + (nextRecord.getLongitude() - lastRecord.getLongitude()) * animation.getAnimatedFraction();
                    } else {
                        double k = (nextRecord.getLongitude() - lastRecord.getLongitude()) / dLat;
                        double b = nextRecord.getLongitude() - nextRecord.getLatitude() * k;
                        newLng = animatedValue * k + b;
                    }

                    com.google.android.gms.maps.model.LatLng newPosition =
                            new com.google.android.gms.maps.model.LatLng(animatedValue, newLng);
                    lastMarker.setPosition(newPosition);
                    accuracyCircle.setCenter(newPosition);
                    // During movement the circle uses the target record's full accuracy, not the
                    // 0.65 factor of step 0.
                    accuracyCircle.setRadius(lostRecords.get(index).getAccuracy());
                }
            });
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the last segment the camera zooms to the final point at level 18 over
                    // 2 s and the marker's info window opens.
                    if (index == lostRecords.size() - 1) {
                        // we finish the interval path
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(lostRecords.get(index).getLatitude(), lostRecords.get(index).getLongitude()), 18), 2000, new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        if (lastMarker != null) {
                            lastMarker.showInfoWindow();
                        }
                    } else {
                        // Each segment's end starts the next segment, so the segments play one
                        // after another.
                        animateRecordPath(lostRecords, index + 1);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            va.start();
        }
    }

    @OnClick(R.id.btnLostRecords)
    public void onLostRecordClick() {
        repository.loadLostRecord(device.getAddress())
                .R()
                .a(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onLostRecordListLoaded,
                        Timber::e);
    }

    private void onLostRecordListLoaded(List<DeviceLostRecordEntity> lostRecords) {
        // The chosen record comes back through onActivityResult under REQUEST_LOST_RECORD.
        if (lostRecords.size() > 0) {
            active = false;
            // mark activity as inactive, (on call finish() onpause)
            startActivityForResult(LostRecordActivity.newIntent(this, device.getAddress()), REQUEST_LOST_RECORD);
        } else {
            Snackbar.make(
                    findViewById(android.R.id.content),
                    getResources().getString(R.string.error_no_lost_history),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Asks LocationProvider for a fix and animates to it; null fixes are dropped and errors are
     * only logged.
     */
    private void moveToCurrentLocation() {
        LocationProvider.getLocation(
                this)
                .l(GoogleMapLineActivity::isLocationValid)
                .a(AndroidSchedulers.mainThread()).subscribe(this::moveCameraTo,
                        Timber::e);
    }

    private static Boolean isLocationValid(Location location) {
        return location != null;
    }

    private void moveCameraTo(Location location) {
        com.google.android.gms.maps.model.LatLng lastLoc =
                new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
        // Zoom 18, the same level used for single records.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLoc, 18));
    }

    @Override
    protected void onResume() {
        // Marks the activity active on every resume, which re-arms the finish-on-pause check.
        active = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause while active, such as leaving the app, closes this screen.
        if (active) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending remote request and the timer so that neither calls back into a
        // destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the lost-record list is handled; the record travels under the key
        // R.string.lost_record.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOST_RECORD) {
            if (data != null && data.hasExtra(getString(R.string.lost_record))) {
                DeviceLostRecordEntity record = data.getParcelableExtra(getString(R.string.lost_record));
                drawLostRecord(record);
            }
        }
    }

    /**
     * Change update mode
     */
    @OnClick(R.id.btnModeChange)
    public void onModeChangeClick() {
        // Clears the map, flips the mode, swaps the button icon and shows or hides the time
        // pickers.
        map.clear();
        historyMode = !historyMode;
        btnModeChange.setBackgroundResource(historyMode ? R.drawable.ic_status_change_gray : com.elmedex.R.drawable.ic_status_change_black);
        llSelectTime.setVisibility(historyMode ? View.VISIBLE : View.GONE);
        if (historyMode) {
            // confirmed true sets up the pickers without querying; onLoginStart below runs the
            // weekly sync first.
            initTimePickers(true);
        }
        onLoginStart();
    }

    /**
     * Fills the pickers for the last seven days. The day wheel lists day-of-month numbers with
     * today selected, and the month wheel shows only the selected day's month. For today the hour
     * wheel lists 0 up to the current hour; for example, at 14:xx it has 15 items with 14
     * selected. Earlier days list 0 to 23.
     */
    private void initTimePickers(boolean confirmed) {
        List<Integer> list1 = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();
        List<Integer> list3 = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        dates.clear();
        // Steps back seven days, then forward one day per loop, so the entries run from six days
        // ago to now.
        calendar.add(Calendar.DATE, -7);
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, 1);
            dates.add(calendar.getTime());
        }


        // Date.getMonth is zero-based, hence the plus one.
        list1.add(dates.get(dates.size() - 1).getMonth() + 1);
        wheelPickerMonth.setData(list1);

        for (Date date : dates) {
            list2.add(date.getDate());
        }

        wheelPickerDay.setData(list2);
        wheelPickerDay.setSelectedItemPosition(list2.size() - 1);

        List<Integer> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i);
        }

        List<Integer> todayHours = new ArrayList<>();
        for (int i = 0; i <= dates.get(dates.size() - 1).getHours(); i++) {
            todayHours.add(i);
        }

        list3.addAll(todayHours);

        wheelPickerHour.setData(list3);
        wheelPickerHour.setSelectedItemPosition(list3.size() - 1);

        wheelPickerHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                onLocateTimeChanged();

            }
        });

        // Picking a day rebuilds the month wheel and chooses today's partial hour list or the full
        // 24 hours, then queries again.
        wheelPickerDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                List<Integer> list1 = new ArrayList<>();
                List<Integer> list2 = new ArrayList<>();

                list1.add(dates.get(i).getMonth() + 1);
                wheelPickerMonth.setData(list1);

                if (i == dates.size() - 1) {
                    list2.addAll(todayHours);
                } else {
                    list2.addAll(hours);
                }

                wheelPickerHour.setData(list2);

                onLocateTimeChanged();
            }
        });

        // With confirmed false the selected hour is queried at once.
        if (!confirmed) {
            onLocateTimeChanged();
        }

    }

    /**
     * Builds the start of the selected hour and loads the stored records in the window from that
     * start to one hour later.
     */
    private void onLocateTimeChanged() {
        if (llSelectTime.getVisibility() == View.GONE) {
            llSelectTime.setVisibility(View.VISIBLE);
        }
        Calendar calendar = Calendar.getInstance();
        // The year comes from the stored date, because the wheels hold only month, day and hour.
        calendar.setTime(dates.get(wheelPickerDay.getCurrentItemPosition()));

        int year = calendar.get(Calendar.YEAR);

        int month = (Integer) wheelPickerMonth.getData().get(wheelPickerMonth.getCurrentItemPosition());
        int day = (Integer) wheelPickerDay.getData().get(wheelPickerDay.getCurrentItemPosition());
        int hour = (Integer) wheelPickerHour.getData().get(wheelPickerHour.getCurrentItemPosition());


        Calendar calendarTime = Calendar.getInstance();
        // Clearing the calendar zeroes the fields that are not set below, so the window starts on
        // the hour.
        calendarTime.clear();
        calendarTime.set(Calendar.YEAR, year);
        calendarTime.set(Calendar.MONTH, month - 1);
        calendarTime.set(Calendar.DAY_OF_MONTH, day);
        calendarTime.set(Calendar.HOUR, hour);

        Calendar calendarEnd = Calendar.getInstance();
        // 1000 * 3600 ms is one hour after the start.
        calendarEnd.setTimeInMillis(calendarTime.getTimeInMillis() + 1000 * 3600);

        repository.loadLostRecordsBetween(device.getAddress(), calendarTime.getTimeInMillis(), calendarEnd.getTimeInMillis())
                .R()
                .a(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadSelectedHourRecords,
                        Timber::e);
    }

    /**
     * Draws the first record of the hour; with none, a short snackbar appears above the pickers
     * and drawLostRecord(null) clears the map and falls back to the current location.
     */
    private void loadSelectedHourRecords(List<DeviceLostRecordEntity> lostRecordEntities) {
        if (lostRecordEntities.size() > 0) {
            drawLostRecord(lostRecordEntities.get(0));
        } else {
            Snackbar snackbar = Snackbar.make(
                    llSelectTime,
                    getResources().getString(R.string.map_no_lost_record_in_this_time),
                    Snackbar.LENGTH_SHORT);
            snackbar.show();
            drawLostRecord((DeviceLostRecordEntity)null);
        }
    }

    /**
     * Does nothing outside locate mode or after the first call; the dialog is posted to the UI
     * thread because callers may run elsewhere.
     */
    private void showErrorOnce() {
        if (!locateMode || errorDialogShown) {
            return;
        }
        errorDialogShown = true;
        runOnUiThread(() -> showRetryDialog());
    }

    /**
     * Shows the action dialog, whose onBack callback routes to onRetryRequested.
     */
    private void showRetryDialog() {
        DialogHelper.showActionDialog(this, new DialogHelper.ActionCallback() {
            @Override
            public void onBack() {
                onRetryRequested();
            }
        });
    }

    private static void onRetryRequested() {
    }

    private static void onLocateDialogResult(boolean confirmed) {
    }
}
