/*
 * Looks up one string entry in the app's own manifest meta-data through the package manager.
 */
package com.obnenor.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppChannelUtil {
    /**
     * Reads a meta-data value from the application's manifest entry; null if it is not there.
     */
    public static String getValue(Context c, String key) {
        try {
            ApplicationInfo info = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString also gives null when the key holds a value that is not a string,
            // such as a number.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
