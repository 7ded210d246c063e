/*
 * Casts whatever the wrapped provider returns to a ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.brilaro.student.screens.tables

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        val owner = provider()
        return owner as ViewModelStoreOwner
    }
}
