/*
 * Starts the game SDK from an Activity and fronts the reward-video code for the rest of the
 * package. init stores the Activity, builds the SDK config from MMConfig values, starts the SDK
 * and registers a success callback. Only that callback reaches initADs, which sets up the reward
 * video one second later using the stored Activity. The remaining methods pass straight through to
 * OhayooMediationVideoAD and rely on that setup having run, while the sensitive-word check goes to
 * LGSDK directly.
 */
package com.obnenor.helper;

import android.app.Activity;
import android.os.Handler;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.gamecommon.LGConfig;
import com.ss.union.gamecommon.model.PrivacyTime;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;

class OhayooHelper {

    private static Activity _context;

    public static void init(Activity context) {
        _context = context;

        LGConfig config = new LGConfig.Builder().appID(MMConfig.OHAYOO_AID)
                .loginMode(-1)
                .mChannel(MMConfig.OHAYOO_CHANNEL)
                .showFailToast(false)
                .appName(MMConfig.OHAYOO_APPNAME)
                .appCompanyName("Example Studio Ltd.")
                .appPrivacyTime(new PrivacyTime(2019, 1, 6), new PrivacyTime(2019, 1, 6))
                .appCompanyRegisterAddress("1 Sample Street, Sample City")
                .build();

        // The SDK receives the application context, while the Activity itself is kept for the
        // later ad setup.
        LGSDK.init(_context.getApplicationContext(), config);
        LGSDK.addSdkInitCallback(new LGSdkInitCallback() {
            @Override
            public void onInitSuccess() {
                MMCommon.log("onSdkInitSuccess");
                initADs();
            }
        });

    }

    public static void initADs() {
        MMCommon.log("initADs");
        // 延迟初始化激励视频广告
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OhayooMediationVideoAD.init(_context);
            }
        }, 1000); // 1秒
    }

    public static void showRewardVideoAD(String slotId) {
        OhayooMediationVideoAD.showRewardVideoAD(slotId);
    }

    public static boolean isRewardVideoADActive() {
        return OhayooMediationVideoAD.isRewardVideoADActive();
    }

    public static boolean isLoadingAD() {
        return OhayooMediationVideoAD.isLoadingAD();
    }

    public static void destroy() {
        OhayooMediationVideoAD.destroy();
    }

    /**
     * True only when the SDK's check returns exactly 1; any other result gives false.
     */
    public static boolean verifySensitiveWords(String content) {
        return LGSDK.verifySensitiveWords(content) == 1;
    }


}
