package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.chat.ChatFragment;

/**
 * Hilt-style base fragment that wraps the context and injects exactly once. The cast to
 * ChatFragment means only ChatFragment may extend it.
 */
public abstract class InjectableFragment extends Fragment implements zl.b_2 {
    public wl.i_2.a_2 componentContext;
    public volatile wl.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public boolean injected = false;

    public InjectableFragment() {}

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void F(Activity activity) {
        M = true;
        wl.i_2.a_2 contextWrapper = this.componentContext;
        // Reattaching to a different activity is rejected, because the wrapped context and
        // component would be stale.
        o5.b_2.c(contextWrapper == null || wl.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag makes sure the two attach paths together inject only once.
        if (!this.injected) {
            this.injected = true;
            ((ChatFragmentInjector) c()).inject((ChatFragment) this);
        }
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChatFragmentInjector) c()).inject((ChatFragment) this);
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking on the volatile field, so the component manager is created once
        // even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new wl.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final androidx.lifecycle.m1_2.b_2 d() {
        return vl.a_2.a(this, super.d());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new wl.i_2.a_2(super.r(), this);
            this.hasHiltContext = tl.a_2.a(super.r());
        }
    }

    @Override
    public final Context r() {
        // Before attach, with no Hilt context, this returns null like a plain fragment.
        if (super.r() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.M(bundle);
        // Inflation goes through the component-aware wrapper, so inflated views can be injected
        // too.
        return onGetLayoutInflater.cloneInContext(new wl.i_2.a_2(onGetLayoutInflater, this));
    }
}
