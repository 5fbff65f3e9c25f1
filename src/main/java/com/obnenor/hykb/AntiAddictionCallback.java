/*
 * Receives one notification from HykbAntiAddiction when its startup check succeeds.
 */
package com.obnenor.hykb;

public interface AntiAddictionCallback {
    void onFinished();
}
