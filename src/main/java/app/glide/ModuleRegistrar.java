/*
 * Declares the two callbacks an object returned by GlideModuleLoader must provide.
 */
package app.glide;

@Deprecated
public interface ModuleRegistrar {
    void registerModules();
    void onRegistered();
}
