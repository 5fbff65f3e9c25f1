/*
 * Checks the start-up wiring: the test application class is in use, the channel is read as taptap,
 * and the activity's lifecycle reaches PlatformHelper.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obnenor.helper.PlatformHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends GameTestBase {

    @Test
    public void applicationReadsChannelFromManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MMTestApplication);
        assertEquals("taptap", PlatformHelper.getChannelName());
    }

    @Test
    public void activityLifecycleReachesPlatformHelper() {
        assertSame(activity, PlatformHelper._context);
        assertEquals(1, printedLines("[TapTap] anti-addiction enterGame"));

        // pause followed by stop must print exactly one leaveGame, matching the single enterGame
        // printed during setup.
        controller.pause().stop();
        assertEquals(1, printedLines("[TapTap] anti-addiction leaveGame"));
    }
}
