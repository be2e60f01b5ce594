package unnamed

import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import com.yandex.div2.DivTabs

class TabsInputProvider(
    private val tabs: List<DivTabs.Item>,
    private val mode: Int
) :
    BaseDivTabbedCardUi.Input {

    /**
     * The list is returned unchanged in every mode. A non-zero mode only adds the static read.
     */
    override fun getTabs(): List<DivTabs.Item> {
        if (mode != 0) {
            // Reads the binder's static title style; the value is not used.
            DivTabsBinder.k
        }
        return tabs
    }
}
