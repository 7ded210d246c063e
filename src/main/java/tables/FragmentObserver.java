package tables;

import androidx.lifecycle.k0_2;
import androidx.datastore.preferences.protobuf.a1_2;

import com.brilaro.student.screens.tables.TablesFragment;

/**
 * On every emitted value, runs a1_2.n(fragment).o(). The value itself is only checked for null.
 */
public final class FragmentObserver implements k0_2 {
    public final TablesFragment fragment;

    public FragmentObserver(TablesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.k0_2
    public final void a(Object obj) {
        pm.j_2 unit = (pm.j_2) obj;
        Object[] propertyDelegates = TablesFragment.propertyDelegates;
        TablesFragment tablesFragment = this.fragment;
        dn.m_2.f(tablesFragment, "this$0");
        dn.m_2.f(unit, "it");
        a1_2.n(tablesFragment).o();
    }
}
