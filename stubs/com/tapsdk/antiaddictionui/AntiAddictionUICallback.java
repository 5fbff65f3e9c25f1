/*
 * Stand-in for the TapTap anti-addiction SDK's result listener, which is not served.
 */
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
