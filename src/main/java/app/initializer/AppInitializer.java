/*
 * Runs component initializers once per process. getInstance hands out one shared instance bound to
 * the application context, discoverAndInitialize collects the Initializer classes named in the
 * metadata, and doInitialize builds each one after its dependencies. Results are cached by class
 * in mInitialized, so a component reachable from several others is created only once. A per-run
 * set of in-progress classes catches dependency cycles.
 */
package app.initializer;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.brilaro.students.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tracing.ApiLevelCheck;

public final class AppInitializer {
  public static volatile AppInitializer sInstance;
  public static final Object sLock = new Object();

  public final Context mContext;
  public final HashSet<Class<? extends Initializer<?>>> mDiscovered;

  public final HashMap<Class<?>, Object> mInitialized;

  public AppInitializer(Context context) {
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  /**
   * Gets a singleton instance of {@link AppInitializer}.
   * @param context Any context; its application context is kept.
   */
  public static AppInitializer getInstance(Context context) {
    // Double-checked locking: the unsynchronized read keeps later calls cheap, and the volatile
    // field plus the second check under sLock ensure that only one instance is created when
    // threads race.
    if (sInstance == null) {
      synchronized (sLock) {
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  /**
   * Finds the {@link Initializer} classes registered in the manifest metadata and initializes
   * each of them.
   */
  @SuppressWarnings("unchecked")
  public final void discoverAndInitialize(Bundle metadata) {
    String startup = mContext.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        HashSet<Class<?>> initializing = new HashSet<>();
        Set<String> keys = metadata.keySet();
        for (String key : keys) {
          String value = metadata.getString(key, null);
          // Only keys whose value equals the startup string resource are taken. Each such key must
          // be a fully qualified class name, and one that cannot be loaded aborts discovery with a
          // StartupException.
          if (startup.equals(value)) {
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              mDiscovered.add((Class<? extends Initializer<?>>) clazz);
            }
          }
        }
        for (Class<? extends Initializer<?>> component : mDiscovered) {
          doInitialize(component, initializing);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  /**
   * Creates the given component after its dependencies; {@code initializing} holds the
   * components currently being created and is used to detect cycles.
   */
  public final Object doInitialize(Class<?> component, HashSet<Class<?>> initializing) {
    boolean tracing = ApiLevelCheck.isEnabled();
    try {
      if (tracing) {
        Trace.beginSection(component.getSimpleName());
      }
      // A class already in progress means the dependency chain led back to it. For example, if A
      // needs B and B needs A, building A adds A, building B adds B, and B asking for A lands
      // here. The exception reaches the caller's catch and is wrapped as a StartupException.
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }
      Object result;
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          Object instance = component.getDeclaredConstructor().newInstance();
          Initializer<?> initializer = (Initializer<?>) instance;

          List<Class<? extends Initializer<?>>> dependencies = initializer.
              dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              if (!mInitialized.containsKey(clazz)) {
                doInitialize(clazz, initializing);
              }
            }
          }

          result = initializer.create(mContext);
          // The class leaves the in-progress set only after create returns, and its cached result
          // sends later requests to the else branch.
          initializing.remove(component);
          mInitialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = mInitialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
