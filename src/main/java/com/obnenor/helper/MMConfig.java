/*
 * Holds static app and ad-unit identifiers that the helper classes read, together with the DEBUG
 * and LOGABLE flags. Only CHANNEL_NAME changes at runtime here: init replaces its default with the
 * channel value read from the app. Because the fields are public and not final, any class can
 * overwrite them.
 */
package com.obnenor.helper;

import android.content.Context;

public class MMConfig {
    public static String TTAD_APPID = "YOUR_TTAD_APP_ID";
    public static String TTAD_GROMORE_REWARDVIDEO = "YOUR_TTAD_REWARD_VIDEO_ID";
    public static String GDT_APPId = "YOUR_GDT_APP_ID";
    public static String GDT_RewardVideoID = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String TAP_CLIENT_ID = "YOUR_TAP_CLIENT_ID";
    public static String TTAD_MODEL_REWARDVIDEO = "YOUR_TTAD_MODEL_REWARD_VIDEO_ID";
    public static String TTAD_SKIPVIDEO = "YOUR_TTAD_SKIP_VIDEO_ID";
    public static String OHAYOO_AID = "YOUR_OHAYOO_APP_ID";
    public static String OHAYOO_CHANNEL = "YOUR_OHAYOO_CHANNEL";
    public static String OHAYOO_APPNAME = "YOUR_OHAYOO_APP_NAME";
    public static String OHAYOO_RWAD_ID = "YOUR_OHAYOO_REWARD_VIDEO_ID";
    public static String TIANTI_KEY_AB_1 = "YOUR_TIANTI_KEY_AB_1";
    public static String TIANTI_KEY_AB_2 = "YOUR_TIANTI_KEY_AB_2";
    public static String TIANTI_CHANNEL = "YOUR_TIANTI_CHANNEL";

    /**
     * Passed to TTAdConfig.debug when GromoreHelper starts the ad SDK.
     */
    public static boolean DEBUG = false;
    public static boolean LOGABLE = false;

    public static String CHANNEL_NAME = "Default";

    /**
     * Called from PlatformHelper.onCreateApplication, so the channel is set before initPlatform
     * hands it to TapHelper. The assignment is unconditional, so whatever AppChannelUtil returns
     * replaces the default.
     */
    public static void init(Context c) {
        String channelName = AppChannelUtil.getValue(c, "ORI_CHANNEL");
        MMCommon.log("__channelName:" + channelName);
        CHANNEL_NAME = channelName;
    }
}
