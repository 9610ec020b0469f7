/*
 * Stand-in for com.alipay.sdk.app.AuthTask (Alipay's sign-in SDK), which no registry serves and
 * which is a sign-in service: it signs nobody in. authV2 answers a not-completed result, unless a
 * test has set the answer with setAnswer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    /**
     * For tests only: the answer the next sign-ins get (null for the not-completed one).
     */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    /**
     * This answers at once and shows no sign-in screen; Alipay's authV2 blocks its thread until
     * the sign-in ends.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
