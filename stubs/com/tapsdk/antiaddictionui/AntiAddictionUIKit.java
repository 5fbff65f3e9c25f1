/*
 * Stand-in for the TapTap anti-addiction SDK, which is not served and whose check runs on TapTap's
 * servers. Like the SDK it answers a startup later, on the main thread: a non-empty user id
 * passes, an empty one is refused. Each call is printed.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapsdk.antiaddiction.Config;

import java.util.Collections;

public class AntiAddictionUIKit {
    public static final int LOGIN_SUCCESS = 500;
    private static final int LOGIN_REFUSED = 1030;

    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, Config config, AntiAddictionUICallback cb) {
        System.out.println("  [TapTap] anti-addiction init clientId=" + config.clientId);
        callback = cb;
    }

    public static void startup(Activity activity, String userIdentifier) {
        System.out.println("  [TapTap] anti-addiction startup user=" + userIdentifier);
        final int code = userIdentifier == null || userIdentifier.isEmpty() ? LOGIN_REFUSED : LOGIN_SUCCESS;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                System.out.println("  [TapTap] anti-addiction result " + code);
                callback.onCallback(code, Collections.<String, Object>emptyMap());
            }
        });
    }

    /**
     * This only prints, whereas the real SDK starts counting play time at enterGame and stops at
     * leaveGame.
     */
    public static void enterGame() {
        System.out.println("  [TapTap] anti-addiction enterGame");
    }

    public static void leaveGame() {
        System.out.println("  [TapTap] anti-addiction leaveGame");
    }
}
