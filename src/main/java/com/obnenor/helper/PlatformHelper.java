/*
 * Java side of the bridge between a Cocos2d-x game and Android services. Application and activity
 * lifecycle hooks set the shared static _context, the channel and the language flag. initPlatform
 * and then initOnLoadStart run anti-addiction setup and ad initialisation on the UI thread. The
 * native methods declared here carry results back into the game. Many entry points return fixed
 * values or report failure at once. onCreate must run before any method that dereferences
 * _context.
 */
package com.obnenor.helper;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.Toast;

import com.obnenor.hykb.AntiAddictionCallback;
import com.obnenor.tap.TapAntiAddiction;
import com.obnenor.tap.TapEvent;
import com.obnenor.tap.TapHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PlatformHelper {
    /**
     * Assigned in onCreate; every UI, intent and system-service helper below dereferences it
     * without a null check.
     */
    public static Cocos2dxActivity _context;
    static String s_quitGameTipsStr = "";
    /**
     * Holds 0 or 1: set to 1 by the first quitGame press and reset to 0 by that press's timer.
     */
    static int s_quitCount = 0;
    /**
     * Written on the caller's thread and read inside the runnable posted to the UI thread.
     */
    private static int s_videoADType = 0;

    public static boolean _isChinese;

    public static void onLoadNativeLibrary() {
    }

    /**
     * Runs before any activity exists, so CHANNEL_NAME is resolved before initPlatform uses it.
     */
    public static void onCreateApplication(Application app) {
        MMConfig.init(app);
    }

    public static void onCreate(Cocos2dxActivity activity) {
        MMCommon.log("PlatformHelper onCreate");
        _context = activity;
        _isChinese = MMCommon.isChineseLanguage(activity);
    }

    public static void initPlatform() {
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MMCommon.log("initPlatform");

                // When TapHelper reports anti-addiction is finished, the native
                // antiAddictionComplete tells the game.
                AntiAddictionCallback callback = new AntiAddictionCallback() {
                    @Override
                    public void onFinished() {
                        antiAddictionComplete();
                    }
                };
                TapHelper.init(_context, MMConfig.CHANNEL_NAME, callback);
            }
        });

    }

    public static void initOnLoadStart() {
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MMCommon.log("initOnLoadStart");
                // ADHelper ignores repeat calls, so posting this more than once initialises the
                // ads only once.
                ADHelper.init(_context);
            }
        });

    }

    public static void initOnLoadComplete() {
    }

    public static void onStart() {
        MMCommon.log("onStart");
        // Paired with leaveGame in onStop so play time is tracked only while the activity is
        // visible.
        TapAntiAddiction.enterGame();
    }

    public static void onStop() {
        MMCommon.log("onStop");
        TapAntiAddiction.leaveGame();
    }

    public static void onPause() {
        MMCommon.log("onPause");
    }

    public static void onResume() {
        MMCommon.log("onResume");
    }

    public static void onDestroy() {
        MMCommon.log("onDestroy");
    }

    /**
     * The key is ignored and the caller's default is always returned.
     */
    public static String getOnlineValue(String var, String def) {
        return def;
    }

    public static void requestPermission() {
    }

    public static void onRequestPermissionsResult(Activity c, int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Every string passes.
     */
    public static boolean verifySensitiveWords(String verifyStr) {
        return true;
    }

    public static native void antiAddictionComplete();

    public static void antiAddiction(String newUserIdentifier) {
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The identifier is captured by the runnable and passed on the UI thread.
                TapAntiAddiction.startWithoutTapLogin(newUserIdentifier);
            }
        });
    }

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) _context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 300 milliseconds through the system vibrator service.
        vibrator.vibrate(300);
    }

    // First call shows the tip, a second call within 2 seconds quits the game
    public static void quitGame(String tipsStr) {
        // Stored in a static field so the posted runnable shows the text from the latest call.
        s_quitGameTipsStr = tipsStr;
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (0 == s_quitCount) {
                    ++s_quitCount;

                    Toast.makeText(_context, s_quitGameTipsStr, Toast.LENGTH_SHORT).show();
                } else {
                    // finish closes the activity, and System.exit(0) then ends the whole process,
                    // including the native game engine.
                    _context.finish();
                    System.exit(0);
                }

                // Every call schedules its own 2000 ms reset of s_quitCount, then ends that timer's
                // thread. The reset from the first press clears the count 2 s after that press.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        s_quitCount = 0;
                        timer.cancel();
                    }
                }, 2000);
            }
        });
    }

    public static String getSigning() {
        // Returns the SHA1 signing information that AppSigning reports for this app's own package.
        return AppSigning.getSingInfo(_context, AppUtils.getPackageName(_context), "SHA1");
    }

    public static void comment() {
        // Opens the store page for this app's own package.
        String packageName = _context.getPackageName();
        showappInStore(packageName);
    }

    public static void showappInStore(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is started from the application context, not an activity, so it needs
        // NEW_TASK. The market: scheme opens the store app; with none installed nothing opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            _context.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MMCommon.log("no app store: " + e);
        }
    }

    /**
     * Starts from the activity context, so no NEW_TASK flag is needed. If no app can handle the
     * URL, the failure is only logged.
     */
    public static void openURL(String URL) {
        Uri uri = Uri.parse(URL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            _context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MMCommon.log("no app for URL: " + e);
        }
    }

    public static String getChannelName() {
        return MMConfig.CHANNEL_NAME;
    }

    // ==== ads ====

    public native static void videoADFailed(); // 视频播放失败
    public native static void videoADSkipped(); // 跳过广告(跟结束区分开)
    public native static void videoADFinished(); // 广告播放成功 callback
    public native static void videoADNotReady();
    public native static void videoADRequest();
    public native static void videoADRequestResult(int result);
    public native static void videoADShowSuccess();

    /**
     * The type is routed through ADHelper on the UI thread: 3 goes to YLHADHelper and every other
     * value goes to GromoreHelper.
     */
    public static void showVideo(int adtype) {
        s_videoADType = adtype;
        MMCommon.log("showVideo ohayoo adtype:" + s_videoADType);
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ADHelper.showVideo(s_videoADType);
            }
        });
    }

    /**
     * Always false; the load state is not tracked here.
     */
    public static boolean isLoadingAD() {
        return false;
    }

    public static boolean isVideoActive() {
        return ADHelper.isVideoActive();
    }

    public static boolean isInterstitialActive(int adtype) {
        return false;
    }

    public native static void interstitialADFinished();
    public native static void interstitialADFailed();
    public native static void interstitialADNotReadyCallback();
    public native static void interstitialADShowSuccessCallback();

    /**
     * Interstitials are not shown: every request immediately reports interstitialADFailed to the
     * game.
     */
    public static void showInterstitial(int adtype) {
        interstitialADFailed();
    }

    public static boolean isMoreGameButtonActive() {
        return false;
    }

    /**
     * Both event overloads discard their arguments; only event_lc forwards a name.
     */
    public static void event(String e) {
    }

    public static void event(String e, String ext) {
    }

    public native static void purchaseSuccess();
    public native static void purchaseFail();

    /**
     * Every purchase fails at once through purchaseFail; goods and premiumOrder are ignored.
     */
    public static void purchase(String goods, String premiumOrder) {
        purchaseFail();
    }

    public static void event_lc(String name) {
		// Forwards the event name to TapEvent.
		TapEvent.event(name);
    }

}
