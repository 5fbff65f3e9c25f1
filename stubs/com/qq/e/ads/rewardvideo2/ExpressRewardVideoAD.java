/*
 * Stand-in for the Tencent GDT ad SDK's rewarded video, which is not served and fetches ads from
 * Tencent's servers. Like the SDK it answers later, on the main thread: a load reports the ad
 * loaded, then cached, and checkValidity says VALID until the ad is shown, then SHOWED; a shown
 * ad plays through (show, complete, reward, close). Each load and show is printed.
 */
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.VideoAdValidity;

import java.util.Collections;

public class ExpressRewardVideoAD {
    /**
     * This is a fixed 15-second length, whereas the real SDK reports the length of the loaded
     * video.
     */
    private static final int VIDEO_DURATION = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final ExpressRewardVideoAdListener listener;
    private VideoAdValidity validity = VideoAdValidity.NONE_CACHE;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        System.out.println("  [GDT] loadAD " + posId);
        validity = VideoAdValidity.NONE_CACHE;
        // Every load succeeds here and onError is never called; real loads can fail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
                validity = VideoAdValidity.VALID;
                listener.onVideoCached();
            }
        });
    }

    public int getVideoDuration() {
        return VIDEO_DURATION;
    }

    public String getECPMLevel() {
        return "";
    }

    public VideoAdValidity checkValidity() {
        return validity;
    }

    public void showAD(Activity activity) {
        System.out.println("  [GDT] showAD " + posId);
        validity = VideoAdValidity.SHOWED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onExpose();
                listener.onVideoComplete();
                listener.onReward(Collections.<String, Object>singletonMap("transId", posId));
                listener.onClose();
            }
        });
    }
}
