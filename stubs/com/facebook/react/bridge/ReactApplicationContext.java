// Stand-in for React Native's bridge (host program, not rebuilt): the app context the host gives its modules.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
	private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
	private Activity currentActivity;

	public ReactApplicationContext(Context context) {
		super(context);
	}

	public void addActivityEventListener(ActivityEventListener listener) {
		activityEventListeners.add(listener);
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	/** Called by the host when its activity comes to the front. */
	public void onHostResume(Activity activity) {
		currentActivity = activity;
	}

	/** Called by the host with each result its activity receives. */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		for (ActivityEventListener listener : activityEventListeners) {
			listener.onActivityResult(activity, requestCode, resultCode, data);
		}
	}
}
