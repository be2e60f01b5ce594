// Stand-in for React Native's bridge (host program, not rebuilt): maps and arrays held in plain Java collections.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;

public final class Arguments {
	private Arguments() {
	}

	public static WritableMap createMap() {
		return new JavaMap();
	}

	public static WritableArray createArray() {
		return new JavaArray();
	}

	private static final class JavaMap extends HashMap<String, Object> implements WritableMap {
		@Override
		public void putString(String key, String value) {
			put(key, value);
		}

		@Override
		public HashMap<String, Object> toHashMap() {
			return new HashMap<>(this);
		}
	}

	private static final class JavaArray extends ArrayList<Object> implements WritableArray {
		@Override
		public void pushString(String value) {
			add(value);
		}

		@Override
		public void pushMap(ReadableMap map) {
			add(map == null ? null : map.toHashMap());
		}

		@Override
		public ArrayList<Object> toArrayList() {
			return new ArrayList<>(this);
		}
	}
}
