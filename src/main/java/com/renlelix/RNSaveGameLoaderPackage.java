/*
 * Registers the save-game loader native module with React Native so JavaScript can reach it by
 * name; it provides no view managers.
 */
package com.renlelix;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RNSaveGameLoaderPackage implements ReactPackage {
	@NonNull
	@Override
	public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
		// A new module instance is created for each React context passed in, while the worker pool
		// stays shared across instances.
		List<NativeModule> modules = new ArrayList<>();
		modules.add(new RNSaveGameLoaderModule(reactContext));
		return modules;
	}

	@NonNull
	@Override
	public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
		return Collections.emptyList();
	}
}
