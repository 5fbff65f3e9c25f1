package com.obnenor.helper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Full-screen video helper. Unlike the rewarded helper, a close reports onFinished if the video
 * completed or its bar was clicked, and onSkipped otherwise.
 */
class CSJSkipVideoHelper {
    private static Activity _context;
    private static TTAdNative mTTAdNative;
    private static CommonClass.MMVideoCallback mmVideoCallback;
    private static TTFullScreenVideoAd mttFullVideoAd;
    private static boolean adComplete;

    public static void init(Activity mainActivity, TTAdNative adNative) {
        _context = mainActivity;
        mTTAdNative = adNative;
        initRewardVideoAD();
    }

    /**
     * Only the loaded ad is required for a show. Caching is not waited for, and
     * onFullScreenVideoCached only logs.
     */
    static void initRewardVideoAD() {
        mttFullVideoAd = null;
        // mTTAdNative stays null until the SDK init succeeds, so a load before then is dropped here.
        if (mTTAdNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MMConfig.TTAD_SKIPVIDEO)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MMCommon.log("BD_SKIPVIDEO onError:" + message + " code:" + code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                MMCommon.log("BD_SKIPVIDEO onFullScreenVideoAdLoad:");
                mttFullVideoAd = ttFullScreenVideoAd;
                // A new listener is attached to each newly loaded ad, so close handling always
                // belongs to the current ad.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        MMCommon.log("BD_SKIPVIDEO onAdShow:");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MMCommon.log("BD_SKIPVIDEO onAdVideoBarClick:");
                        // Clicking the video bar counts the same as a full play.
                        adComplete = true;
                    }

                    @Override
                    public void onAdClose() {
                        MMCommon.log("BD_SKIPVIDEO onAdClose:");
                        if(adComplete){
                            if (mmVideoCallback != null) {
                                mmVideoCallback.onFinished();
                                mmVideoCallback = null;
                            }
                        }else{
                            if (mmVideoCallback != null) {
                                mmVideoCallback.onSkipped();
                                mmVideoCallback = null;
                            }
                        }
                        // Loads the next ad after every close. The old ad is dropped first, so a
                        // show during the load reports onFailed.
                        initRewardVideoAD();
                    }

                    @Override
                    public void onVideoComplete() {
                        MMCommon.log("BD_SKIPVIDEO onVideoComplete:");
                        adComplete = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        MMCommon.log("BD_SKIPVIDEO onSkippedVideo:");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                MMCommon.log("BD_SKIPVIDEO onFullScreenVideoCached:");
            }
        });
    }

    /**
     * The callback is stored first so onAdClose can report on it later.
     */
    public static void showRewardVideoAD(CommonClass.MMVideoCallback cb) {
        mmVideoCallback = cb;
        if (mttFullVideoAd != null) {
            // Reset before each show so a completion from the previous ad does not turn a skip
            // into onFinished.
            adComplete = false;
            mttFullVideoAd.showFullScreenVideoAd(_context);
        } else {
            initRewardVideoAD();
            if(mmVideoCallback != null){
                mmVideoCallback.onFailed();
                mmVideoCallback = null;
            }
        }
    }
}
