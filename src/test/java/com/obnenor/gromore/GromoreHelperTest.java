/*
 * Checks that a rewarded video skipped and then closed reaches the game as videoADSkipped. The ad
 * is replaced by one the test drives by hand, and a reload must follow the close.
 */
package com.obnenor.gromore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obnenor.helper.PlatformHelper;
import com.obnenor.helper.ShadowPlatformHelper;

import java.util.Arrays;

import org.cocos2dx.cpp.GameTestBase;
import org.junit.Test;

public class GromoreHelperTest extends GameTestBase {
    private TTRewardVideoAd.RewardAdInteractionListener listener;

    @Test
    public void adClosedUnwatchedIsSkipped() {
        GromoreHelper.init(activity);
        idle();
        // Stands between the SDK and the helper's listener, so the test decides how the ad plays.
        GromoreHelper._rewardVideoAd = new TTRewardVideoAd() {
            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                listener = l;
            }

            // Showing does nothing here, so the only events that arrive are the ones the test
            // fires.
            @Override
            public void showRewardVideoAd(Activity activity) {
            }
        };
        // Registers the helper's listener on the replaced ad, which hands it to the test through
        // setRewardAdInteractionListener.
        GromoreHelper.setVideoADListener();

        PlatformHelper.showVideo(2);
        listener.onAdShow();
        listener.onSkippedVideo();
        listener.onAdClose();

        assertEquals(Arrays.asList("videoADSkipped"), ShadowPlatformHelper.calls);
        assertEquals(2, printedLines("[Pangle] loadRewardVideoAd"));
    }
}
