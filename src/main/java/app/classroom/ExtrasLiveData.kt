/*
 * MutableLiveData plus a string-keyed extras map; the Int constructor starts it holding an empty
 * list.
 */
package app.classroom

import androidx.lifecycle.MutableLiveData

class ExtrasLiveData<T> : MutableLiveData<T> {
    val extras = HashMap<String, Any>()

    constructor() : super()

    @Suppress("UNCHECKED_CAST")
    constructor(i: Int) : super(emptyList<Any?>() as T)
}
