package com.elmedex.beacon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.*;
import android.content.Context;
import android.location.LocationManager;

import com.g.a.af;
import com.g.a.ai;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProtoTagTest {
    static UUID u(String s) { return UUID.fromString("0000" + s + "-0000-1000-8000-00805f9b34fb"); }

    @Test
    public void proto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();
        String mac = "C4:BE:84:01:02:03";
        BluetoothGattService service = new BluetoothGattService(u("fe20"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        List<BluetoothGattCharacteristic> chars = new ArrayList<>();
        for (String s : new String[]{"fe21", "fe23", "fe29"}) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(u(s),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            c.setValue(new byte[]{5, 6});
            service.addCharacteristic(c);
            chars.add(c);
        }
        final BluetoothGatt[] holder = new BluetoothGatt[1];
        BluetoothDevice dev = adapter.getRemoteDevice(mac);
        shadowOf(dev).setGattConnectionInterceptor(gatt -> {
            holder[0] = gatt;
            ShadowBluetoothGatt sg = shadowOf(gatt);
            sg.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : chars) sg.allowCharacteristicNotification(c);
            sg.setRssi(-61);
            new Thread(() -> { try { Thread.sleep(50);} catch (Exception e) {} sg.notifyConnection(mac); }).start();
        });
        af client = af.a(app);
        TestSubscriber<ai> conn = new TestSubscriber<>();
        client.a(mac).a(app, false).subscribe(conn);
        long deadline = System.currentTimeMillis() + 5000;
        while (conn.getOnNextEvents().isEmpty() && conn.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        conn.assertNoErrors();
        ai c = conn.getOnNextEvents().get(0);
        System.out.println("connected");
        TestSubscriber<Object> s1 = new TestSubscriber<>();
        c.a().subscribe(s1); s1.awaitValueCount(1, 5, TimeUnit.SECONDS); s1.assertNoErrors();
        System.out.println("services " + ((com.g.a.al) s1.getOnNextEvents().get(0)).a().size());
        TestSubscriber<byte[]> r = new TestSubscriber<>();
        c.d(u("fe29")).subscribe(r); r.awaitValueCount(1, 5, TimeUnit.SECONDS); r.assertNoErrors();
        System.out.println("read " + Arrays.toString(r.getOnNextEvents().get(0)));
        TestSubscriber<byte[]> w = new TestSubscriber<>();
        c.a(u("fe21"), new byte[]{1,2,3}).subscribe(w); w.awaitValueCount(1, 5, TimeUnit.SECONDS); w.assertNoErrors();
        System.out.println("written " + Arrays.toString(chars.get(0).getValue()));
        TestSubscriber<Integer> rs = new TestSubscriber<>();
        c.c().subscribe(rs); rs.awaitValueCount(1, 5, TimeUnit.SECONDS); rs.assertNoErrors();
        System.out.println("rssi " + rs.getOnNextEvents());
        TestSubscriber<byte[]> n = new TestSubscriber<>();
        c.a(u("fe23")).subscribe(outer -> outer.subscribe(n), Throwable::printStackTrace);
        Thread.sleep(500);
        chars.get(1).setValue(new byte[]{1});
        holder[0].getDevice();
        shadowOf(holder[0]).getGattCallback().onCharacteristicChanged(holder[0], chars.get(1));
        n.awaitValueCount(1, 5, TimeUnit.SECONDS); n.assertNoErrors();
        System.out.println("notified " + Arrays.toString(n.getOnNextEvents().get(0)));
    }
}
