/*
 * Checks the anti-addiction flow through PlatformHelper. Completion must not arrive synchronously,
 * must arrive exactly once after the main looper runs, and must not arrive for an empty user id. A
 * tracked event must reach TapDB.
 */
package com.obnenor.tap;

import static org.junit.Assert.assertEquals;

import com.obnenor.helper.PlatformHelper;
import com.obnenor.helper.ShadowPlatformHelper;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.GameTestBase;
import org.junit.Test;

public class TapAntiAddictionTest extends GameTestBase {

    @Test
    public void passedUserCompletesOnce() {
        PlatformHelper.initPlatform();
        PlatformHelper.antiAddiction("player-7");
        assertEquals(Collections.emptyList(), ShadowPlatformHelper.calls);

        idle();
        // A second check after success must add nothing, because TapAntiAddiction clears its
        // callback after the first completion.
        PlatformHelper.antiAddiction("player-7");
        idle();
        assertEquals(Arrays.asList("antiAddictionComplete"), ShadowPlatformHelper.calls);
    }

    @Test
    public void refusedUserDoesNotComplete() {
        PlatformHelper.initPlatform();
        PlatformHelper.antiAddiction("");
        idle();

        assertEquals(Collections.emptyList(), ShadowPlatformHelper.calls);
    }

    @Test
    public void eventLcIsTracked() {
        PlatformHelper.initPlatform();
        PlatformHelper.event_lc("level_3_clear");

        assertEquals(1, printedLines("[TapTap] TapDB trackEvent level_3_clear"));
    }
}
