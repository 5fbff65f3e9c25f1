/*
 * Base for the Robolectric tests. Before each test it redirects System.out into a buffer, clears
 * the recorded game callbacks and starts AppActivity through setup. printedLines then counts
 * matching output, and idle runs work posted to the main thread.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnenor.helper.ShadowPlatformHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game's activity as Android would, with the game side's callbacks cleared, and keeps
 * what the SDK stand-ins print.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void startGame() {
        // The real stream is kept so restoreOutput can put it back, even after a failing test.
        stdout = System.out;
        System.setOut(new PrintStream(printed, true));
        ShadowPlatformHelper.calls.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    /** How many printed lines contain the given text. */
    protected int printedLines(String text) {
        int n = 0;
        // A line counts once even if it contains the text twice.
        for (String line : printed.toString().split("\n")) {
            if (line.contains(text))
                n++;
        }
        return n;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
