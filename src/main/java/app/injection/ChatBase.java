/*
 * Lists the interfaces the app-level component implements: the application injector,
 * DialogConfigurator, and Hilt's entry points for fragment context handling, the activity-retained
 * component builder and the service component builder.
 */
package app.injection;

import app.debugui.DialogConfigurator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ChatBase implements AppInjectorBase, DialogConfigurator, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
