package app.injection;

import components.GeneratedComponent;

import uiview.PollViewInjector;

import views.ExtraViewInjector;
import views.TipViewInjector;

import widgets.WidgetViewInjector;

/**
 * Combines the view injector interfaces that ViewInjector implements.
 */
public abstract class WidgetBase implements WidgetViewInjector, PollViewInjector, TipViewInjector,
        ExtraViewInjector,  GeneratedComponent {
}
