/*
 * Shared helpers: debug logging gated by a config flag, and a check of the device's configured
 * language.
 */
package com.obnenor.helper;

import android.content.Context;
import android.util.Log;

public class MMCommon {
    /**
     * Writes debug output under tag "MMCommon", and only when MMConfig.LOGABLE is set.
     */
    public static void log(String msg) {
        if (MMConfig.LOGABLE) {
            Log.d("MMCommon", msg);
        }
    }

    public static boolean isChineseLanguage(Context c) {
        // Only the language code is compared, so zh-CN and zh-TW both count as Chinese.
        return "zh".equals(c.getResources().getConfiguration().locale.getLanguage());
    }
}
