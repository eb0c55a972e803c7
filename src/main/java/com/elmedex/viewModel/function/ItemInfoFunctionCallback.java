/*
 * Handles the choice made in the item info dialog of an ItemInfoFunction: pay, check the firmware,
 * or open the brand page. The firmware path is a chain of steps. A progress dialog shows while
 * checking, and a confirm dialog follows if newer firmware exists. Then the battery is checked and
 * the firmware is downloaded under the same progress helper. Finally, OADActivity is started with
 * the downloaded file. Cancelling the progress dialog unsubscribes the running step, and each
 * result or failure dismisses the helper.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.elmedex.R;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.util.ToastUtils;
import com.elmedex.view.activity.OADActivity;
import com.elmedex.view.activity.PaymentActivity;

import java.io.File;

import rx.o;

class ItemInfoFunctionCallback implements DialogHelper.AntilossModeCallback{
    final ItemInfoFunction function;
    final View view;

    ItemInfoFunctionCallback(ItemInfoFunction function, final View view) {
        this.function = function;
        this.view = view;
    }

    @Override
    public void onModeSelected(boolean checkUpgrade, boolean pay) {
        // Pay wins over checkUpgrade when both are set.
        if (pay) {
            function.context.startActivity(PaymentActivity.newIntent(function.context, function.device));
            return;
        }
        if (checkUpgrade) {
            ProgressDialogHelper helper = new ProgressDialogHelper(view.getContext());
            helper.show(function.context.getResources().getString((R.string.oad_checking_update)), true);
            // The subscription is kept so the cancel listener below can stop the check.
            final o subscription = function.beaconService.checkFirmwareUpdate(function.device)
                    .d(rx.h.c_2.e())
                    .a(rx.a.b.a_2.a())
                    .b(urls -> showUpdatePrompt(helper, view, urls), e -> onCheckUpdateError(helper, e));
            helper.setOnCancelListener(dialog -> cancelCheck(subscription, dialog));
        } else {
            function.openBrandUrl(view);
        }
    }

    private void showUpdatePrompt(ProgressDialogHelper helper, View view, String[] urls) {
        helper.dismiss();
        // Null urls means there is no newer firmware, so the toast reports that the device is up
        // to date.
        if (urls == null) {
            ToastUtils.show(function.context, function.context.getResources().getString((R.string.oad_is_latest_now)));
        } else {
            Context context = view.getContext();
            DialogHelper.showConfirmMessageDialog(context, context.getResources().getString(R.string.oad_has_new_firmware),
                    context.getResources().getString(R.string.oad_update_now_confirm),
                    context.getResources().getString(R.string.oad_update_now_cancel), true,
                    confirmed -> startFirmwareDownload(helper, urls, view, confirmed));
        }
    }

    private void startFirmwareDownload(ProgressDialogHelper helper, String[] urls, View view, boolean confirmed) {
        if (confirmed) {
            // If the battery check fails, the chain stops and the progress helper is not shown
            // again.
            if (!function.beaconService.checkBatteryLevel(function.device))
                return;
            // The same helper, dismissed in showUpdatePrompt, is shown again with the download
            // message.
            helper.show(function.context.getResources().getString(R.string.oad_downloading_firmware), true);
            final o subscription = function.beaconService.downloadFirmware(function.device.getAddress(), urls)
                    .b(file -> onFirmwareDownloaded(helper, view, file), e -> onFirmwareDownloadFailed(helper, view, e));
            // The cancel listener is replaced, so cancelling now stops the download rather than
            // the finished check.
            helper.setOnCancelListener(dialog -> cancelDownload(subscription, dialog));
        }
    }

    private void onFirmwareDownloaded(ProgressDialogHelper helper, View view, File file) {
        helper.dismiss();
        // The downloaded file's path and the device address are handed to OADActivity.
        OADActivity.startPrepare(view.getContext(), function.device.getAddress(), file.getPath(), false);
    }

    private void onFirmwareDownloadFailed(ProgressDialogHelper helper, View view, Throwable throwable) {
        helper.dismiss();
        ToastUtils.show(view.getContext(), function.context.getResources().getString(R.string.oad_download_firmware_failed));
    }

    private static void cancelDownload(o subscription, DialogInterface dialog) {
        CommonUtils.unsubscribeSafely(subscription);
    }

    private void onCheckUpdateError(ProgressDialogHelper helper, Throwable throwable) {
        helper.dismiss();
        ToastUtils.show(function.context, function.context.getResources().getString((R.string.oad_check_update_failed)));
    }

    private static void cancelCheck(o subscription, DialogInterface dialog) {
        CommonUtils.unsubscribeSafely(subscription);
    }
}
