package com.obnenor.helper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Holds at most one rewarded video. A show is attempted only when the ad has both loaded and
 * finished caching.
 */
class CSJRewardedVideoHelper {
    private static Activity _context;
    private static TTAdNative mTTAdNative;
    private static boolean videoADCached;
    public static TTRewardVideoAd mttRewardVideoAd;
    private static CommonClass.MMVideoCallback mmVideoCallback;

    public static void init(Activity mainActivity, TTAdNative adNative){
        _context = mainActivity;
        mTTAdNative = adNative;
        initRewardVideoAD();
    }

    /**
     * Clears the previous ad and the cached flag before requesting a new one, so a show during the
     * load fails instead of reusing the old ad.
     */
    static void initRewardVideoAD() {
        videoADCached = false;
        mttRewardVideoAd = null;
        // mTTAdNative stays null until the SDK init succeeds, so a load before then is dropped here.
        if (mTTAdNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MMConfig.TTAD_MODEL_REWARDVIDEO) //广告位id
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size
                .setImageAcceptedSize(1080, 1920)
                .setUserID("") //用户id
                .setOrientation(1)  //期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MMCommon.log("BD loadRewardVideoAd onError" + code + " " + message);
            }

            // The interaction listener is attached here, before any show, because its onAdClose is
            // what reports the result and starts the next load.
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                MMCommon.log("BD loadRewardVideoAd onRewardVideoAdLoad");
                mttRewardVideoAd = ttRewardVideoAd;
                setADInteractionListener();
            }

            @Override
            public void onRewardVideoCached() {
                MMCommon.log("BD loadRewardVideoAd onRewardVideoCached");
                videoADCached = true;
            }
        });

    }

    static void setADInteractionListener(){
        //激励视频广告将有关事件回传给穿山甲
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                MMCommon.log("BD setRewardAdInteractionListener onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                MMCommon.log("BD setRewardAdInteractionListener onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                MMCommon.log("BD setRewardAdInteractionListener onAdClose");
                //广告关闭时调用相关回调监听
                if(mmVideoCallback != null){
                    mmVideoCallback.onFinished();
                    mmVideoCallback = null;
                }
                initRewardVideoAD();	// 重新缓存下一条
            }

            @Override
            public void onVideoComplete() {
                MMCommon.log("BD setRewardAdInteractionListener onVideoComplete");
            }

            @Override
            public void onVideoError() {
                MMCommon.log("BD setRewardAdInteractionListener onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                MMCommon.log("BD setRewardAdInteractionListener onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
                MMCommon.log("BD setRewardAdInteractionListener onSkippedVideo");
            }
        });
    }

    /**
     * The callback is stored first so onAdClose can report on it later. If no cached ad is ready,
     * a reload starts and onFailed is reported at once.
     */
    public static void showRewardVideoAD(CommonClass.MMVideoCallback cb) {
        mmVideoCallback = cb;
        if (mttRewardVideoAd != null && videoADCached) {
            //展示激励视频广告
            mttRewardVideoAd.showRewardVideoAd(_context);
            // Nulling the ad blocks a second show of the same ad. videoADCached stays true, but
            // the null check still fails.
            mttRewardVideoAd = null;    //防止重复调用了
        } else {
            initRewardVideoAD();	// 重新缓存下一条
            if(mmVideoCallback != null){
                mmVideoCallback.onFailed();
                mmVideoCallback = null;
            }
        }
    }
}
