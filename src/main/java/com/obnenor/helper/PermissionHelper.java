/*
 * Permission request hook; requestPermission has an empty body.
 */
package com.obnenor.helper;

import android.content.Context;

public class PermissionHelper {

    public static void requestPermission(Context c) {
    }
}
