/*
 * Sets up the app process: multidex is installed when the base context attaches, before onCreate
 * runs, and onCreate then passes the application to PlatformHelper.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.obnenor.helper.MMCommon;
import com.obnenor.helper.PlatformHelper;

public class MMTestApplication extends Application {

	/**
	 * 当应用程序启动的时候
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		MMCommon.log("MMTestApplication onCreate:"+this);
		PlatformHelper.onCreateApplication(this);
		
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MMCommon.log("MMTestApplication attachBaseContext23:"+base);
        // Runs after the superclass attach, so secondary dex classes can load from here on.
        MultiDex.install(base);
    }
}
