/*
 * Builds video options for mediated ads by wrapping a set of GDT extra options in a mediation
 * video option with sound on and AdMob volume at 1. Both methods build identical settings from
 * fresh builders on each call.
 */
package com.obnenor.helper;

import com.bytedance.msdk.api.GDTExtraOption;
import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

/**
 * 辅助类,用于获取视频配置信息
 */
public class VideoOptionUtil {

    public static LGMediationAdVideoOption getVideoOption() {
        // Sound is on for autoplay and for the detail page, the detail page is enabled, and user
        // control is off. Durations run from 5 to 15 with autoplay policy 0, the same values as in
        // getRewardVideoOption.
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false) //设置GDT视频自动播放时是否静音
                .setGDTDetailPageMuted(false) //设置GDT视频详情页播放时是否静音
                .setGDTEnableDetailPage(true) //设置GDT视频是否启用详情页
                .setGDTEnableUserControl(false) //设置GDT视频是否启用用户控制
                .setGDTMaxVideoDuration(15) //设置允许的最长视频时间
                .setGDTMinVideoDuration(5) //设置允许的最短视频时间
                .setAutoPlayPolicy(0) //设置GDT视频自动播放策略
                .build();

        return new LGMediationAdVideoOption.Builder()
                .setMuted(false) //设置穿山甲视频是否静音
                //设置AdMob视频音量
                .setAdMobAppVolume(1)
                .setGDTExtraOption(gdtExtraOption)
                .build();
    }

    /**
     * Only this method is used by the reward-video setup, so a value changed here affects reward
     * videos alone and the two methods stop matching.
     */
    public static LGMediationAdVideoOption getRewardVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false)    //设置GDT视频自动播放时是否静音
                .setGDTDetailPageMuted(false)  //设置GDT视频详情页播放时是否静音
                .setGDTEnableDetailPage(true)  //设置GDT视频是否启用详情页
                .setGDTEnableUserControl(false) //设置GDT视频是否启用用户控制
                .setGDTMaxVideoDuration(15)      //设置允许的最长视频时间
                .setGDTMinVideoDuration(5)       //设置允许的最短视频时间
                .setAutoPlayPolicy(0)       //设置GDT视频自动播放策略
                .build();

        return new LGMediationAdVideoOption.Builder()
                .setMuted(false)     //设置穿山甲视频是否静音
                //设置AdMob视频音量
                .setAdMobAppVolume(1)
                .setGDTExtraOption(gdtExtraOption)
                .build();
    }
}
