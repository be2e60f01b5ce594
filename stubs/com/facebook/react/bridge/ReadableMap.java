// Stand-in for React Native's bridge (host program, not rebuilt): a map as JavaScript receives it.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
	HashMap<String, Object> toHashMap();
}
