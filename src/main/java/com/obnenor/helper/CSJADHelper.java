package com.obnenor.helper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CSJADHelper {
    private static Activity _context;
    private static TTAdNative mTTAdNative;
    private static boolean _canSkipVideo;

    /**
     * Initialises the ad SDK asynchronously. The rewarded-video helper is set up only in the
     * success callback, so if init fails no ad loader exists and later shows have nothing to use.
     */
    public static void init(Activity mainActivity){
        _context = mainActivity;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(MMConfig.TTAD_APPID)// appId
                .appName(AppUtils.getAppName(_context))
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)
                .asyncInit(true)
                .useTextureView(true) //使用TextureView控件播放视频
                .build();
        MMCommon.log("BD SDKVERSION:"+TTAdSdk.getAdManager().getSDKVersion());
        TTAdSdk.init(_context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                MMCommon.log("BD can not skip video");
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(PlatformHelper._context);
                CSJRewardedVideoHelper.init(_context, mTTAdNative);
            }

            @Override
            public void fail(int code, String msg){}
        });
    }

    /**
     * Reads the online "dir_dl" value with fallback "1". Zero or negative disables, any positive
     * number enables, and a non-numeric value also enables.
     */
    private static boolean dirDownloadEnable() {
        String dlEnable = PlatformHelper.getOnlineValue("dir_dl", "1");
        boolean ret = false;
        try {
            if (Integer.parseInt(dlEnable) <= 0) ret = false;
            else ret = true;

        } catch (NumberFormatException e) {
            e.printStackTrace();
            ret = true;
        }
        return ret;
    }


    public static void showRewardVideoAD(CommonClass.MMVideoCallback cb) {
        CSJRewardedVideoHelper.showRewardVideoAD(cb);
    }
}
