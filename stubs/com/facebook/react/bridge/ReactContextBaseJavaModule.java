// Stand-in for React Native's bridge (host program, not rebuilt): base of a module that needs the app context.
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
	private final ReactApplicationContext reactApplicationContext;

	public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
		reactApplicationContext = reactContext;
	}

	/** Values JavaScript reads as the module's constants; none unless a module offers some. */
	public Map<String, Object> getConstants() {
		return null;
	}

	protected final ReactApplicationContext getReactApplicationContext() {
		return reactApplicationContext;
	}

	protected final Activity getCurrentActivity() {
		return reactApplicationContext.getCurrentActivity();
	}
}
