/*
 * Command-line driver that runs a scripted session of game calls inside a Robolectric test. main
 * passes its arguments through a system property to the nested Run test and runs it with
 * JUnitCore. Run starts AppActivity and installs a signing certificate. For each call it resolves
 * a static PlatformHelper method by name and argument count, invokes it, runs the main looper, and
 * reports intents, toasts, vibration and finishing. The exit status is 0 only when Run passed.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Vibrator;

import com.obnenor.helper.PlatformHelper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Starts the app and its activity under Robolectric, then makes the game's calls given as
 * arguments, in order, each like {@code showVideo(2)}, {@code purchase(gem_100,order-7)} or a bare
 * name. Prints each call's return value, each callback the game side receives and what Android
 * was asked to show; at the end it pauses, stops and destroys the activity.
 */
public class StartExample {

    public static void main(String[] args) {
        // The sandbox loads its own copy of this class, so the calls go through a property.
        System.setProperty("example.calls", String.join("\n", args));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Any failure, such as an unknown method name, gives exit status 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        private AppActivity activity;
        /**
         * Counts the toasts already reported, so each new toast is printed once.
         */
        private int toasts;

        @Test
        public void run() throws Exception {
            System.out.println("> start the app and AppActivity");
            ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
            activity = controller.get();
            // The device holds the certificate the app was signed with.
            shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                    new Signature[]{new Signature("example-signing-certificate".getBytes())};
            String calls = System.getProperty("example.calls");
            // An empty property means no calls; splitting it would otherwise give one empty call.
            for (String call : calls.isEmpty() ? new String[0] : calls.split("\n")) {
                System.out.println("> " + call);
                Object value = call(call);
                if (value != null)
                    System.out.println("  returns " + value);
                // idle runs posted SDK answers and callbacks before reporting, so each call's
                // effects print under that call.
                shadowOf(Looper.getMainLooper()).idle();
                reportAndroid();
            }
            System.out.println("> pause, stop and destroy AppActivity");
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Calls PlatformHelper's static method, converting the arguments to its parameter types. */
        private static Object call(String call) throws Exception {
            // Example: "purchase(gem_100,order-7)" gives the name purchase and the arguments
            // gem_100 and order-7, while a bare "vibrate" gives no arguments.
            int open = call.indexOf('(');
            String name = open < 0 ? call : call.substring(0, open);
            String inner = open < 0 ? "" : call.substring(open + 1, call.lastIndexOf(')'));
            // Splits on every comma with no quoting, so an argument cannot contain a comma.
            String[] args = inner.isEmpty() ? new String[0] : inner.split(",");
            Method method = find(name, args.length);
            // "name()" first looks for a method with no parameters; failing that, it retries with
            // one empty-string argument, so "antiAddiction()" passes "".
            if (method == null && open >= 0 && inner.isEmpty()) {
                args = new String[]{""};
                method = find(name, 1);
            }
            if (method == null)
                throw new IllegalArgumentException("PlatformHelper has no " + name + " taking " + args.length + " arguments");
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Only int parameters are converted, after trimming; every other parameter
                // receives the raw text.
                values[i] = method.getParameterTypes()[i] == int.class ? Integer.parseInt(args[i].trim()) : args[i];
            }
            // The target is null because the method is static; a void method returns null, so
            // nothing is printed for it.
            return method.invoke(null, values);
        }

        private static Method find(String name, int parameters) {
            // getMethods lists public methods only, and the first static match by name and count
            // wins.
            for (Method method : PlatformHelper.class.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == parameters && Modifier.isStatic(method.getModifiers()))
                    return method;
            }
            return null;
        }

        private void reportAndroid() {
            Intent intent;
            // Drains the queue of started intents, so each intent is reported once.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println("  android: start activity " + intent.getAction() + " " + intent.getDataString());
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("  android: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
            ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
            if (vibrator.isVibrating()) {
                System.out.println("  android: vibrate " + vibrator.getMilliseconds() + " ms");
                // Resets the vibrator state so the same vibration is not reported again after the
                // next call.
                ShadowVibrator.reset();
            }
            if (activity.isFinishing())
                System.out.println("  android: activity finishing");
        }
    }
}
