/*
 * On each lifecycle event the owner takes the event's target state. Only when the owner has a root
 * is that state copied to every entry, each followed by its updateState call. With no root,
 * entries keep their previous state.
 */
package ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Passes lifecycle state changes on to the owner and its entries.
public final class StateChangeObserver implements LifecycleEventObserver {
    public final Owner owner;

    public StateChangeObserver(Owner  owner){
       super();
       this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Owner owner = this.owner;
        owner.lifecycleState = event.getTargetState();
        if (owner.root != null) {
            for (Entry child : owner.entries) {
                child.lifecycleState = event.getTargetState();
                child.updateState();
            }
        }
    }
}
