package app.injection;

import appentry.AppEntryPoints;

import components.GeneratedComponent;

import managers.RetainedComponents;
import managers.ServiceComponents;

import usecases.AppEntryPoint;

/**
 * Combines the app-level injector and builder entry points.
 */
public abstract class ChatBase implements AppInjectorBase, AppEntryPoint, AppEntryPoints.SingletonEntryPoint,
        RetainedComponents.BuilderEntryPoint, ServiceComponents.BuilderEntryPoint, GeneratedComponent {
}
