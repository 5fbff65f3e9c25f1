/*
 * Shared log switch set by init, and the startup game id.
 */
package com.obnenor.hykb;

public class HykbConstant {
    public static boolean LOG_ABLE = false;
    public static final String GameID = "YOUR_GAME_ID";
}
