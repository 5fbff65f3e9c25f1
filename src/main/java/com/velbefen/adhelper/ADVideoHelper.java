/*
 * Manages one rewarded-video ad slot through static state. init creates the ad, attaches a
 * listener and preloads; show plays the ad when ready and reports the outcome to a single
 * ADVideoCallback. The listener records in _rewarded whether onReward fired during the current
 * play. On close it reports finished or skipped from that flag, then clears both the callback and
 * the flag. A new ad is loaded as soon as a play starts, and again whenever show finds none ready.
 */
package com.velbefen.adhelper;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

class ADVideoHelper {
    static Activity _context;
    static ADVideoCallback _videoCallback;
    static ATRewardVideoAd mRewardVideoAd;
    /**
     * Makes init run only once; later calls keep the first Activity and listener.
     */
    static boolean _inited;
    /**
     * Set by onReward and reset on close; it decides between onFinished and onSkipped.
     */
    static boolean _rewarded;

    public static void init(Activity cxt) {
        if (_inited)
            return;
        _inited = true;
        _context = cxt;
        mRewardVideoAd = new ATRewardVideoAd(cxt, "YOUR_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdFailed code:" + errorCode.getCode() + " msg:" + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdPlayStart");

                //激励广告开始播放之后加载下一个激励广告
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdPlayFailed");
                // A play failure after the reward was already earned is not reported as failed;
                // the callback is left for the close handler, which would report it as finished.
                if (_videoCallback != null && !_rewarded) {
                    _videoCallback.onFailed();
                    _videoCallback = null;
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdClosed");
                if (_videoCallback != null) {
                    if (_rewarded)
                        _videoCallback.onFinished();
                    else
                        _videoCallback.onSkipped();
                    _videoCallback = null;
                }
                // Reset even when no callback is pending, so a reward never carries over into the
                // next play.
                _rewarded = false;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onReward(ATAdInfo entity) {
                ADLog.log("ATRewardVideoListener onReward");
                _rewarded = true;
            }
        });
        //预加载激励广告
        mRewardVideoAd.load();
    }

    /**
     * Calls onFailed at once if init has not run or no ad is ready. Otherwise it stores the
     * callback for a later listener event to answer, replacing any callback still pending from an
     * earlier show.
     */
    public static void show(ADVideoCallback callback) {

        if (!_inited) {
            callback.onFailed();
            return;
        }

        if (mRewardVideoAd.isAdReady()) {
            _videoCallback = callback;
            ADLog.log("AD ready");

            //展示配置
            ATShowConfig showConfig = new ATShowConfig.Builder().build();

            //展示激励广告
            mRewardVideoAd.show(_context, showConfig);

        } else {
            ADLog.log("AD not ready");
            //重新加载广告
            mRewardVideoAd.load();
            callback.onFailed();
        }

    }

    /**
     * False before init, because the ad object stays null until init creates it.
     */
    public static boolean isReady() {
        return mRewardVideoAd != null && mRewardVideoAd.isAdReady();
    }
}
