/*
 * Stand-in for the Tencent GDT ad SDK's setup, which is not served.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();

    public static GDTADManager getInstance() {
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        System.out.println("  [GDT] initWith appId=" + appId);
        // This always returns true; the real call returns false when setup fails.
        return true;
    }
}
