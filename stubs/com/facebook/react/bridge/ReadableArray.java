// Stand-in for React Native's bridge (host program, not rebuilt): an array as JavaScript receives it.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
	ArrayList<Object> toArrayList();
}
