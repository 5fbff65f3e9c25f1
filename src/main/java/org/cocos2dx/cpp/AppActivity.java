/*
 * The game's Android activity. Each lifecycle method first runs the Cocos2dx base class and then
 * forwards the event to PlatformHelper, so platform code always acts after the engine has handled
 * the event.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.obnenor.helper.PlatformHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passes the activity itself, which AppStartTest expects to find in
		// PlatformHelper._context.
		PlatformHelper.onCreate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlatformHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformHelper.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformHelper.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PlatformHelper.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PlatformHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
}
