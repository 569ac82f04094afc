/*
 * Copies the two keys of the result map into fields once, at construction; the getters only read
 * them back.
 */
package com.soldevex.yyzh.utils;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns; resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // Map.get gives null for an absent key, so either getter may return null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
