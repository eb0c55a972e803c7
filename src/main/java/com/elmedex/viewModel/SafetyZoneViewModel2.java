/*
 * Manages Wi‑Fi safety zones. One home zone is shown apart from a list of "other" zones in a
 * RecyclerView. The user can add the connected network as either type or delete a zone, each after
 * a yes/no dialog. Each completed add or delete reloads zones through loadZones and makes the sync
 * manager recheck the current network. The zone list handed to the adapter is cleared and refilled
 * in place, and updateViews notifies the adapter. After each load or toggle, the toolbar colour is
 * recomputed from the sync manager's in-zone state.
 */
package com.elmedex.viewModel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.SafetyZone;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.LocationProvider;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.view.adapter.RecyclerItemTouchListener;
import com.elmedex.view.adapter.SafetyZoneAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The type Safety zone view model.
 */
public class SafetyZoneViewModel2 extends BaseObservable {
    private Activity activity;
    private DeviceRepository dataRepository;
    private DeviceSyncManager beaconManager;
    /**
     * Source of the current connection's SSID and BSSID for adding zones and for the zone
     * rechecks.
     */
    private WifiManager wifiManager;

    /**
     * The Adapter.
     */
    private SafetyZoneAdapter adapter;
    private RecyclerView recyclerView;
    private AppPreferences preferences;

    /**
     * The Safety zones.
     */
    private List<SafetyZoneEntity> safetyZones;
    /**
     * Null when the last load found no home-type entity; if several are stored, the last one seen
     * wins.
     */
    private SafetyZoneEntity homeZone;

    /**
     * The Empty view visibility.
     */
    public ObservableInt emptyViewVisibility = new ObservableInt(View.VISIBLE);

    /**
     * The Ssid.
     */
    public ObservableField<String> ssid = new ObservableField<>();

    /**
     * The Home zone visibility.
     */
    public ObservableInt homeZoneVisibility = new ObservableInt(View.INVISIBLE);

    /**
     * The Scan enabled.
     */
    public ObservableBoolean scanEnabled = new ObservableBoolean(false);

    /**
     * The Toolbar color.
     */
    public ObservableInt toolbarColor = new ObservableInt(R.color.activity_tool_bar_color);

    /**
     * Instantiates a new Safety zone view model.
     *
     * @param activity     the activity
     * @param dataRepository the device repository
     * @param beaconManager  the beacon manager
     * @param wifiManager    the wifi manager
     * @param preferences    the preferences
     * @param recyclerView   the recycler view
     */
    public SafetyZoneViewModel2(Activity activity, DeviceRepository dataRepository, DeviceSyncManager beaconManager,
                                WifiManager wifiManager, AppPreferences preferences, RecyclerView recyclerView) {
        this.activity = activity;
        this.dataRepository = dataRepository;
        this.beaconManager = beaconManager;
        this.wifiManager = wifiManager;
        this.preferences = preferences;
        this.recyclerView = recyclerView;

        // Any tap or sideways swipe on a row opens the delete confirmation; there is no other
        // per-row action.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(activity,
                position -> SafetyZoneViewModel2.this.onZoneClick(position)));

        // The switch starts from the stored preference, independent of the zone load.
        this.scanEnabled.set(this.preferences.getEnableSafetyZone());

        // Must run before loadZones, which clears safetyZones and later notifies the adapter; both
        // are created here.
        setupRecycler();

        loadZones();
    }

    /**
     * position indexes safetyZones, which holds only "other" zones; the home zone is never a row.
     */
    private void onZoneClick(int position) {
        showDeleteDialog(position);
    }

    private void setupRecycler() {
        // This same list object is passed to the adapter below, and later loads refill it rather
        // than replacing it.
        safetyZones = new ArrayList<>();

        adapter = new SafetyZoneAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setZones(safetyZones);
    }

    private void loadZones() {
        // Reset first so deleted zones disappear and a missing home zone leaves homeZone null.
        safetyZones.clear();
        homeZone = null;
        // Null entities are filtered out, extractSsid supplies each entity's SSID to the next
        // stage, and each remaining entity reaches classifyZone. onLoadComplete runs when the
        // stream ends. Errors are ignored, so after a failed load the views are not refreshed.
        dataRepository.loadSafetyZones()
                .d(rx.h.c_2.e())
                .a(rx.a.b.a_2.a())
                .l(SafetyZoneViewModel2::isValidEntity)
                .h(SafetyZoneViewModel2::extractSsid)
                .b(this::classifyZone, SafetyZoneViewModel2::onErrorIgnored, this::onLoadComplete);
    }

    private static Boolean isValidEntity(SafetyZoneEntity safetyZoneEntity) {
        return safetyZoneEntity != null;
    }

    private static String extractSsid(SafetyZoneEntity safetyZoneEntity) {
        return safetyZoneEntity.getSsid();
    }

    private void classifyZone(SafetyZoneEntity zoneEntity) {
        // Types other than home and other are dropped without being shown.
        if (zoneEntity.getType().equals(SafetyZone.SafetyZoneType.home)) {
            homeZone = zoneEntity;
        } else if (zoneEntity.getType().equals(SafetyZone.SafetyZoneType.other)) {
            safetyZones.add(zoneEntity);
        }
    }

    private void onLoadComplete() {
        updateViews();
    }

    private void updateViews() {

        // Example: with no home zone the home row becomes GONE (it starts INVISIBLE); with one,
        // its SSID is shown.
        if (homeZone != null) {
            ssid.set(homeZone.getSsid());
            homeZoneVisibility.set(View.VISIBLE);
        } else {
            homeZoneVisibility.set(View.GONE);
        }

        // Example: 0 other zones shows the empty view; 2 hide it.
        emptyViewVisibility.set(safetyZones.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        scheduleColorUpdate();
    }

    /**
     * On back click.
     *
     * @param view the view
     */
    public void onBackClick(View view) {
        activity.onBackPressed();
    }

    /**
     * On scan toggle.
     *
     * @param view    the view
     * @param enabled the enabled
     */
    public void onScanToggle(View view, boolean enabled) {
        // The SSID is read from the live connection so the recheck below uses the current network.
        String currentSsid = CommonUtils.getWifiSsid(wifiManager.getConnectionInfo());

        preferences.setEnableSafetyZone(enabled);

        // The recheck receives the new switch state, then the toolbar colour follows.
        beaconManager.checkWifiZone(enabled, currentSsid);

        scheduleColorUpdate();
    }

    /**
     * On add home click.
     *
     * @param view the view
     */
    public void onAddHomeClick(View view) {
        addZoneFromWifi(SafetyZone.SafetyZoneType.home);
    }

    /**
     * On add other click.
     *
     * @param view the view
     */
    public void onAddOtherClick(View view) {
        addZoneFromWifi(SafetyZone.SafetyZoneType.other);
    }

    /**
     * On delete home click.
     *
     * @param view the view
     */
    public void onDeleteHomeClick(View view) {
        // Tapping delete when no home zone is loaded does nothing.
        if (homeZone == null)
            return;

        DialogHelper.showYesNoDialog(activity, activity.getResources().getString(R.string.dialog_safety_zone_title),
                homeZone.getSsid(), activity.getResources().getString(R.string.dialog_safety_zone_delete),
                activity.getResources().getString(R.string.dialog_safety_zone_cancel), true,
                this::confirmDeleteHome);
    }

    private void confirmDeleteHome(boolean confirmed) {
        // Only a "yes" deletes; the reload happens in onHomeDeleted after the deletion succeeds.
        if (confirmed) {
            // deleteSafetyZone is the call used to remove a zone here; the home row refreshes only
            // after it succeeds.
            dataRepository.deleteSafetyZone(homeZone).b(this::onHomeDeleted, SafetyZoneViewModel2::logDeleteHomeError);
        }
    }

    private void onHomeDeleted(Void aVo) {
        loadZones();

        // The recheck passes the repository's isFirstRun() value as the flag, not the switch state
        // used in onScanToggle.
        beaconManager.checkWifiZone(dataRepository.isFirstRun(), CommonUtils.getWifiSsid(wifiManager.getConnectionInfo()));
    }

    private static void logDeleteHomeError(Throwable throwable) {
        Timber.e("deleteSafetyZone Error %s", throwable);
    }

    //view holder click
    private void showDeleteDialog(int position) {
        // The lambda captures position, and deleteZoneAt reads safetyZones.get(position) again
        // after the user answers.
        DialogHelper.showYesNoDialog(activity, activity.getResources().getString(R.string.dialog_safety_zone_title),
                safetyZones.get(position).getSsid(), activity.getResources().getString(R.string.dialog_safety_zone_delete),
                activity.getResources().getString(R.string.dialog_safety_zone_cancel), true,
                (confirmed) -> deleteZoneAt(position, confirmed));
    }

    private void deleteZoneAt(int position, boolean confirmed) {
        if (confirmed) {
            SafetyZoneEntity zone;
            // Deletes the first entity whose SSID equals the tapped row's, then stops. Example:
            // rows [A, B], tap B, and the first entity with B's SSID is deleted.
            for (SafetyZoneEntity z : safetyZones) {
                if (z.getSsid().equals(safetyZones.get(position).getSsid())) {
                    zone = z;
                    dataRepository.deleteSafetyZone(zone)
                            .b(this::onZoneDeleted, SafetyZoneViewModel2::logDeleteZoneError);
                    break;
                }
            }
        }
    }

    private void onZoneDeleted(Void aVo) {
        loadZones();
        // Same reload-then-recheck step as after a home deletion.
        beaconManager.checkWifiZone(dataRepository.isFirstRun(),
                CommonUtils.getWifiSsid(wifiManager.getConnectionInfo()));
    }

    private static void logDeleteZoneError(Throwable throwable) {
        Timber.e("deleteSafetyZone Error %s", throwable);
    }

    private void addZoneFromWifi(SafetyZone.SafetyZoneType type) {
        String wifiSSID, networkAddress;
        WifiInfo wifiInfo;

        wifiInfo = wifiManager.getConnectionInfo();
        // Without a Wi‑Fi connection the add buttons silently do nothing.
        if (!CommonUtils.isWifiConnected(wifiInfo)) {
            return;
        }

        // Android reports the SSID in quotes when it is UTF‑8 encoded, so "\"Office\"" is stored
        // as Office. The BSSID is kept as the zone's MAC address.
        wifiSSID = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        networkAddress = wifiManager.getConnectionInfo().getBSSID();

        // All stored zones are gathered into one list, which confirmAddZone receives for the
        // duplicate check.
        dataRepository.loadSafetyZones()
                .R()
                .a(rx.a.b.a_2.a())
                .b(zones -> confirmAddZone(wifiSSID, type, networkAddress, zones), (rx.d.c_2<Throwable>) Timber::e);
    }

    private void confirmAddZone(String wifiSSID, SafetyZone.SafetyZoneType type, String networkAddress,
                                List<SafetyZoneEntity> zones) {
        // skip networks already saved with the same type
        for (SafetyZoneEntity zone : zones) {
            // A duplicate needs the same SSID and the same type. Example: Office saved as other
            // can still be added as home.
            if (zone.getSsid().equals(wifiSSID) && zone.getType() == type) {
                return;
            }
        }

        DialogHelper.showYesNoDialog(activity, activity.getResources().getString(R.string.dialog_safety_zone_title),
                wifiSSID, activity.getResources().getString(R.string.dialog_safety_zone_add),
                activity.getResources().getString(R.string.dialog_safety_zone_cancel), true,
                confirmed -> {
                    // Add zone logic: delete all old home zone if adding new home zone
                    if (confirmed) {
                        // Adding a home zone deletes every existing home zone. These deletions are
                        // not waited on before startAddZone runs, and their results are ignored.
                        for (SafetyZoneEntity zone : zones) {
                            // Existing home zones are deleted only once the user confirms.
                            if (zone.getType() == SafetyZone.SafetyZoneType.home && type == SafetyZone.SafetyZoneType.home) {
                                dataRepository.deleteSafetyZone((SafetyZone) zone)
                                        .b(SafetyZoneViewModel2::onCompletedIgnored, (rx.d.c_2<Throwable>) Timber::e);
                            }
                        }
                    }
                    // Called for both answers; startAddZone acts only when confirmed is true.
                    SafetyZoneViewModel2.this.startAddZone(type, wifiSSID, networkAddress, confirmed);
                });
    }

    private void startAddZone(SafetyZone.SafetyZoneType type, String wifiSSID, String networkAddress, boolean confirmed) {
        if (confirmed) {
            // The dialog stays up until locating fails, the save pipeline errors, or it completes.
            ProgressDialogHelper dialogHelper = new ProgressDialogHelper(activity);
            dialogHelper.show(activity.getResources().getString(R.string.safety_zone_adding));
            LocationProvider.getLocation(activity)
                    .b(location -> saveZone(type, wifiSSID, networkAddress, dialogHelper, location),
                            e -> onLocateFailed(dialogHelper, e));
        }
    }

    private void saveZone(SafetyZone.SafetyZoneType type, String wifiSSID, String networkAddress,
                          ProgressDialogHelper dialogHelper, Location location) {
        SafetyZoneEntity zoneEntity = new SafetyZoneEntity();
        zoneEntity.setType(type);
        zoneEntity.setSsid(wifiSSID);
        zoneEntity.setMacAddress(networkAddress);

        // With a null location, latitude and longitude are left unset.
        if (location != null) {
            zoneEntity.setLatitude(location.getLatitude());
            zoneEntity.setLongitude(location.getLongitude());
        }

        // Every stored zone with this SSID, of any type, is deleted through upsertZone. The new
        // entity is saved only on completion. Example: adding Office as home also removes an
        // Office saved as other.
        dataRepository.loadSafetyZones()
                .l(saved -> matchesSsid(wifiSSID, saved))
                .n(this::upsertZone)
                .b(SafetyZoneViewModel2::onSuccessIgnored, e -> onLocateError(dialogHelper, e),
                        () -> onZoneSaved(zoneEntity, dialogHelper));

    }

    private static Boolean matchesSsid(String wifiSSID, SafetyZoneEntity z) {
        return z.getSsid().equals(wifiSSID);
    }

    private rx.g_2<Void> upsertZone(SafetyZoneEntity entity) {
        // Only deletes; the insert half happens later in saveEntity.
        return dataRepository.deleteSafetyZone(entity);
    }

    private static void onLocateError(ProgressDialogHelper progressDialogHelper, Throwable e) {
        // The message names deleteSafetyZone because errors here come from the deletion stage.
        Timber.e("deleteSafetyZone Error %s", e);
        progressDialogHelper.dismiss();
    }

    private void onZoneSaved(SafetyZoneEntity zoneEntity, ProgressDialogHelper dialogHelper) {
        // The save is started but the dialog is dismissed without waiting for it.
        saveEntity(zoneEntity);
        dialogHelper.dismiss();
    }

    private static void onSuccessIgnored(Void aVoid) {
    }

    private static void onLocateFailed(ProgressDialogHelper progressDialogHelper, Throwable e) {
        Timber.e("Failed to locate!");
        progressDialogHelper.dismiss();
    }

    private void saveEntity(SafetyZoneEntity zoneEntity) {
        // On success addZone refreshes the screen; on failure only a log entry is written.
        dataRepository.saveSafetyZone(zoneEntity)
                .b(saved -> onEntitySaved(zoneEntity, saved), SafetyZoneViewModel2::logUpsertError);
    }

    private void onEntitySaved(SafetyZoneEntity zoneEntity, SafetyZoneEntity aLong) {
         addZone(zoneEntity);
    }

    private static void logUpsertError(Throwable throwable) {
        Timber.e("upsertSafetyZone Error %s", throwable);
    }

    private static void onCompletedIgnored(Void aVoid) {
    }

    private void addZone(SafetyZoneEntity zoneEntity) {
        // loadZones clears this list at once and refills it from the repository, so the displayed
        // rows come from the reload.
        safetyZones.add(zoneEntity);
        loadZones();

        beaconManager.checkWifiZone(dataRepository.isFirstRun(), CommonUtils.getWifiSsid(wifiManager.getConnectionInfo()));
    }

    private static void onErrorIgnored(Throwable throwable) {
    }

    private void scheduleColorUpdate() {
        // A single value is delayed by 300 ms before updateToolbarColor reads isInSafetyZone, so
        // the colour follows the sync manager's state shortly after the action.
        rx.g_2.b(true)
                .e(300, TimeUnit.MILLISECONDS)
                .b(this::updateToolbarColor, (rx.d.c_2<Throwable>) Timber::e);
    }

    private void updateToolbarColor(Boolean ignored) {
        // Blue while inside a safety zone, otherwise the default toolbar colour.
        toolbarColor.set(beaconManager.isInSafetyZone() ?
                R.color.text_button_blue : R.color.activity_tool_bar_color);
    }

}
