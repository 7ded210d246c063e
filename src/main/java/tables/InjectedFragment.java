package tables;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m1_2;

import com.brilaro.student.screens.tables.TablesFragment;

/**
 * Subclasses must be TablesFragment, because both attach paths cast this and throw
 * ClassCastException otherwise.
 */
public abstract class InjectedFragment extends Fragment implements zl.b_2 {
    public boolean contextInjected;
    public wl.i_2.a_2 contextWrapper;
    public volatile wl.f_2 componentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedFragment(int i) {
        super(i);
    }

    public InjectedFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void F(Activity activity) {
        this.M = true;
        wl.i_2.a_2 componentContextWrapper = this.contextWrapper;
        o5.b_2.c(componentContextWrapper == null || wl.f_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both attach callbacks reach this point, and the flag limits inject() to the first one.
        if (!this.injected) {
            this.injected = true;
            TablesFragmentInjector injector = (TablesFragmentInjector) c();
            // The component only injects TablesFragment instances.
            TablesFragment fragment = (TablesFragment) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final m1_2.b_2 d() {
        return vl.a_2.a(this, super.d());
    }

    @Override // androidx.fragment.app.Fragment
    public final void G(Context context) {
        super.G(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            TablesFragmentInjector injector = (TablesFragmentInjector) c();
            TablesFragment fragment = (TablesFragment) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.M(bundle);
        // Inflated views get a context that wraps this fragment.
        return onGetLayoutInflater.cloneInContext(new wl.i_2.a_2(onGetLayoutInflater, this));
    }

    @Override // zl.b_2
    public final Object c() {
        // Double-checked locking. The volatile field makes the holder built under the lock visible
        // to other threads.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new wl.f_2(this);
                }
            }
        }
        return this.componentManagerHolder.c();
    }

    /**
     * The wrapper is built once, from the base context present at the first call.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new wl.i_2.a_2(super.r(), this);
            this.contextInjected = tl.a_2.a(super.r());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context r() {
        // Returns null while there is no base context, unless contextInjected was set when the
        // wrapper was built.
        if (super.r() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }
}
