/*
 * Builds view models from a fixed list of class-to-lambda pairs given at construction. Only
 * initializers whose class matches the requested one are called, and they receive the creation
 * extras.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * General purpose [ViewModelProvider.Factory] that can construct
 * instances of any [ViewModel] based on the provided [initializers].
 *
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: T? = null
        // The loop does not stop at the first match, so if two initializers name the same class,
        // the later one's instance is returned.
        for (initializer in initializers) {
            // Matching uses exact class equality, so an initializer registered for a parent class
            // is not used for a subclass.
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // If no initializer matched, the call throws instead of returning null.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
