/*
 * One-argument callback whose action is chosen by id, with viewModel and position reinterpreted in
 * each case. The cases store a Placeable into an array, insert a collection into a list, record a
 * min-to-max range group, update an InfoViewModel, or call an Int function.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import com.dalsario.allmelo.ui.fragments.info.InfoViewModel

// id: 0, 1, 2, 3, 4
class InfoTextConsumer(
    val viewModel: Any, val position: Int, val id: Int
) : (Any) -> Any? {

    /**
     * This constructor swaps the argument order and fixes id 1, so viewModel holds the collection
     * to insert.
     */
    constructor(position: Int, collection: Collection<*>) : this(collection, position, 1)

    override fun invoke(dataString: Any): Any? {
        when (id) {
            // The Placeable goes to index position + 1: position 0 writes index 1 and leaves index
            // 0 alone.
            0 -> {
                (viewModel as Array<Placeable>)[position + 1] = dataString as Placeable
            }

            1 -> {
                val iterable: MutableList<Any> = dataString as MutableList<Any>
                // Only this case returns addAll's Boolean; every other case returns Unit.
                // Inserting [x, y] at position 2 into [a, b, c] gives [a, b, x, y, c].
                return iterable.addAll(position, viewModel as Collection<Any>)
            }

            2 -> {
                val iterable = dataString as List<Int>
                // An empty list makes min throw NoSuchElementException. For [5, 2, 9] the stored
                // range is 2..9, together with the list itself.
                val min = iterable.min()
                val max = iterable.max()
                val groups: List<MutableList<IndexRangeGroup<List<Int>>>> =
                    viewModel as List<MutableList<IndexRangeGroup<List<Int>>>>
                groups[position].add(IndexRangeGroup(IntRange(min, max), iterable))
            }

            3 -> {
                this@InfoTextConsumer.run {
                    (viewModel as InfoViewModel).run {
                        infoData.value = dataString as String
                        // titleIds is indexed by position, so position must lie within its bounds.
                        setTitle(titleIds[position])
                    }
                }
            }

            else -> {
                (viewModel as Function1<Int, Unit>).run {
                    // Every id outside 0 to 3 ends here and passes position to viewModel.
                    invoke(position)
                }
            }
        }
        return Unit
    }
}
