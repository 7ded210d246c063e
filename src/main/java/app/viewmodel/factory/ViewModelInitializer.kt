package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Represents an initializer mapping used by an [InitializerViewModelFactory]
 * to create a [ViewModel] of the given class.
 *
 * @param viewModelClass the [Class] of the [ViewModel] this initializer will create
 * @param initializer the method that will actually create an instance of the [viewModelClass]
 */
class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (extra: CreationExtras) -> T,
)
