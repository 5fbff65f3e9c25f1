/*
 * Wraps the TapSDK anti-addiction UI kit. init stores the activity and a one-shot game callback
 * and registers a listener with the kit; startup, enterGame and leaveGame are then forwarded to
 * the kit. The listener acts only on LOGIN_SUCCESS and passes it on to the game's callback; every
 * other code is only logged. init must run before startWithoutTapLogin, because startup uses the
 * activity that init stores.
 */
package com.obnenor.tap;

import android.app.Activity;

import com.obnenor.helper.MMCommon;
import com.obnenor.helper.MMConfig;
import com.obnenor.hykb.AntiAddictionCallback;
import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.Map;

public class TapAntiAddiction {
    /**
     * Both fields are null until init sets them.
     */
    static Activity _activity;
    static AntiAddictionCallback _antiAddictionCallback;

    static void init(Activity activity, AntiAddictionCallback callback) {
        _activity = activity;
        _antiAddictionCallback = callback;
        Config config = new Config.Builder()
                .withClientId(MMConfig.TAP_CLIENT_ID)
                .build();
        AntiAddictionUIKit.init(activity, config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> extras) {
                MMCommon.log("AntiAddictionUICallback code:" + code);
                // Any other code, or a second success after the callback was cleared, only reaches
                // the log.
                if (code == AntiAddictionUIKit.LOGIN_SUCCESS && _antiAddictionCallback != null) {
                    _antiAddictionCallback.onFinished();
                    // Cleared after firing, so the callback runs at most once.
                    _antiAddictionCallback = null;
                }
            }
        });
    }

    /**
     * Starts the check for a user identified by the game, not by a TapTap login.
     */
    public static void startWithoutTapLogin(String userIdentifier) {
        AntiAddictionUIKit.startup(_activity, userIdentifier);
    }

    public static void enterGame() {
        AntiAddictionUIKit.enterGame();
    }

    public static void leaveGame() {
        AntiAddictionUIKit.leaveGame();
    }
}
