// Stand-in for React Native's bridge (host program, not rebuilt): a module JavaScript reaches by name.
package com.facebook.react.bridge;

public interface NativeModule {
	String getName();
}
