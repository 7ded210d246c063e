package app.ui.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brilaro.student.ui.view.PollView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for poll views. Construction registers the view, cast to PollView, with the object returned
 * by generatedComponent(), so every subclass must itself be a PollView.
 */
public abstract class PollViewBase extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean initialized;

    public PollViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inject dependencies only once
        if (!initialized) {
            initialized = true;
            PollViewRegistry presenter = (PollViewRegistry) generatedComponent();
            presenter.registerPollView((PollView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily on first call and reused afterwards.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
