/*
 * Loads a class by its fully qualified name, builds it through its no-argument constructor and
 * returns it as a ModuleRegistrar. Every failure becomes an unchecked exception. A missing class
 * raises IllegalArgumentException. Any reflective construction failure, or an object of the wrong
 * type, raises RuntimeException.
 */
package app.glide;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    public static ModuleRegistrar loadModule(String name) {
        Class<?> clazz;
        try {
            clazz = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        // Set to null only so the compiler accepts its use after the catches. Each catch calls
        // throwInstantiationError, which always throws, so the instanceof check below only sees a
        // constructed object.
        Object module = null;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }

        if (!(module instanceof ModuleRegistrar)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (ModuleRegistrar) module;
    }

    /**
     * Declared void but never returns normally, so callers need no return after it.
     */
    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
