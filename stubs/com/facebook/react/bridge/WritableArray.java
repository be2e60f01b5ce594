// Stand-in for React Native's bridge (host program, not rebuilt): an array a module fills for JavaScript.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
	void pushString(String value);

	void pushMap(ReadableMap map);
}
