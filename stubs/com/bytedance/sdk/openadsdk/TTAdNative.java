/*
 * Stand-in for the Pangle ad SDK's loader, which is not served and fetches ads from Pangle's
 * servers. Like the SDK it answers later, on the main thread: a load delivers an ad, then reports
 * it cached; a shown ad plays through (show, complete, reward, close). Each load and show is
 * printed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        System.out.println("  [Pangle] loadRewardVideoAd " + adSlot.codeId);
        final TTRewardVideoAd ad = new RewardVideoAd(adSlot.codeId);
        // Nothing here ever calls onError, so every load succeeds; the SDK reports failed or empty
        // requests through onError.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    private class RewardVideoAd implements TTRewardVideoAd {
        private final String codeId;
        private RewardAdInteractionListener listener;

        RewardVideoAd(String codeId) {
            this.codeId = codeId;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            System.out.println("  [Pangle] showRewardVideoAd " + codeId);
            // Every ad plays to the end with a reward, while the SDK's listener can also receive
            // skips through onSkippedVideo.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 1, "reward", 0, null);
                    listener.onRewardArrived(true, 0, null);
                    listener.onAdClose();
                }
            });
        }
    }
}
