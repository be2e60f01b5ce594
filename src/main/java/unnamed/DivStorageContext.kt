/*
 * Groups what parsing stored cards needs: the storage, the card id, histogram tools, a parsing
 * environment and a shared template cache.
 */
package unnamed

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.storage.DivStorage
import com.yandex.div.storage.histogram.HistogramRecorder
import com.yandex.div.storage.templates.DivParsingHistogramProxy
import com.yandex.div.storage.templates.createEmptyEnv
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider

@Suppress("LongParameterList")
class DivStorageContext(
    val divStorage: DivStorage,
    logger: ParsingErrorLogger,
    val cardId: String?,
    val histogramRecorder: HistogramRecorder,
    val parsingHistogramProxy: Provider<DivParsingHistogramProxy>
) {
    /**
     * Built once from the logger, which is not kept as a property.
     */
    val parsingEnvironment: DivParsingEnvironment = createEmptyEnv(logger)
    /**
     * A concurrent map lets several threads share the cache; null keys or values throw.
     */
    val templatesCache = ConcurrentHashMap<Any, Any>()
}
