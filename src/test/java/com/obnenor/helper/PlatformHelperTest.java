/*
 * Checks PlatformHelper's plain device calls against the state Robolectric records: the quit tip
 * toast, the vibration length, the signing fingerprint, view intents for the store page and URLs,
 * and failure reports for interstitials and purchases.
 */
package com.obnenor.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Vibrator;

import java.util.Arrays;

import org.cocos2dx.cpp.GameTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlatformHelperTest extends GameTestBase {

    @Test
    public void quitGameFirstCallShowsTip() {
        PlatformHelper.quitGame("Press back again to quit");

        assertEquals("Press back again to quit", ShadowToast.getTextOfLatestToast());
        // After a first call only the toast appears; the activity must keep running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void vibrateAsksFor300ms() {
        PlatformHelper.vibrate();

        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void getSigningGivesSha1OfInstalledCertificate() {
        // Installs a known certificate for the app's own package, so getSigning has a signature to
        // hash.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[]{new Signature("test-signing-certificate".getBytes())};

        // The expected value has 20 colon-separated upper-case hex pairs, the shape AppSigning
        // gives for SHA1.
        assertEquals("58:E0:87:FE:45:6F:B6:37:30:FC:3D:4B:B2:AA:22:A0:7C:DF:5B:CD", PlatformHelper.getSigning());
    }

    @Test
    public void storeAndUrlOpenViewIntents() {
        PlatformHelper.comment();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.cocos2dx.cpp", store.getDataString());
        // The store intent must carry FLAG_ACTIVITY_NEW_TASK; the flags of the URL intent are not
        // checked.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        PlatformHelper.openURL("https://example.org/page");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.org/page", page.getDataString());
    }

    @Test
    public void storeAndUrlWithNoAppToOpenThemDoNotCrash() {
        // checkActivities(true) makes startActivity throw when no activity matches the intent, so
        // this test passes only if PlatformHelper catches that exception.
        shadowOf(activity.getApplication()).checkActivities(true);

        PlatformHelper.comment();
        PlatformHelper.openURL("https://example.org/page");

        assertFalse(activity.isFinishing());
    }

    @Test
    public void interstitialAndPurchaseReportFailure() {
        PlatformHelper.showInterstitial(1);
        PlatformHelper.purchase("gem_100", "order-7");

        // Expects one report per call, interstitial failure first and purchase failure second.
        assertEquals(Arrays.asList("interstitialADFailed", "purchaseFail"), ShadowPlatformHelper.calls);
    }
}
