package app.conference.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.conference.ConferenceFragment;

/**
 * Base for ConferenceFragment that wires up the component context and runs injection once.
 */
public abstract class ConferenceFragmentBase extends Fragment implements zl.b_2 {
    public wl.i_2.a_2 componentContext;
    public boolean contextInjected;
    public volatile wl.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    /**
     * Double-checked lazy creation; componentManager is volatile so another thread never sees a
     * half-built manager.
     */
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new wl.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    public ConferenceFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Passes the layout id to Fragment; both constructors have to set the lock and flag because
     * the field has no initializer.
     */
    public ConferenceFragmentBase(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * This path must set M itself, and it rejects re-attaching to a different activity.
     */
    @Override
    public final void F(Activity activity) {
        this.M = true;
        wl.i_2.a_2 componentContextWrapper = this.componentContext;
        o5.b_2.c(componentContextWrapper == null || wl.f_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag keeps injection to a single run across F and G; the cast only works on a
        // ConferenceFragment.
        if (!this.injected) {
            this.injected = true;
            ((ConferenceFragmentInjector) c()).injectConferenceFragment((ConferenceFragment) this);
        }
    }

    /**
     * super.G runs first so super.r() is available before it is wrapped.
     */
    @Override
    public final void G(Context context) {
        super.G(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ConferenceFragmentInjector) c()).injectConferenceFragment((ConferenceFragment) this);
        }
    }

    /**
     * Inflation uses a clone bound to the wrapped context, so views see this fragment's component.
     */
    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.M(bundle);
        return onGetLayoutInflater.cloneInContext(new wl.i_2.a_2(onGetLayoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.m1_2.b_2 d() {
        return vl.a_2.a(this, super.d());
    }

    /**
     * The wrapper is created once and keeps the first context.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.r();
            this.componentContext = new wl.i_2.a_2(context, this);
            this.contextInjected = tl.a_2.a(super.r());
        }
    }

    /**
     * Returns null only when there is no base context and it was never marked injected.
     */
    @Override
    public final Context r() {
        if (super.r() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
