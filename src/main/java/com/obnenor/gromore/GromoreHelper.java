/*
 * Loads and shows one reward video at a time through the TTAdSdk, and reports how each showing
 * ended to the game through PlatformHelper's native callbacks. init starts the SDK asynchronously,
 * and only its success callback creates the ad loader and requests the first video. Each cached
 * video is stored with an interaction listener. When that video closes, the listener reports it as
 * finished or skipped and requests the next one. All state is static and shared: _initSuccess
 * gates every load, _loading and _loaded track the request in flight, and _complete records
 * whether the current video reached completion or reward verification.
 */
package com.obnenor.gromore;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obnenor.helper.MMCommon;
import com.obnenor.helper.MMConfig;
import com.obnenor.helper.PlatformHelper;

public class GromoreHelper {
    /**
     * Set by init before the SDK starts; used as the display activity in showVideo and as the
     * source of the application context for the ad loader.
     */
    private static Activity _context;
    static TTAdNative mTTAdNative;
    static TTRewardVideoAd _rewardVideoAd;
    /**
     * Set only in the init success callback. Until then loadVideoAD returns at once, so showVideo
     * calls made earlier only report failure.
     */
    static boolean _initSuccess;
    /**
     * True from a load request until onError or the cached callback; showVideo checks it so it
     * does not start a second request while one is running.
     */
    static boolean _loading;
    static boolean _loaded;
    /**
     * Reset for each newly cached video and set by onVideoComplete or onRewardVerify; onAdClose
     * reads it to choose between the finished and skipped callbacks.
     */
    static boolean _complete;

    public static void init(Activity c) {
        _context = c;

        TTAdConfig config = new TTAdConfig.Builder()
                .appId(MMConfig.TTAD_APPID)
                .useTextureView(true)
                .appName("小小法师")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(MMConfig.DEBUG)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .asyncInit(true)
                .build();

        // On fail the SDK only logs, so _initSuccess stays false and no video is ever loaded for
        // the rest of the process.
        TTAdSdk.init(_context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                MMCommon.log("TTAdSdk.init success");
                _initSuccess = true;
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(_context.getApplicationContext());
                loadVideoAD();
            }

            @Override
            public void fail(int code, String msg) {
                MMCommon.log("TTAdSdk.init fail code:" + code + " mes:" + msg);
            }
        });
    }

    /**
     * Requests one preloaded reward video for the configured code ID. The video counts as ready
     * only when the two-argument cached callback delivers it.
     */
    static void loadVideoAD() {
        if (!_initSuccess) {
            return;
        }
        // Cleared before the request so isVideoActive reports false until the new video is cached.
        _loaded = false;
        _loading = true;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MMConfig.TTAD_GROMORE_REWARDVIDEO)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MMCommon.log("TTAdSdk.load loadRewardVideoAd fail code:" + code + " mes:" + message);
                _loading = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                MMCommon.log("TTAdSdk.load onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
                MMCommon.log("TTAdSdk.load onRewardVideoCached_1");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                MMCommon.log("TTAdSdk.load onRewardVideoCached_2");
                _loaded = true;
                _loading = false;
                _rewardVideoAd = ad;
                _complete = false;
                setVideoADListener();
            }
        });
    }

    static void setVideoADListener() {
        _rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                MMCommon.log("TTAdSdk.play  onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                MMCommon.log("TTAdSdk.play  onAdVideoBarClick");
            }

            // Example: the video plays to the end, onVideoComplete sets _complete, and closing
            // reports videoADFinished; a video closed before that point reports videoADSkipped.
            // Either way the next video is requested at once.
            @Override
            public void onAdClose() {
                MMCommon.log("TTAdSdk.play  onAdClose");
                if (_complete)
                    PlatformHelper.videoADFinished();
                else
                    PlatformHelper.videoADSkipped();
                loadVideoAD();
            }

            @Override
            public void onVideoComplete() {
                MMCommon.log("TTAdSdk.play  onVideoComplete");
                _complete = true;
            }

            @Override
            public void onVideoError() {
                MMCommon.log("TTAdSdk.play  onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                MMCommon.log("TTAdSdk.play  onRewardVerify");
                _complete = true;
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                MMCommon.log("TTAdSdk.play  onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                MMCommon.log("TTAdSdk.play  onSkippedVideo");
            }
        });
    }

    /**
     * True only while a video is held and the latest load cached it. showVideo drops the reference
     * after showing, so this stays false until the next video is cached.
     */
    public static boolean isVideoActive() {
        return _rewardVideoAd != null && _loaded;
    }

    public static void showVideo() {
        if (isVideoActive()) {
            // Each cached video is shown once. Its listener stays attached, so its onAdClose still
            // reports the result and starts the next load after the reference is cleared.
            _rewardVideoAd.showRewardVideoAd(_context);
            _rewardVideoAd = null;
        } else {
            // Failure is reported right away even when a load starts here; the game must ask again
            // once the video has been cached.
            if (!_loading)
                loadVideoAD();
            else
                MMCommon.log("TTAdSdk isLoadingAD...");
            PlatformHelper.videoADFailed();
        }
    }
}
