package app.ui.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brilaro.student.ui.view.PollView;

/**
 * Base for poll views. Construction registers the view, cast to PollView, with the object returned
 * by c(), so every subclass must itself be a PollView.
 */
public abstract class PollViewBase extends FrameLayout implements zl.b_2 {
    public wl.i_2 componentManager;
    public boolean initialized;

    public PollViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inject dependencies only once
        if (!initialized) {
            initialized = true;
            PollViewRegistry presenter = (PollViewRegistry) c();
            presenter.registerPollView((PollView) this);
        }
    }

    @Override
    public final Object c() {
        // The component manager is created lazily on first call and reused afterwards.
        if (componentManager == null) {
            componentManager = new wl.i_2(this);
        }
        return componentManager.c();
    }
}
