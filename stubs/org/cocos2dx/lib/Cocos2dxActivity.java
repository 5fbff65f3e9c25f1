/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: a plain Activity,
 * with no GL view and no native library.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
