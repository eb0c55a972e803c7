/*
 * Holds a plan's gateway, amounts, discount, duration and token, and also serves as a comparator
 * that orders plans by total amount parsed as a float, so that "9.99" sorts before "19.99".
 */
package com.elmedex.model;

import java.util.Comparator;

public class DataPlan implements Comparator<DataPlan> {

    public enum Currency {
        USD,
        EUR,
        GBP,
        HKD,
        CNY
    }
    public enum Gateway {
        paypal,
        alipay
    }

    public class OriginalAmount {

        public String value;

        public Currency currency;
    }

    public class TotalAmount {

        public String value;

        public Currency currency;
    }
    public Gateway gateway;

    public TotalAmount totalAmount;

    public OriginalAmount originalAmount;

    public float discountPercent;

    public int duration;

    public String token;

    /**
     * Both arguments need a non-null totalAmount whose value parses as a float, or an exception is
     * thrown. Currency is not compared, and this instance's own fields are unused.
     */
    @Override
    public int compare(DataPlan o1, DataPlan o2) {
        if (Float.valueOf(o1.totalAmount.value) > Float.valueOf(o2.totalAmount.value)) {
            return 1;
        } else if (Float.parseFloat(o1.totalAmount.value) == Float.parseFloat(o2.totalAmount.value)) {
            return 0;
        } else {
            return -1;
        }
    }
}
