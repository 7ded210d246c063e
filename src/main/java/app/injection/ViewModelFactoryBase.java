package app.injection;

import components.GeneratedComponent;

import viewmodels.ViewModelProviders;

/**
 * A marker base that only combines the view model entry point and component interfaces.
 */
public abstract class ViewModelFactoryBase implements ViewModelProviders.EntryPoint, GeneratedComponent {

}
