package app.classroom

import androidx.lifecycle.MutableLiveData
import app.collections.EmptyList

class ExtrasLiveData<T> : MutableLiveData<T> {
    val extras = HashMap<String, Any>()

    constructor() : super()

    @Suppress("UNCHECKED_CAST")
    constructor(i: Int) : super(EmptyList as T)
}
