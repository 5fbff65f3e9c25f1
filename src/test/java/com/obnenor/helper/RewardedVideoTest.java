/*
 * Covers the rewarded video path through PlatformHelper for both ad helpers. As the printed counts
 * show, showVideo(2) goes to the helper that prints [Pangle] lines and showVideo(3) goes to
 * YLHADHelper, which prints [GDT] lines. Each test starts with freshly preloaded ads and then
 * checks the callbacks the game side receives and the init, load and show lines printed.
 */
package com.obnenor.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnenor.gromore.GromoreHelper;
import com.obnenor.ylh.YLHADHelper;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.GameTestBase;
import org.junit.Before;
import org.junit.Test;

public class RewardedVideoTest extends GameTestBase {

    @Before
    public void startAds() {
        // The ad helpers keep static state; start them afresh for each test.
        ADHelper._inited = false;
        PlatformHelper.initOnLoadStart();
        // idle runs the posted load answers, so both ads are ready before the test body runs.
        idle();
    }

    @Test
    public void initOnLoadStartPreloadsOnce() {
        assertTrue(PlatformHelper.isVideoActive());

        // A second initOnLoadStart must not initialise either SDK again.
        PlatformHelper.initOnLoadStart();
        idle();
        assertEquals(1, printedLines("[Pangle] init"));
        assertEquals(1, printedLines("[GDT] initWith"));
    }

    @Test
    public void watchedAdsFinishAndReload() {
        PlatformHelper.showVideo(2);
        // idle between the shows lets the played ad close and its reload start before the next
        // show.
        idle();
        PlatformHelper.showVideo(3);
        idle();

        assertEquals(1, printedLines("[Pangle] showRewardVideoAd"));
        assertEquals(1, printedLines("[GDT] showAD"));
        assertEquals(Arrays.asList("videoADFinished", "videoADFinished"), ShadowPlatformHelper.calls);
        // Two loads per SDK: the preload and the reload after the close.
        assertEquals(2, printedLines("[Pangle] loadRewardVideoAd"));
        assertEquals(2, printedLines("[GDT] loadAD"));
    }

    @Test
    public void showWithNoReadyAdFailsAndLoads() {
        // With no idle, the first show for each helper has not closed yet, so it reports nothing;
        // the second show finds no ready ad, fails and starts a load.
        PlatformHelper.showVideo(2);
        PlatformHelper.showVideo(2);
        PlatformHelper.showVideo(3);
        PlatformHelper.showVideo(3);

        assertEquals(Arrays.asList("videoADFailed", "videoADFailed"), ShadowPlatformHelper.calls);
        assertEquals(2, printedLines("[Pangle] loadRewardVideoAd"));
        assertEquals(2, printedLines("[GDT] loadAD"));
    }

    @Test
    public void gdtAdClosedBeforeRewardIsSkipped() throws Exception {
        PlatformHelper.showVideo(3);
        // Reflection fetches the listener YLHADHelper gave its ad, so the test can fire onShow and
        // onClose without any onReward.
        ExpressRewardVideoAdListener listener = (ExpressRewardVideoAdListener)
                field(ExpressRewardVideoAD.class, "listener").get(field(YLHADHelper.class, "mRewardVideoAD").get(null));
        listener.onShow();
        listener.onClose();
        idle();

        assertEquals(Collections.singletonList("videoADSkipped"), ShadowPlatformHelper.calls);
    }

    @Test
    public void videoCallsBeforeAdsStartFailWithoutCrash() throws Exception {
        // Nulling both ad fields puts the helpers back in their state before init.
        field(GromoreHelper.class, "_rewardVideoAd").set(null, null);
        field(YLHADHelper.class, "mRewardVideoAD").set(null, null);

        assertFalse(PlatformHelper.isVideoActive());
        PlatformHelper.showVideo(3);
        assertEquals(Collections.singletonList("videoADFailed"), ShadowPlatformHelper.calls);
    }

    /**
     * Looks up a private declared field and opens it for reflective reads and writes.
     */
    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
