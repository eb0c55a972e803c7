package com.elmedex.data.remote;

import android.content.Context;
import android.os.Build;

import com.elmedex.model.DataUsageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch body for the stored usage events, each with the products (tags) it concerns.
 */
public class DataUsagesRequest {
    public List<DataUsage> dataUsages;

    /**
     * This builds one DataUsage per entity, in list order. An empty list gives an empty
     * dataUsages, and a null list throws NullPointerException.
     */
    public DataUsagesRequest(Context context, List<DataUsageEntity> entities) {
        dataUsages = new ArrayList<>();
        for (DataUsageEntity entity : entities) {
            DataUsage usage = new DataUsage();
            usage.usageTime = entity.getUsageTime();
            usage.location = new UsageLocation(context, entity.getLatitude(), entity.getLongitude(), entity.getAccuracy());
            usage.usageEvent = entity.getUsageEvent();
            usage.safetyZone = entity.getSafetyZone();
            // This is the model of the phone building the request, not one stored with the event.
            usage.phoneModel = Build.MODEL;
            usage.products = new ArrayList<>();
            // An event with no products leaves appVersion null and products empty.
            for (com.elmedex.model.DataUsageProduct product : entity.getProducts()) {
                // Every product row of one event carries the same app version.
                usage.appVersion = product.getAppVersion();
                usage.products.add(new DataUsageProduct(product));
            }
            dataUsages.add(usage);
        }
    }
}
