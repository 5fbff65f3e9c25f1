/*
 * Stand-in for the game's C++ side, which is not rebuilt here: a Robolectric shadow of the native
 * methods of PlatformHelper that this build calls (registered in robolectric.properties). Each
 * call the game side receives is printed and recorded in calls.
 */
package com.obnenor.helper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PlatformHelper.class)
public class ShadowPlatformHelper {
    public static final List<String> calls = new ArrayList<>();

    private static void receive(String name) {
        System.out.println("  native: " + name);
        calls.add(name);
    }

    @Implementation
    protected static void antiAddictionComplete() {
        receive("antiAddictionComplete");
    }

    @Implementation
    protected static void videoADFailed() {
        receive("videoADFailed");
    }

    @Implementation
    protected static void videoADSkipped() {
        receive("videoADSkipped");
    }

    @Implementation
    protected static void videoADFinished() {
        receive("videoADFinished");
    }

    @Implementation
    protected static void interstitialADFailed() {
        receive("interstitialADFailed");
    }

    @Implementation
    protected static void purchaseFail() {
        receive("purchaseFail");
    }
}
