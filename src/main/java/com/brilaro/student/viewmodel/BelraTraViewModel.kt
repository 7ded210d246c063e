/*
 * Copies every value emitted by the repository's docStateFlow into the public mutableDoc LiveData,
 * including null, so UI observers read the document through a lifecycle-aware holder.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.doc.repository.BelraTraRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import sharing.BelraTraData

class BelraTraViewModel(
    private val belraTraRepository: BelraTraRepository
) : ViewModel() {
    val mutableDoc = MutableLiveData<BelraTraData?>()

    init {
        // Runs in viewModelScope, so collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            belraTraRepository.docStateFlow.collect {
                mutableDoc.value = it
            }
        }
    }
}
