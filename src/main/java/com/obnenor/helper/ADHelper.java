/*
 * Sends reward video requests to one of two ad helpers and initialises both of them once. A second
 * init call is ignored because of the _inited flag. showVideo sends type 3 to YLHADHelper and
 * every other value, including 0, 1, 2 and unknown numbers, to GromoreHelper. isVideoActive is
 * true when either helper has a video ready.
 */
package com.obnenor.helper;

import android.app.Activity;

import com.obnenor.gromore.GromoreHelper;
import com.obnenor.ylh.YLHADHelper;

public class ADHelper {
    /**
     * These values are compared with the adtype that PlatformHelper.showVideo passes through from
     * the game.
     */
    static final int ADTYPE_DEFAULT = 0;
    static final int ADTYPE_ADMOB = 1;
    static final int ADTYPE_BYTEDANCE = 2;
    static final int ADTYPE_TENCENT = 3;

    static boolean _inited;

    public static void init(Activity c) {
        if (_inited)
            return;
        _inited = true;

        YLHADHelper.init(c);
        GromoreHelper.init(c);
    }

    public static void showVideo(int adtype) {
        switch (adtype) {
            case ADTYPE_ADMOB:
                MMCommon.log("showad none ");
                GromoreHelper.showVideo();
                break;
            case ADTYPE_TENCENT:
                MMCommon.log("showad tencent ");
                YLHADHelper.showVideo();
                break;
            case ADTYPE_BYTEDANCE:
                MMCommon.log("showad bytedance ");
                GromoreHelper.showVideo();
                break;
            case ADTYPE_DEFAULT:
            default:
                MMCommon.log("showad none ");
                GromoreHelper.showVideo();
                break;
        }
    }

    public static boolean isVideoActive() {
        // Returns true if either helper is ready, whichever helper a particular adtype would
        // actually use.
        return GromoreHelper.isVideoActive() || YLHADHelper.isVideoActive();
    }
}
