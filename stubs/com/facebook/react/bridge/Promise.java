// Stand-in for React Native's bridge (host program, not rebuilt): settles a JavaScript call's promise.
package com.facebook.react.bridge;

public interface Promise {
	void resolve(Object value);

	void reject(String code, String message);

	void reject(Throwable throwable);
}
