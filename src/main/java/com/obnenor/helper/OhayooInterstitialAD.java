/*
 * Caches the Activity and the SDK's ad manager in static fields when init is called, and sets a
 * flag recording that init has run.
 */
package com.obnenor.helper;

import android.app.Activity;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;

class OhayooInterstitialAD {

    private static Activity _context;
    private static boolean isInited;
    private static LGAdManager lgADManager;

    public static void init(Activity context) {
        _context = context;
        isInited = true;
        lgADManager = LGSDK.getAdManager();
    }

    static void initInterstitialAD() {
    }


}
