/*
 * Wraps one stored object as a javax.inject Provider, and each get call returns that same
 * argument.
 */
package unnamed

import android.view.ViewGroup
import com.yandex.android.beacon.SendBeaconConfiguration
import com.yandex.div.histogram.DivParsingHistogramReporter
import com.yandex.div.histogram.HistogramConfiguration
import javax.inject.Provider

// Supplies a fixed dependency, typed by index.
internal class ContextArgumentProvider(val argument: Any?, val index: Int) : Provider<Any> {
    /**
     * Indexes 0-2 pick one configuration or reporter type, and any other index means ViewGroup; a
     * mismatched argument throws only when get is called.
     */
    override fun get(): Any = when (index) {
        0 -> (argument as HistogramConfiguration)
        1 -> (argument as SendBeaconConfiguration)
        2 -> (argument as DivParsingHistogramReporter)
        else -> (argument as ViewGroup)
    }
}
