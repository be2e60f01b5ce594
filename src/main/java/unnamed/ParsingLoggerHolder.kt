package unnamed

import com.yandex.div.json.ParsingErrorLogger

/**
 * Keeps a parsing error logger with insertion-ordered entries and a collected set.
 */
class ParsingLoggerHolder(
    val logger: ParsingErrorLogger
) {
    val entries = LinkedHashMap<Any?, Any?>()
    val collected = LinkedHashSet<Any?>()

    // The same set as [collected], exposed under a second name.
    val collectedView = collected

    /**
     * Initialized on first access only.
     */
    val lazyValue = lazy(IndexedLazyInitializer(this, 3))
}
