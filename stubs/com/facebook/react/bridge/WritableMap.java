// Stand-in for React Native's bridge (host program, not rebuilt): a map a module fills for JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
	void putString(String key, String value);
}
