/*
 * Billing stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served; payment is not
 * rebuilt). payV2 answers unpaid: resultStatus "6001" (the payer left without paying) and an
 * empty result. Only a test's own call to answerWith changes the answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";
    private static String result = "";

    public PayTask(Activity activity) {
    }

    /** The answer that payV2 gives from now on (for tests). */
    public static void answerWith(String status, String resultJson) {
        resultStatus = status;
        result = resultJson;
    }

    /** The payment's outcome, as the SDK reports it: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored; the SDK's payV2 runs the payment.
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", "");
        return answer;
    }
}
