/*
 * Stand-in for the TapTap analytics SDK, which is not served and sends events to TapTap's
 * servers: each call is printed instead.
 */
package com.tapsdk.tapdb;

import android.content.Context;

import org.json.JSONObject;

public class TapDB {
    public static void init(Context context, String clientId, String channel) {
        System.out.println("  [TapTap] TapDB init clientId=" + clientId + " channel=" + channel);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        System.out.println("  [TapTap] TapDB trackEvent " + eventName + (properties == null ? "" : " " + properties));
    }
}
