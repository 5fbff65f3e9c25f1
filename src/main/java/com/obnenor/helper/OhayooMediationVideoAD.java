/*
 * Loads and shows one mediated reward-video ad at a time and reports each stage to PlatformHelper.
 * init stores the Activity, fills one request object that later loads reuse, and starts the first
 * load. All state is static and shared by the load listener, the retry timer and the show
 * callbacks. isLoadingAd blocks overlapping loads, rewardVideoAd holds the loaded ad until a play
 * event clears it, and _reward records whether the reward was verified during the current play. A
 * failed load is retried after 30 seconds, at most four times, until a successful load or a show
 * request resets the count.
 */
package com.obnenor.helper;

import android.app.Activity;
import android.os.Handler;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;

class OhayooMediationVideoAD {

    private static Activity _context;
    private static boolean isRewardVideoInited;
    static LGMediationAdRewardVideoAd rewardVideoAd;
    static LGMediationAdRewardVideoAdDTO rewardVideoADDTO;
    static boolean isLoadingAd;
    static int _reLoadADTimes;
    static boolean _isWaitingLoadAD;
    static boolean _reward;

    /**
     * isRewardVideoInited is set once the first load has been requested, not when it completes.
     */
    public static void init(Activity context) {
        _context = context;
        initRewardVideoAD();
        isRewardVideoInited = true;
    }

    static void initRewardVideoAD() {

        // The request is built once, and its context is the Activity that init stored just before,
        // so init must set _context first.
        rewardVideoADDTO = new LGMediationAdRewardVideoAdDTO();
        rewardVideoADDTO.context = _context;

        rewardVideoADDTO.codeID = MMConfig.OHAYOO_RWAD_ID;


        // The same user ID, reward name and reward amount of 3 go out with every request.
        rewardVideoADDTO.userID = "user123";
        rewardVideoADDTO.rewardName = "金币";
        rewardVideoADDTO.rewardAmount = 3;
        rewardVideoADDTO.videoPlayOrientation = 1;
        rewardVideoADDTO.videoOption = VideoOptionUtil.getRewardVideoOption();
        rewardVideoADDTO.supDeepLink = true;
        rewardVideoADDTO.mediaExtra = "media_extra";
        rewardVideoADDTO.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;

        loadRewardVideoAD();
    }

    public static boolean isLoadingAD() {
        return isLoadingAd;
    }

    static void loadRewardVideoAD() {
        // A second call while a request is pending returns at once. The flag is cleared only in
        // onError, onRewardVideoCached or onRewardVideoAdLoad.
        if (isLoadingAd) return;
        isLoadingAd = true;
        MMCommon.log("loadRewardVideoAD");
        LGSDK.getMediationAdService().loadRewardVideoAd(_context, rewardVideoADDTO, new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Each failure reports its raw code and then counts toward the retry limit. With
                // the counter at 0, a first failure makes it 1 and schedules a retry. The fifth
                // failure in a row makes it 5 and stops retrying.
                isLoadingAd = false;
                MMCommon.log("RewardVideoAd code:" + code + ",message:" + message + "  failTimes:" + _reLoadADTimes);
                PlatformHelper.videoADRequestResult(code);

                _reLoadADTimes++;
                if (_reLoadADTimes < 5) {
                    loadRWADWith30CD();
                }
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd lgMediationAdRewardVideoAd) {
                // This stores the ad but leaves the retry counter alone and reports nothing. Only
                // onRewardVideoAdLoad resets the counter and reports 2000.
                isLoadingAd = false;
                MMCommon.log("RewardVideoAd onRewardVideoCached");
                rewardVideoAd = lgMediationAdRewardVideoAd;
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd lgMediationAdRewardVideoAd) {
                isLoadingAd = false;
                MMCommon.log("onRewardVideoAdLoad");
                rewardVideoAd = lgMediationAdRewardVideoAd;
                _reLoadADTimes = 0;
                PlatformHelper.videoADRequestResult(2000);

            }

        });
        PlatformHelper.videoADRequest();
    }

    static void loadRWADWith30CD() {
        // _isWaitingLoadAD stays true for the whole 30000 ms delay, so showRewardVideoAD does not
        // start a second load during it.
        _isWaitingLoadAD = true;
        MMCommon.log("请求失败...30秒后重新请求");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                _isWaitingLoadAD = false;
                loadRewardVideoAD();
            }
        }, 30000);   //延时30S执行run方法中的代码
    }


    public static void showRewardVideoAD(String slotId) {
        // A pending load makes the show fail at once instead of waiting.
        if (isLoadingAd) {
            MMCommon.log("广告正在加载中...");
            PlatformHelper.videoADFailed();
        } else if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            // _reward is reset for each play, so onRewardedAdClosed reports finished only if
            // onRewardVerify fired during this play.
            _reward = false;
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
                @Override
                public void onRewardedAdShow() {
                    MMCommon.log("RewardVideoAd show");
                    PlatformHelper.videoADShowSuccess();
                }

                @Override
                public void onRewardClick() {
                    MMCommon.log("RewardVideoAd bar click");
                }

                @Override
                public void onRewardedAdClosed() {
                    MMCommon.log("RewardVideoAd close");
                    // On close the reference is dropped, the outcome is taken from _reward, and
                    // the next ad is loaded straight away.
                    rewardVideoAd = null;
                    if (_reward)
                        PlatformHelper.videoADFinished();
                    else
                        PlatformHelper.videoADSkipped();

                    loadRewardVideoAD();
                }

                @Override
                public void onVideoComplete() {
                    // Complete, error, verify and skip all drop the reference too. That turns
                    // isRewardVideoADActive false and keeps showRewardVideoAD from reusing this
                    // ad.
                    MMCommon.log("RewardVideoAd complete");
                    rewardVideoAd = null;
                }

                @Override
                public void onVideoError() {
                    MMCommon.log("RewardVideoAd error");
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                    MMCommon.log("RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    rewardVideoAd = null;
                    _reward = true;
                }

                @Override
                public void onSkippedVideo() {
                    MMCommon.log("RewardVideoAd onSkippedVideo");
                    rewardVideoAd = null;
                }
            });

            rewardVideoAd.showRewardVideoAd(_context);
        } else {
            // The caller is told the show failed in either case. A missing ad also starts a fresh
            // load with the retry counter reset, unless a 30-second retry is already pending.
            PlatformHelper.videoADFailed();
            if (rewardVideoAd == null) {
                MMCommon.log("广告未加载，请求CD是否进行中：" + _isWaitingLoadAD);

                if (!_isWaitingLoadAD) {
                    _reLoadADTimes = 0;
                    loadRewardVideoAD();
                }
            } else {
                // An ad that exists but is not ready is left in place and is also reported as not
                // ready.
                MMCommon.log("广告未准备好");
                PlatformHelper.videoADNotReady();

            }
        }
    }

    /**
     * True from a load until a play callback or destroy clears the reference, even while the ad is
     * not ready.
     */
    public static boolean isRewardVideoADActive() {
        return rewardVideoAd != null;
    }

    public static void destroy() {
        // Destroys the loaded ad and clears the reference; with no ad loaded, nothing happens.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }

    }


}
