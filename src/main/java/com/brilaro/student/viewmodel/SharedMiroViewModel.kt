/*
 * Forwards each value from the injected state's belraTraFlow into the public mutableMiro LiveData,
 * collecting in viewModelScope so that collection stops when the ViewModel is cleared.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.doc.repository.BelraTraState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import sharing.SharedMiroData

class SharedMiroViewModel(
    private val belraTraRepository: BelraTraState
) : ViewModel() {
    val mutableMiro = MutableLiveData<SharedMiroData>()

    init {
        viewModelScope.launch {
            belraTraRepository.belraTraFlow.collect {
                mutableMiro.value = it
            }
        }
    }
}
