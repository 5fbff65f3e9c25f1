/*
 * Writes debug logcat lines under one tag, only while HykbConstant.LOG_ABLE is true.
 */
package com.obnenor.hykb;

import android.util.Log;

class HykbLog {
    public static void log(String msg) {
        if (HykbConstant.LOG_ABLE) {
            Log.d("##HKYB", msg);
        }
    }
}
