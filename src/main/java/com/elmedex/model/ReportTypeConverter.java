/*
 * Converter for ReportType built on b_2, whereas the LocateMode and LocationType converters extend
 * c_2.
 */
package com.elmedex.model;

import d.a.d.b_2;

class ReportTypeConverter extends b_2<ReportType> {
    public ReportTypeConverter() {
        super(ReportType.class);
    }
}
