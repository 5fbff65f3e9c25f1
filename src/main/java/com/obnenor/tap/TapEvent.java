/*
 * Records a named analytics event in TapDB with no extra properties.
 */
package com.obnenor.tap;

import com.tapsdk.tapdb.TapDB;

public class TapEvent {
    public static void event(String name) {
        TapDB.trackEvent(name, null);
    }
}
