/*
 * Stand-in for com.huawei.hms.hmsscankit.OnResultCallback (HMS Scan Kit, which no registry
 * serves): the codes a live scan view read.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
