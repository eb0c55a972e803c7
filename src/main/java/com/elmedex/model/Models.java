/*
 * Gathers the $TYPE of sixteen entity classes, including DevicePanelEntity and FunctionEntity,
 * into one DEFAULT set named "default"; an entity whose $TYPE is not added here is not part of it.
 */
package com.elmedex.model;

import d.a.e.g_2;
import d.a.e.h_2;

/**
 * Defines the available models in one place.
 */
public class Models {

    public static final g_2 DEFAULT = new h_2("default")
            .a(AirportRecordEntity.$TYPE)
            .a(DeviceEntity_DeviceGattCharacteristicEntity.$TYPE)
            .a(DeviceEntity.$TYPE)
            .a(DeviceEntity_DeviceGattServiceEntity.$TYPE)
            .a(DeviceLostRecordEntity.$TYPE)
            .a(DeviceGattServiceEntity.$TYPE)
            .a(DeviceGattCharacteristicEntity.$TYPE)
            .a(SafetyZoneEntity.$TYPE)
            .a(DataUsageEntity.$TYPE)
            .a(AdvertisementEntity.$TYPE)
            .a(DataUsageProductEntity.$TYPE)
            .a(FunctionEntity.$TYPE)
            .a(WifiConnectCountEntity.$TYPE)
            .a(AirportEntity.$TYPE)
            .a(TravelGoodsHistoryEntity.$TYPE)
            .a(DevicePanelEntity.$TYPE)
            .a();

    /**
     * The private constructor blocks instantiation; DEFAULT is reached statically.
     */
    private Models() {
    }
}
