/*
 * Holds observers for subclasses to notify, and ties each registration to its owner's lifecycle.
 * observe adds the observer and attaches a remover that, once the owner reaches DESTROYED, drops
 * the observer from the list and detaches itself.
 */
package app.classroom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.LinkedList

open class ObserverList<T> {

    val observers = LinkedList<Observer<T>>()

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observers.add(observer)
        lifecycleOwner.lifecycle.addObserver(LifecycleObserverRemover(observer))
    }

    // Drops the observer once its owner is destroyed
    inner class LifecycleObserverRemover(private var observer: Observer<T>?) :
        LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                // Removes only the first matching entry; an observer registered twice has one
                // remover per registration.
                observers.remove(observer)
                observer = null
                source.lifecycle.removeObserver(this)
            }
        }
    }
}
