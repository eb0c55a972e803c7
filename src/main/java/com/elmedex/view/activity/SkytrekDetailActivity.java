/*
 * Shows details for one device passed as a parcelable extra: series or name, firmware, battery
 * estimate, MAC address, optional IMEI and the SIM data-plan status. The plan travels between
 * activities as Gson JSON under "DATA_PLAN_RESPONSE_DATA". When no plan is passed, the screen
 * checks the locate function and fetches the plan by IMSI. Delete looks up the luggage lock,
 * confirms, deregisters the product remotely, removes it locally and returns
 * EXTRA_DATA_DELETED_DEVICE. Firmware update checks for files, confirms, reloads the device,
 * checks battery and connection, downloads and hands the file to OADActivity. Payment opens
 * PaymentActivity and returns the new plan to the caller. The device field is shared by all of
 * these paths and is replaced by the reloaded entity before a download.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.binding.SkytrekDetailBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.remote.DataInfoResponseData;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.util.ToastUtils;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class SkytrekDetailActivity extends BaseActivity {

  /**
   * Set to true in onUnbindSuccess so the caller learns that this device was removed.
   */
  public static final String EXTRA_DATA_DELETED_DEVICE = "DATA_DELETED_DEVICE";
  /**
   * createIntent writes and onCreate reads this key, so both must use the same value.
   */
  private static final String EXTRA_DEVICE = "Device";

  private DeviceEntity device;
  private FirmwareUpdater beaconService;
  private DeviceSyncManager beaconManager;
  /**
   * The plan currently shown. It stays null until one arrives through the intent or a fetch, and
   * onPaymentClick passes it on to PaymentActivity.
   */
  private DataInfoResponseData dataPlan;
  private DeviceRepository dataManager;
  private SkytrekDetailBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_skytrek_detail);
    ButterKnife.bind(this);
    dataManager = AntilossApplication.from(this).getComponent().deviceRepository();
    beaconService = AntilossApplication.from(this).getComponent().firmwareUpdater();
    beaconManager = AntilossApplication.from(this).getComponent().deviceSyncManager();
    // If the extra is missing or reading it throws, device stays null and the check below finishes
    // the activity before any view reads it.
    try {
      device = getIntent().getParcelableExtra(EXTRA_DEVICE);
    } catch (Exception e) {
    }
    if (device == null) {
      finish();
      // The return stops the rest of onCreate, which would otherwise dereference the null device.
      return;
    }
    final String series = device.getSeriesString();
    // A null or empty series falls back to the device name.
    final String deviceSeries = TextUtils.isEmpty(series) ? device.getName() : series;
    binding.deviceSeriesText.setText(deviceSeries);
    if (device.getFirmware() != null) {
      binding.deviceVersionText.setText(
          getResources().getString(R.string.firmware_version) + device.getFirmware());
      // Only firmware 2 or higher reveals the update button. With firmware 1 this code leaves the
      // button at its layout visibility.
      if (device.getFirmware() >= 2) {
        binding.checkUpdateButton.setVisibility(View.VISIBLE);
      }
    }
    binding.deviceBatteryText.setText(
        getResources().getString(R.string.item_info_battery) + CommonUtils.estimateBatteryPercent(
            device) + "%");
    binding.deviceMacAddressText.setText("MacAddress: " + device.getAddress());

    if (!TextUtils.isEmpty(device.getImei())) {
      binding.deviceImeiText.setVisibility(View.VISIBLE);
      binding.deviceImeiText.setText("IMEI: " + device.getImei());
    } else {
      binding.deviceImeiText.setVisibility(View.GONE);
    }

    // A plan passed in is shown directly below, and the locate check and IMSI fetch in
    // onLoginStart are skipped.
    if (getIntent().hasExtra("DATA_PLAN_RESPONSE_DATA")) {
      dataPlan = new Gson().fromJson(getIntent().getStringExtra("DATA_PLAN_RESPONSE_DATA"),
          DataInfoResponseData.class);
    }

    if (dataPlan == null) {
      onLoginStart();
    } else {
      showDataPlan(dataPlan);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10001 is the request code used by onPaymentClick. A result without the plan extra is ignored
    // and the screen stays open.
    if (resultCode == RESULT_OK && requestCode == 10001) {
      if (data.hasExtra("DATA_PLAN_RESPONSE_DATA")) {
        DataInfoResponseData newDataPlan = new Gson().fromJson(data.getStringExtra("DATA_PLAN_RESPONSE_DATA"),
            DataInfoResponseData.class);
        // showDataPlan also writes the new expiry date into the stored device. The plan is then
        // serialized again so the caller receives it before this screen finishes.
        showDataPlan(newDataPlan);
        setResult(RESULT_OK,
            new Intent().putExtra("DATA_PLAN_RESPONSE_DATA", new Gson().toJson(newDataPlan)));
        finish();
      }
    }
  }

  /**
   * dataPlan is optional. Leaving it null makes the detail screen fetch the plan itself.
   */
  public static Intent createIntent(Context context, Device device, DataInfoResponseData dataPlan) {
    Intent intent = new Intent(context, SkytrekDetailActivity.class);
    intent.putExtra(EXTRA_DEVICE, device);
    if (dataPlan != null) {
      intent.putExtra("DATA_PLAN_RESPONSE_DATA", new Gson().toJson(dataPlan));
    }
    return intent;
  }

  public void backPressed() {
    onBackPressed();
  }

  /**
   * The luggage-lock result only picks the title of the confirmation dialog. Errors are logged and
   * no dialog appears.
   */
  public void onDeleteClick() {
    dataManager.checkLuggageLock(device.getAddress())
        .a(AndroidSchedulers.mainThread())
        .b(
            (isLock) -> { showUnbindDialog(isLock); }, e -> { Timber.e(e); }
        );
  }

  private void showUnbindDialog(Boolean isLock) {
    int titleStringID = isLock ? R.string.delete_device_luggagelock_title : R.string.delete_device_title;
    DialogHelper.showColoredMessageDialog(this,
        getResources().getString(titleStringID), getResources().getString(R.string.delete_device_positive),
        getResources().getString(R.string.delete_device_negative), true, 0xFFFF0000, isDeleted -> {
          onDialogDismissed(isDeleted);
        });
  }

  /**
   * Nothing happens unless the user confirmed. The remote deregistration runs first and
   * deregisterBeacon is chained after it, so local removal follows the remote response. Both
   * outcomes dismiss the progress dialog.
   */
  private void onDialogDismissed(boolean isDeleted) {
    if (isDeleted) {
      ProgressDialogHelper progressHelper = new ProgressDialogHelper(this);
      progressHelper.show(getResources().getString(R.string.unbinding_device));
      dataManager.deregisterProduct(dataManager.getAccessToken(), device.getAddress())
          .n(response -> deregisterBeacon(response))
          .a(AndroidSchedulers.mainThread())
          .b(
              success -> { onUnbindSuccess(progressHelper, success); },
              error -> { onUnbindError(progressHelper, error); }
          );
    }
  }

  /**
   * The response content is not inspected. Reaching here at all is what triggers the local removal
   * with the given option flags.
   */
  private rx.g_2<Void> deregisterBeacon(RemoteResponse response) {
    return beaconManager.removeDeviceWithOptions(device.getAddress(), false, true);
  }

  private void onUnbindSuccess(ProgressDialogHelper progressHelper, Void success) {
    Timber.d("Deregister product success");
    progressHelper.dismiss();
    // The removal is reported before the result is set and the activity finishes.
    dataManager.reportUsageForDevice(UsageEvent.deviceRemoved, device);
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA_DELETED_DEVICE, true));
    finish();
  }

  /**
   * On failure the screen stays open. The only feedback is the dismissed progress dialog and a log
   * entry.
   */
  private static void onUnbindError(ProgressDialogHelper progressHelper, Throwable error) {
    Timber.e(error, "Deregister product failed");
    progressHelper.dismiss();
  }

  public void onCheckUpdate() {
    final ProgressDialogHelper progressDialog = new ProgressDialogHelper(this);
    progressDialog.show(getResources().getString(R.string.oad_checking_update), true);
    // The subscription is kept so that cancelling the progress dialog, wired just below, can
    // unsubscribe from the check.
    final rx.o subscription = beaconService.checkFirmwareUpdate(device)
        .d(rx.h.c_2.e())
        .a(AndroidSchedulers.mainThread())
        .b(
            urls -> { onCheckUpdateResult(progressDialog, urls); },
            error -> { onCheckUpdateError(progressDialog, error); }
        );
    progressDialog.setOnCancelListener(dialog -> { cancelCheckUpdate(subscription, dialog); });
  }

  private void onCheckUpdateResult(ProgressDialogHelper progressDialog,
      final String[] filePaths) {
    progressDialog.dismiss();
    // A null result means no newer firmware exists, so only the "latest" toast is shown.
    if (filePaths == null) {
      ToastUtils.showToast(this, getResources().getString(R.string.oad_is_latest_now));
      return;
    }

    // The same progressDialog object is reused later by downloadFirmware for the download step.
    DialogHelper.showConfirmMessageDialog(this, getResources().getString(R.string.oad_has_new_firmware),
        getResources().getString(R.string.oad_update_now_confirm),
        getResources().getString(R.string.oad_update_now_cancel), true, isConfirmed -> {
          confirmFirmwareUpdate(progressDialog, filePaths, isConfirmed);
        });
  }

  private void confirmFirmwareUpdate(ProgressDialogHelper progressDialog, String[] filePaths,
      boolean isConfirmed) {
    if (isConfirmed) {
      // Reloads the device from the repository, so the battery and connection checks use its
      // current state rather than the intent snapshot.
      dataManager.findDevice(device)
          .d(rx.h.c_2.e())
          .a(AndroidSchedulers.mainThread())
          .b(updatedDevice -> {
            downloadFirmware(progressDialog, filePaths, updatedDevice);
          }, e -> {
            Timber.e(e);
          });
    }
  }

  private void downloadFirmware(ProgressDialogHelper progressDialog, String[] filePaths,
      DeviceEntity updatedDevice) {
    // Replaces the shared field, so startOadUpdate and later actions on this screen use the
    // reloaded entity.
    this.device = updatedDevice;
    // Either failed check returns here. The progress dialog was already dismissed in
    // onCheckUpdateResult, so nothing is left open. Only the disconnected case shows a snackbar
    // from this class.
    if (!beaconService.checkBatteryLevel(this.device) || !isDeviceConnected(this.device)) {
      return;
    }

    progressDialog.show(getResources().getString(R.string.oad_downloading_firmware), true);
    // Kept for cancelDownload, which the dialog's cancel listener calls.
    final rx.o subscription =
        beaconService.downloadFirmware(this.device.getAddress(), filePaths)
            .b(
                file -> { startOadUpdate(progressDialog, file); },
                error -> { onDownloadError(progressDialog, error); }
            );
    progressDialog.setOnCancelListener(dialog -> { cancelDownload(subscription, dialog); });
  }

  private void startOadUpdate(ProgressDialogHelper progressDialog, File firmware) {
    progressDialog.dismiss();
    // The device address and the downloaded file path are handed to OADActivity.
    OADActivity.startPrepare(this, device.getAddress(), firmware.getPath(), false);
  }

  private void onDownloadError(ProgressDialogHelper progressDialog, Throwable error) {
    progressDialog.dismiss();
    ToastUtils.showToast(this, getResources().getString(R.string.oad_download_firmware_failed));
  }

  private static void cancelDownload(rx.o subscription, DialogInterface dialog) {
    CommonUtils.unsubscribeSafely(subscription);
  }

  private void onCheckUpdateError(ProgressDialogHelper progressDialog, Throwable error) {
    progressDialog.dismiss();
    ToastUtils.showToast(this, getResources().getString(R.string.oad_check_update_failed));
  }

  private static void cancelCheckUpdate(rx.o subscription, DialogInterface dialog) {
    CommonUtils.unsubscribeSafely(subscription);
  }

  /**
   * Sends the current plan, possibly null, and listens for the result under 10001 in
   * onActivityResult.
   */
  public void onPaymentClick() {
    Intent intent = PaymentActivity.newIntent(this, device, dataPlan);
    startActivityForResult(intent, 10001);
  }

  /**
   * Only CONNECTED counts. Any other state shows the snackbar and returns false.
   */
  private boolean isDeviceConnected(DeviceEntity device) {
    final boolean connected = device.getConnectionState() == Device.ConnectionState.CONNECTED;
    if (!connected) {
      Snackbar.make(binding.getRoot(), R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
    }
    return connected;
  }

  /**
   * Runs only when onCreate received no plan. A false locate result does nothing, so the plan
   * views keep their layout defaults.
   */
  private void onLoginStart() {
    dataManager.checkLocateFunction(device.getAddress())
        .b(
            (isLockcheckat) -> { fetchDataPlanByImsi(isLockcheckat); }, e -> { Timber.e(e); }
        );
  }

  private void fetchDataPlanByImsi(Boolean isLocateable) {
    if (isLocateable) {
      dataManager.getDataInfo(device.getImsi())
          .d(rx.h.c_2.e())
          .a(AndroidSchedulers.mainThread())
          .b(
              dataInfo -> { onDataPlanFetched(dataInfo); }, e -> { printError(e); }
          );
    }
  }

  private void onDataPlanFetched(DataInfoResponseData dataInfo) {
    showDataPlan(dataInfo);
  }

  private static void printError(Throwable e) {
    e.printStackTrace();
  }

  /**
   * A null plan is ignored. Otherwise the expiry date is saved to the device and the status is
   * chosen. When expiryDate and prepaidDuration are both 0, the screen shows a red "not
   * subscribed" with a placeholder date. Otherwise expiryDate is formatted as milliseconds since
   * the epoch. A date later than now shows "activated", and any other date shows "expired" in red.
   * For example, expiryDate 0 with prepaidDuration 30 takes the else branch, prints the epoch date
   * and shows expired.
   */
  private void showDataPlan(DataInfoResponseData dataInfo) {
    if (dataInfo == null) {
      return;
    }
    DeviceEntity updatedDevice = device.setSimCardExpiryDate(dataInfo.expiryDate);
    dataManager.updateDevice(updatedDevice)
        .b((device) -> {
          onDeviceUpdated(device);
        }, e -> {
          Timber.e(e);
        });
    // Stored so a later onPaymentClick sends the plan that is currently displayed.
    dataPlan = dataInfo;
    if (dataInfo.expiryDate == 0 && dataInfo.prepaidDuration == 0) {
      binding.expiryDateText.setText("--/--/----");
      binding.statusText.setText(getResources().getString(R.string.payment_subscription_status_not_subscribe));
      binding.statusText.setTextColor(getResources().getColor(R.color.red));
      binding.expiryDateText.setTextColor(getResources().getColor(R.color.red));
    } else {
      // The pattern is dd/MM/yyyy with the default locale and time zone, so the same timestamp can
      // print a different day on devices in other zones.
      binding.expiryDateText.setText(new SimpleDateFormat("dd/MM/yyyy").format(dataInfo.expiryDate));
      if (dataInfo.expiryDate > System.currentTimeMillis()) {
        binding.statusText.setText(getResources().getString(R.string.payment_subscription_status_activated));
        binding.statusText.setTextColor(Color.parseColor("#B7C6D6"));
        binding.expiryDateText.setTextColor(Color.parseColor("#B7C6D6"));
      } else {
        binding.statusText.setText(getResources().getString(R.string.payment_subscription_status_expired));
        binding.statusText.setTextColor(getResources().getColor(R.color.red));
        binding.expiryDateText.setTextColor(getResources().getColor(R.color.red));
      }
    }
  }

  private static void onDeviceUpdated(DeviceEntity d) {
  }
}
