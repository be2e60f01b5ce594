/*
 * Wraps another window-layout callback and forwards a change only when it differs from the layout
 * last seen for that activity. The lock makes the compare-and-store step atomic, while the
 * forwarding call runs after the lock is released. The cache is a WeakHashMap, so an activity that
 * is garbage collected drops out of it.
 */
package unnamed

import android.app.Activity

import androidx.window.layout.ExtensionInterfaceCompat.ExtensionCallbackInterface
import androidx.window.layout.WindowLayoutInfo

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

internal class WindowLayoutCallbackAdapter constructor(private val callbackInterface: ExtensionCallbackInterface) :
    ExtensionCallbackInterface  {
    private val lock: ReentrantLock =
        ReentrantLock()
    private val layoutCache: WeakHashMap<Activity, WindowLayoutInfo> =
        WeakHashMap()
    override fun onWindowLayoutChanged(activity: Activity, newLayout: WindowLayoutInfo) {
        lock.withLock {
            // An equal layout reported again returns here, so the wrapped callback sees each
            // distinct layout once per change.
            if (newLayout == layoutCache.get(activity)) {
                return
            }
            layoutCache.put(activity, newLayout)
        }
        callbackInterface.onWindowLayoutChanged(activity, newLayout)
    }
}
