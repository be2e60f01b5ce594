// Stand-in for React Native's bridge (host program, not rebuilt): a native view type offered to JavaScript.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
