/*
 * Wraps the anti-addiction SDK start-up. init stores the Activity, callback and log switch in
 * static fields, and startup, which must follow init, hands them to UnionFcmSDK.init. A success
 * with a non-null user fires the callback at most once, since the field is cleared after use. A
 * failure is logged, and only code 2005 closes the Activity and ends the process.
 */
package com.obnenor.hykb;

import android.app.Activity;

import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;

public class HykbAntiAddiction {
    static Activity _activity;
    static AntiAddictionCallback _antiAddictionCallback;

    public static void init(Activity context, AntiAddictionCallback callback, boolean isLog) {
        // Sets the shared flag that HykbLog reads, so it affects all later logging in this
        // package.
        HykbConstant.LOG_ABLE = isLog;
        HykbAntiAddiction._activity = context;
        HykbAntiAddiction._antiAddictionCallback = callback;
    }
    public static void startup() {
        UnionFcmParam fcmParam = new UnionFcmParam.Builder()
                .setGameId(HykbConstant.GameID)
                .setOrientation(1)
                .build();
        UnionFcmSDK.init(_activity, fcmParam, new UnionV2FcmListener() {
            @Override
            public void onSucceed(UnionFcmUser user) {
                if (user != null) {
                    HykbLog.log("UnionV2FcmListener onSucceed");
                    if (_antiAddictionCallback != null) {
                        _antiAddictionCallback.onFinished();
                        _antiAddictionCallback = null;
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                HykbLog.log("UnionV2FcmListener onFailed  code = "+code+",message = "+message);
                // failure
                if (code == 2005) {
                    // 结束页面并退出进程
                    _activity.finish();
                    System.exit(0);
                }
            }
        });
    }
}
