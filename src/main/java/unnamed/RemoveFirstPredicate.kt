package unnamed

/** Predicate that returns false only for the first element equal to [value]. */
class RemoveFirstPredicate(
    val removed: kotlin.jvm.internal.Ref.BooleanRef,
    val value: Any?
) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        // The shared flag ensures only the first equal element is dropped; later duplicates return
        // true.
        if (!removed.element && it == value) {
            removed.element = true
            return false
        }
        return true
    }
}
