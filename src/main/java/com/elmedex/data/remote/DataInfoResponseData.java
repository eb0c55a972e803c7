/*
 * Holds a data card's status, client token, expiry as a long, prepaid duration and flag, and a
 * DataPlan list.
 */
package com.elmedex.data.remote;

import com.elmedex.model.DataPlan;

import java.util.List;

public class DataInfoResponseData {
    public String dataCardStatus;
    public String clientToken;
    public long expiryDate;
    public int prepaidDuration;
    public boolean prepaidApplied;
    public List<DataPlan> dataPlans;
}
