/*
 * Drives one rewarded video ad from the com.qq.e SDK. init starts the SDK and constructs the ad,
 * and the ad's listener records reward and click events in static fields. showVideoAD stores a
 * one-shot callback and then either shows a valid ad or reports failure and reloads. onClose turns
 * mPlayComplete into onFinished or onSkipped and starts the next load. All state is static, so
 * there is one ad and one pending callback per process, and init must run first because it
 * supplies both the activity and the ad object.
 */
package com.obnenor.ylh;

import android.app.Activity;

import com.obnenor.helper.CommonClass;
import com.obnenor.helper.MMCommon;
import com.obnenor.helper.MMConfig;
import com.obnenor.helper.PlatformHelper;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Map;

/**
 * One ExpressRewardVideoAD object is created once and reloaded in place after each close or failed
 * show.
 */
public class YLHADHelper {
    /**
     * The activity given to init; it builds the ad and hosts each show.
     */
    private static Activity _context;
    private static ExpressRewardVideoAD mRewardVideoAD;
    /**
     * Set by onReward or onClick during the current show, reset by showVideoAD, and read by
     * onClose.
     */
    private static boolean mPlayComplete;
    private static boolean mIsCached;
    private static boolean mIsLoaded;
    /**
     * The pending outcome listener; it is set by showVideoAD and set back to null after its one
     * call, so a later onClose has nothing to notify.
     */
    private static CommonClass.MMVideoCallback mmVideoCallback;

    public static void init(Activity activity){
        _context = activity;
        // The SDK is initialised with the app id before the ad object is constructed and loaded.
        GDTADManager.getInstance().initWith(_context, MMConfig.GDT_APPId);
        initVideoAD();
    }
    static void initVideoAD(){
        // The mIsLoaded and mIsCached flags are set by this listener, but showVideoAD decides only
        // by checkValidity().
        mRewardVideoAD = new ExpressRewardVideoAD(_context, MMConfig.GDT_RewardVideoID, new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                mIsLoaded = true;
                // The duration and eCPM level are read here only for logging.
                MMCommon.log("GDTExpress onAdLoaded: "
                        + "VideoDuration "
                        + mRewardVideoAD.getVideoDuration()
                        + ", ECPMLevel "
                        + mRewardVideoAD.getECPMLevel());
            }

            @Override
            public void onVideoCached() {
                mIsCached = true;
                MMCommon.log("GDTExpress onVideoCached: ");
            }

            @Override
            public void onShow() {
                MMCommon.log("GDTExpress onShow: ");
            }

            @Override
            public void onExpose() {
                MMCommon.log("GDTExpress onExpose: ");
            }

            @Override
            public void onReward(final Map<String, Object> map) {
                MMCommon.log("GDTExpress onReward ");
                // A reward or a click both mark the play as complete.
                mPlayComplete = true;
            }

            @Override
            public void onClick() {
                MMCommon.log("GDTExpress onClick: ");
                mPlayComplete = true;

            }

            @Override
            public void onVideoComplete() {
                MMCommon.log("GDTExpress onVideoComplete: ");
            }

            @Override
            public void onClose() {
                MMCommon.log("GDTExpress onClose: ");
                // Example: after a show, an onClose with no onReward or onClick before it leaves
                // mPlayComplete false, so the caller receives onSkipped.
                if (mPlayComplete) {
                    if (mmVideoCallback != null) {
                        mmVideoCallback.onFinished();
                        mmVideoCallback = null;
                    }
                } else {
                    if (mmVideoCallback != null) {
                        mmVideoCallback.onSkipped();
                        mmVideoCallback = null;
                    }
                }
                // Reloads in place so the next show has a fresh ad.
                loadVideoAD();
            }

            @Override
            public void onError(final AdError adError) {
                // Errors are only logged; no callback and no reload start from here.
                MMCommon.log("GDTExpress onError: "
                        + "code = "
                        + adError.getErrorCode()
                        + " msg = "
                        + adError.getErrorMsg());
            }
        });
        // The first load starts as soon as the object exists.
        loadVideoAD();
    }
    /**
     * Both flags are reset before each request so they reflect only the current load.
     */
    private static void loadVideoAD(){
        mIsLoaded = false;
        mIsCached = false;
        // mRewardVideoAD stays null until init runs, so a load before then is dropped here.
        if (mRewardVideoAD == null) {
            return;
        }
        // The results arrive through onAdLoaded and onVideoCached in the listener built in
        // initVideoAD.
        mRewardVideoAD.loadAD();
    }
    /**
     * Only VALID returns true. An ad that was already shown, has expired, is not cached, or is in
     * any other state returns false, as does a call before init.
     */
    public static boolean isVideoActive(){
        boolean ret = false;
        if (mRewardVideoAD == null) {
            return ret;
        }
        VideoAdValidity videoAdValidity = mRewardVideoAD.checkValidity();
        // Every case other than VALID only logs which state blocked the show.
        switch (videoAdValidity) {
            case VALID:
                MMCommon.log("GDTExpress 有效广告！");
                ret = true;
                break;
            case SHOWED:
                MMCommon.log("GDTExpress 广告已经展示过！");
                break;
            case OVERDUE:
                MMCommon.log("GDTExpress 广告已经过期！");
                break;
            case NONE_CACHE:
                MMCommon.log("GDTExpress 广告素材未缓存成功！");
                break;
            default:
                break;
        }
        return ret;
    }
    /**
     * mPlayComplete is reset before each show. If no valid ad is ready, a reload starts and
     * onFailed is reported at once, and the callback is cleared so it fires only once.
     */
    public static void showVideoAD(CommonClass.MMVideoCallback cb){
        // The callback is stored before the check, so the show path and the failure path both
        // deliver through the same field.
        mmVideoCallback = cb;
        mPlayComplete = false;
        // Right after a close, this passes only if the reload started by onClose has already
        // produced a VALID ad; otherwise the show fails at once.
        if(isVideoActive()){
            // The outcome arrives later through onClose, which calls onFinished or onSkipped.
            mRewardVideoAD.showAD(_context);
        }else{
            loadVideoAD();
            if(mmVideoCallback != null){
                mmVideoCallback.onFailed();
                mmVideoCallback = null;
            }
        }
    }

    /**
     * Shows a rewarded video and reports its outcome to the game.
     */
    public static void showVideo(){
        // Each call builds a new callback, and showVideoAD overwrites any callback still pending
        // from an earlier show.
        showVideoAD(new CommonClass.MMVideoCallback() {
            @Override
            public void onFinished() {
                PlatformHelper.videoADFinished();
            }

            @Override
            public void onSkipped() {
                PlatformHelper.videoADSkipped();
            }

            @Override
            public void onFailed() {
                PlatformHelper.videoADFailed();
            }
        });
    }
}
