package app.classroom

import android.os.Handler
import android.os.Looper

class MainThreadLiveData<T> : ObserverList<T>() {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun postValue(value: T) {
        // Delivery is always deferred to the main looper, even when called from it.
        mainHandler.post {
            dispatchValue(value)
        }
    }

    /** [postValue] under the names the view models use for one-off events. */
    fun publish(value: T) = postValue(value)
    fun send(value: T) = postValue(value)

    fun dispatchValue(value: T) {
        // Iterates a copy so observers may unregister during dispatch.
        for (observer in observers.toMutableList()) {
            observer.onChanged(value)
        }
    }

    /** Hands the value to the observers now; call on the main thread. */
    fun setValue(value: T) = dispatchValue(value)
}
