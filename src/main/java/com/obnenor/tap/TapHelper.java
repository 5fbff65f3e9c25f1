/*
 * Starts the two TapSDK services the game uses, anti-addiction and TapDB analytics, with the same
 * client id from MMConfig; only TapDB receives the channel.
 */
package com.obnenor.tap;

import android.app.Activity;

import com.obnenor.helper.MMConfig;
import com.obnenor.hykb.AntiAddictionCallback;
import com.tapsdk.tapdb.TapDB;

public class TapHelper {
    /**
     * Sets up anti-addiction, which fires the callback once a user passes the check, and event
     * tracking under the given channel.
     */
    public static void init(Activity activity, String channel, AntiAddictionCallback callback) {
        TapAntiAddiction.init(activity, callback);
        TapDB.init(activity, MMConfig.TAP_CLIENT_ID, channel);
    }
}
