/*
 * The activity-retained scope holds the app component and lazily makes one RetainedLifecycleImpl
 * through a DoubleCheck provider. getActivityRetainedLifecycle returns that same object on every
 * call. The activity components it builds point back to this instance as their parent.
 */
package app.injection;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ViewModelComponent extends ViewModelComponentBase {
     public final ViewModelComponent self;

      public final AppComponent appComponent;

     public final Provider<ActivityRetainedLifecycle> viewModelProvider;


    public ViewModelComponent(AppComponent appComponent) {
        this.self = this;
        this.appComponent = appComponent;
        viewModelProvider = DoubleCheck.provider(new ViewModelFactoryProvider<>());
    }


    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelProvider.get();
    }

    @Override
    public final SubcomponentBuilder activityComponentBuilder() {
        return new SubcomponentBuilder(appComponent,self);
    }

    public static final class ViewModelFactoryProvider<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // The unchecked cast holds because this provider is created for
            // ActivityRetainedLifecycle, which RetainedLifecycleImpl implements.
            return (T) new RetainedLifecycleImpl();
        }
    }

}
