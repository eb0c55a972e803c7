/*
 * Shows a list of 12-character identifiers taken from scan packets for one device, whose MAC
 * address comes in the launch intent. onCreate gets the device repository and sync manager from
 * the app component and listens for connection-status broadcasts. It finishes at once if no
 * address was passed; otherwise it sets up the list and starts a scan through refresh. Scan
 * callbacks are moved to the UI thread, decoded and added, without duplicates, to the macAddresses
 * list that backs the adapter. The screen closes when the loading dialog is cancelled or a
 * broadcast reports this device disconnected.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.binding.GoodListBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.view.adapter.GoodListAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoodListActivity extends BaseActivity {

    private static final String extraMacAddress = "DATA_MAC_ADDRESS";

    private GoodListBinding binding;

    RecyclerView mRecyclerView;

    private GoodListAdapter adapter;

    private String macAddress;
    private DeviceRepository dataStore;
    /**
     * The adapter holds this same list object, so changing it and calling notifyDataSetChanged
     * updates the screen.
     */
    private List<String> macAddresses = new ArrayList<>();

    private DeviceSyncManager beaconScanner;
    private ProgressDialogHelper loadingDialog = new ProgressDialogHelper(this);
    private ConnectionStatusReceiver connectionReceiver = new ConnectionStatusReceiver();

    public static void start(Context context, String macAddress) {
        Intent starter = new Intent(context, GoodListActivity.class);
        starter.putExtra(extraMacAddress, macAddress);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_good_list);
        dataStore = AntilossApplication.from(this).getComponent().getDeviceRepository();
        beaconScanner = AntilossApplication.from(this).getComponent().getBeaconManager();
        // Fills mRecyclerView and wires the refresh and back buttons; this must run before
        // onLoginStart uses mRecyclerView.
        ButterKnife.bind(this);
        // Registered before the empty-address check, so it is registered even when the activity
        // finishes at once; onDestroy unregisters it.
        registerReceiver(connectionReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed"));

        macAddress = getIntent().getStringExtra(extraMacAddress);

        if (TextUtils.isEmpty(macAddress)) {
            finish();
        } else {
            // onLoginStart creates the adapter that refresh notifies, so it has to run first.
            onLoginStart();
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        CommonUtils.unregisterReceiverSafely(this, connectionReceiver);
        super.onDestroy();
    }

    /**
     * Also bound to the refresh button. Clears earlier results and shows a cancellable dialog;
     * cancelling the dialog closes the activity.
     */
    public void refresh() {
        macAddresses.clear();
        adapter.notifyDataSetChanged();
        loadingDialog.show(getResources().getString(R.string.good_list_searching), true);
        loadingDialog.setOnCancelListener(dialog -> finish());
        beaconScanner.startRfid(macAddress, this::dispatchScanResult);
    }

    private void dispatchScanResult(final byte[] bytes) {
        // Posted to the UI thread because handling touches the dialog, the list and the adapter.
        runOnUiThread(() -> handleScanResult(bytes));
    }

    private void handleScanResult(byte[] bytes) {
        // A packet whose second byte is 1 ends the search by dismissing the dialog; any other
        // packet carries an identifier.
        if (bytes[1] == 1) {
            loadingDialog.dismiss();
        } else {
            // 12 characters read from offset 5 of the packet
            StringBuilder macAddress = new StringBuilder();
            byte[] addr = new byte[12];

            for (int i = 0; i < addr.length; i++) {
                addr[i] = bytes[5 + i];
                // Each byte is masked to 0..255 and appended as one char, so the packet must reach
                // index 16 or the copy throws.
                macAddress.append((char) (0xFF & addr[i]));
            }
            if (!macAddresses.contains(macAddress.toString())) {
                macAddresses.add(macAddress.toString());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onLoginStart() {

        adapter = new GoodListAdapter(this, macAddresses);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    public void onBackClick() {
        onBackPressed();
    }

    private class ConnectionStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed")) {
                // The default is true, so a broadcast without this extra never closes the screen.
                boolean connected = intent.getBooleanExtra("connected", true);
                String macAddress = intent.getStringExtra("device_macaddress");
                Timber.i("device: %s %s connected", macAddress, connected ? "is" : "is not");

                // Only a disconnect of the device this screen is scanning closes it.
                if (macAddress.equals(GoodListActivity.this.macAddress) && !connected) {
                    finish();
                }
            }
        }
    }
}
