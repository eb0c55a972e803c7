/*
 * Builds fixture objects for tests from fixed or random values. The random helpers return longs,
 * UUID strings and character codes. The builders return a user with karma 100 and four submitted
 * ids, a location at latitude and longitude 20, a home safety zone at 23,23, and a disconnected
 * device at battery level 50.
 */
package com.elmedex.util;

import android.location.Location;

import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.SafetyZone;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class TestDataFactory {

    public static Long randomLong() {
        // Uses a new unseeded Random on each call, so values differ between runs and cannot be
        // reproduced.
        Random random = new Random();
        return random.nextLong();
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static int randomLetterCode() {
        int rand = (new Random()).nextInt(15) + 65; // character codes 'A' to 'O'
        return rand;
    }

    public static User createTestUser() {
        User user = new User();

        user.id = randomUuid();
        user.about = "about";
        user.karma = 100L;
        user.submitted = new ArrayList<>();
        user.submitted.add(102234L);
        user.submitted.add(123454L);
        user.submitted.add(773454L);
        user.submitted.add(666454L);

        return user;
    }

    /**
     * A count of zero or less returns an empty list.
     */
    public static List<Long> randomLongs(int count) {
        List<Long> randomList = new ArrayList<>();
        for (int i=0; i<count; i++) {
            randomList.add(randomLong());
        }
        return randomList;
    }

    public static Location createTestLocation() {
        // Uses an empty provider name. Only the coordinates are set.
        Location device=new Location("");
        device.setLongitude(20);
        device.setLatitude(20);
        return device;
    }

    public static SafetyZoneEntity createTestSafetyZone() {
        SafetyZoneEntity zone = new SafetyZoneEntity();
        // Same "123456" string as the address in createTestDevice.
        zone.setMacAddress("123456");
        zone.setSsid("android unit test");
        zone.setLatitude(23.0);
        zone.setLongitude(23.0);
        zone.setType(SafetyZone.SafetyZoneType.home);

        return zone;
    }

    public static DeviceEntity createTestDevice() {
        DeviceEntity device = new DeviceEntity();
        device.setConnectionState(Device.ConnectionState.DISCONNECTED);
        device.setBatteryLevel(50);
        device.setAddress("123456");

        return device;
    }
}
