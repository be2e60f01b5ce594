@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * What Koin's viewModel DSL does for each view model bean: registers the definition on the module
 * and marks the bean as a view model.
 */
object ModuleDefinitionHelper {
    fun addDefinition(module: Module, definition: BeanDefinition<*>, viewModel: BeanDefinition<*>) {
        // Both calls reach Koin-internal members allowed by the file's suppressions, so a Koin
        // upgrade can break them.
        module.definitions.addDefinition(definition)
        viewModel.setIsViewModel()
    }
}
