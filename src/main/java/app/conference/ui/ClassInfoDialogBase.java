package app.conference.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for ClassInfoDialog that wires up the component context and runs injection once.
 */
public abstract class ClassInfoDialogBase extends i1.m_2 implements zl.b_2 {
    public wl.i_2.a_2 componentContext;
    public boolean contextInjected;
    public volatile wl.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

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

    public ClassInfoDialogBase() {
        super(com.brilaro.students.R.layout.dialog_class_info);
    }

    /**
     * This path must set M itself, and it rejects re-attaching to a different activity once the
     * context is wrapped.
     */
    @Override
    public final void F(Activity activity) {
        this.M = true;
        wl.i_2.a_2 componentContextWrapper = this.componentContext;
        o5.b_2.c(componentContextWrapper == null || wl.f_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag makes sure injection happens only once, whichever of F or G runs
        // first.
        if (!this.injected) {
            this.injected = true;
            ClassInfoDialogInjector injector = (ClassInfoDialogInjector) c();
            // only a ClassInfoDialog may use this base
            ClassInfoDialog dialog = (ClassInfoDialog) this;
            injector.injectClassInfoDialog();
        }
    }

    /**
     * super.G runs first so super.r() has a context before it gets wrapped.
     */
    @Override
    public final void G(Context context) {
        super.G(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ClassInfoDialogInjector injector = (ClassInfoDialogInjector) c();
            // only a ClassInfoDialog may use this base
            ClassInfoDialog dialog = (ClassInfoDialog) this;
            injector.injectClassInfoDialog();
        }
    }

    /**
     * Inflation goes through a clone bound to the wrapped context, so inflated views see this
     * fragment's component.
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
     * The wrapper is built only once; later calls keep the first context.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.r();
            this.componentContext = new wl.i_2.a_2(context, this);
            this.contextInjected = tl.a_2.a(super.r());
        }
    }

    /**
     * Returns null only when there is no base context and it was never marked injected; otherwise
     * it returns the wrapper.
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
