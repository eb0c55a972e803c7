/*
 * Drives a BLE scan started with af.a(app).a(...) against Robolectric's Bluetooth shadows. The
 * first test grants permissions, turns GPS on and enables the adapter, waits until the scan has
 * registered a callback, feeds one advertisement into it and wraps the emitted item in a
 * DeviceScanResult. The second disables the adapter and checks the error the scan ends with. Both
 * subscribe with a TestSubscriber and wait with time limits rather than asserting at once.
 */
package com.elmedex.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;

import com.g.a.af;
import com.g.a.an;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceScanResultTest {

    /** A tag seen by the BLE client's scan becomes an unregistered DeviceScanResult, as in AddDeviceActivity. */
    @Test
    public void scanOfTheBleClientGivesTheTagsAddressRssiAndRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and GPS is on, so neither stops the scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();

        TestSubscriber<an> scan = new TestSubscriber<>();
        af.a(app).a(new UUID[0]).subscribe(scan);
        // The callback shows up on the adapter only some time after subscribing, so the test polls
        // for up to 5 seconds and checks each round that the scan has not failed meanwhile.
        long deadline = System.currentTimeMillis() + 5000;
        while (shadowOf(adapter).getLeScanCallbacks().isEmpty() && System.currentTimeMillis() < deadline) {
            scan.assertNoErrors();
            Thread.sleep(10);
        }
        // A minimal advertisement: one structure of length 2, type 1 (flags), value 6.
        byte[] record = {2, 1, 6};
        // Delivers that advertisement, with RSSI -48, to the callback the scan registered.
        shadowOf(adapter).getSingleLeScanCallback()
                .onLeScan(adapter.getRemoteDevice("C4:BE:84:01:02:03"), -48, record);
        scan.awaitValueCount(1, 5, TimeUnit.SECONDS);
        scan.assertNoErrors();

        // false marks the result as unregistered, which isRegistered reports below.
        DeviceScanResult result = new DeviceScanResult(scan.getOnNextEvents().get(0), false);
        assertEquals("C4:BE:84:01:02:03", result.getBleDevice().d());
        assertEquals(-48, result.getRssi());
        assertArrayEquals(record, result.getScanRecord());
        assertFalse(result.isRegistered());
        scan.unsubscribe();
    }

    /** With Bluetooth off the scan fails with the obfuscated BleScanException and reason 1, as AddDeviceActivity reads it. */
    @Test
    public void scanWithBluetoothOffFailsWithReasonBluetoothDisabled() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().disable();

        TestSubscriber<an> scan = new TestSubscriber<>();
        af.a(app).a(new UUID[0]).subscribe(scan);
        // Waits up to 5 seconds for the error or completion; get(0) below fails if no error
        // arrived.
        scan.awaitTerminalEvent(5, TimeUnit.SECONDS);

        Throwable error = scan.getOnErrorEvents().get(0);
        assertTrue(error instanceof com.g.a.a.n);
        assertEquals(1, ((com.g.a.a.n) error).a());
    }
}
