/*
 * Binds a TablesFragment to a stream of Unit events so that each event moves the fragment's
 * navigation back by one destination.
 */
package tables;

import androidx.lifecycle.Observer;

import com.brilaro.student.screens.tables.TablesFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

/**
 * On every emitted value, runs NavHostFragment.findNavController(fragment).navigateUp(). The value itself is only checked for null.
 */
public final class FragmentObserver implements Observer {
    public final TablesFragment fragment;

    public FragmentObserver(TablesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        // The cast means a non-Unit value fails with ClassCastException before any navigation
        // happens.
        Unit unit = (Unit) obj;
        Object[] propertyDelegates = TablesFragment.propertyDelegates;
        TablesFragment tablesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(tablesFragment, "this$0");
        Intrinsics.checkNotNullParameter(unit, "it");
        // findNavController throws if the fragment is not hosted inside a navigation graph.
        NavHostFragment.findNavController(tablesFragment).navigateUp();
    }
}
