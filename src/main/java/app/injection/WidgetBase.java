/*
 * Gathers the injector interfaces for tip, poll and other custom views together with Hilt's view
 * component types.
 */
package app.injection;

import app.ui.animation.PollViewRegistry;
import app.ui.widgets.OnActionCallback;
import app.ui.widgets.TipBinder;

import dagger.hilt.internal.GeneratedComponent;



import tables.ComponentInjector;

public abstract class WidgetBase implements OnActionCallback, PollViewRegistry, TipBinder,
        ComponentInjector, GeneratedComponent, dagger.hilt.android.components.ViewComponent {
}
