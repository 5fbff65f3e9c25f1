/*
 * Wraps the AppLogger analytics library behind a static flag. init picks one of two keys by the
 * A/B tag and enables online config, and the other methods reach AppLogger only after init has
 * run.
 */
package com.obnenor.helper;

import android.app.Activity;

import com.tianti.AppLogger;

class TiantiHelper {

    static boolean s_inited = false;

    public static void init(Activity context, int abTag) {

        MMCommon.log("tianti abTag:" + abTag);
        // Tag 1 selects the first key; any other value, including 0, selects the second.
        if(abTag == 1)
            AppLogger.init(context, MMConfig.TIANTI_KEY_AB_1, MMConfig.TIANTI_CHANNEL);
        else
            AppLogger.init(context, MMConfig.TIANTI_KEY_AB_2, MMConfig.TIANTI_CHANNEL);
        AppLogger.enableOnlineConfig();
        s_inited = true;
    }

    public static void onEnd() {
        if (s_inited)
            AppLogger.onEnd();
    }

    public static void onStart() {
        if (s_inited)
            AppLogger.onStart();
    }

    public static void onExit() {
        if (s_inited)
            AppLogger.onExit();
    }

    public static void event(String eventId, String kv) {
        if (s_inited)
            AppLogger.onEvent(eventId, kv);
    }

    /**
     * Before init, the supplied default comes back unchanged.
     */
    public static String getOnlineConfig(String key, String value) {
        if (s_inited)
            return AppLogger.getOnlineConfig(key, value);
        else
            return value;
    }
}
