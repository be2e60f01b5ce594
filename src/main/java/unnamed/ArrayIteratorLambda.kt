package unnamed

/**
 * Returns an iterator over [array]: as longs for kind 0, as unsigned longs otherwise.
 */
class ArrayIteratorLambda(
    val array: LongArray,
    val kind: Int,
) : () -> Any? {

    @OptIn(ExperimentalUnsignedTypes::class)
    override operator fun invoke(): Any? {
        return when (kind) {
            // Both kinds read the same array; kind 0 yields signed values and others reinterpret
            // the bits as unsigned.
            0 -> array.iterator()
            else -> array.asULongArray().iterator()
        }
    }
}
