/*
 * Lists six report sources by lowercase name; ReportTypeConverter is built over this enum.
 */
package com.elmedex.model;

public enum ReportType {
    ble,
    gprs,
    wifi,
    database,
    gps,
    improvedGprs
}
