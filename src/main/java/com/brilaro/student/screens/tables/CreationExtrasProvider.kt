/*
 * Gives the creation extras used to build a view model. The owner is resolved from the lazy value
 * on each call, and its default extras are used when it offers them.
 */
package com.brilaro.student.screens.tables

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val result = owner.value
        return if (result is HasDefaultViewModelProviderFactory) {
            result.defaultViewModelCreationExtras
        }
        else {
            // An owner without default factory support gets no extras at all.
            CreationExtras.Empty
        }
    }
}
