/*
 * Presents one lost-device record; a click returns it to the calling activity as a result extra
 * and finishes that activity. The repository passed to the constructor is not kept.
 */
package com.elmedex.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceLostRecord;
import com.elmedex.model.ReportType;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LostRecordViewModel extends android.databinding.BaseObservable {
    private Activity activity;
    private DeviceLostRecord lostRecord;
    public LostRecordViewModel(Activity activity, DeviceRepository dataRepository, DeviceLostRecord device) {
        this.activity = activity;
        this.lostRecord = device;
    }

    public String getLostDescription() {
        // The report type name is appended in parentheses only for gprs, as in Bag (gprs); other
        // types show the device name alone.
        return lostRecord.getDeviceName()+(lostRecord.getReportType() == ReportType.gprs ? " (" + lostRecord.getReportType().name() + ")" : "");
    }

    public String getLostTimeText() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lostRecord.getLostTime());
        // The pattern gives a 12-hour clock with an AM/PM marker and month abbreviations from the
        // default locale.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mma");
        return dateFormat.format(calendar.getTime());
    }

    public View.OnClickListener getClickListener() {
        return view -> onRecordSelected(view);
    }

    private void onRecordSelected(View view) {
        Intent data = new Intent();
        // The extra key is a string resource, so the receiver has to read it with that same
        // resource.
        data.putExtra(activity.getString(R.string.lost_record), lostRecord);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
