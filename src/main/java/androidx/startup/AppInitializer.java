/*
 * Runs startup initializer classes listed as meta-data on the InitializationProvider manifest
 * entry, building each one's dependencies before the class itself and caching every result by
 * class. discoverAndInitialize reads the provider's meta-data and passes it to b, which collects
 * every key whose value equals the androidx_startup string and whose class extends d0.a_2, then
 * hands each collected class to doInitialize. doInitialize creates the instance through its
 * no-argument constructor, first initializes the classes its a() returns, then stores what its
 * b(Context) returns in map a. Later requests through c or initializeComponent run under lock e
 * and are answered from that map.
 */
package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import e0.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    /**
     * Shared lock for creating the singleton in getInstance and for on-demand initialization in c.
     */
    private static final Object e = new Object();
    final Context c;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-constructed instance.
     */
    private static volatile AppInitializer d;

    /**
     * Classes found in the manifest meta-data; g answers from this set only.
     */
    final Set<Class<? extends d0.a_2<?>>> b;

    /**
     * Result of each initialized class, keyed by class; a present key means that class has already
     * run, even when its stored result is null.
     */
    final Map<Class<?>, Object> a;

    AppInitializer(Context context) {
        // The application context is kept so the singleton does not hold on to a shorter-lived
        // context such as an Activity.
        this.c = context.getApplicationContext();
        b = new HashSet<>();
        a = new HashMap<>();
    }

    /**
     * Only the context of the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new AppInitializer(context);
                }
            }
        }
        return d;
    }

    void discoverAndInitialize() {
        try {
            b_2.a("Startup");
            ComponentName provider = new ComponentName(c.getPackageName(),
                    InitializationProvider.class.getName());
            // GET_META_DATA is required or metaData comes back null; a missing provider entry
            // surfaces as StartupException.
            ProviderInfo providerInfo = c.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            b(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            // Runs in finally so the section opened by b_2.a is closed even when lookup or
            // initialization throws.
            b_2.b();
        }
    }

    void b(Bundle metadata) {
        String startup = c.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                // One set shared across every root class in this pass, so a cycle is caught
                // whichever root reaches it first.
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // Values that are not strings read as null here and are skipped, as are keys
                    // whose value differs from the startup marker.
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // An unknown class name fails with ClassNotFoundException, which becomes
                        // StartupException; a loadable class that is not a d0.a_2 subtype is
                        // silently ignored.
                        Class<?> clazz = Class.forName(key);
                        if (d0.a_2.class.isAssignableFrom(clazz)) {
                            @SuppressWarnings("unchecked")
                            Class<? extends d0.a_2<?>> component =
                                    (Class<? extends d0.a_2<?>>) clazz;
                            b.add(component);
                        }
                    }
                }
                // HashSet order is unspecified, so ordering between classes comes only from the
                // dependency recursion, not from the manifest order.
                for (Class<? extends d0.a_2<?>> component : b) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    private <T> T doInitialize(
            Class<? extends d0.a_2<?>> component,
            Set<Class<?>> initializing) {
        boolean isTracingEnabled = b_2.d();
        try {
            if (isTracingEnabled) {
                b_2.a(component.getSimpleName());
            }
            // Example: A lists B and B lists A; A enters the set, B enters the set, B's dependency
            // A is already present, so this throws.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!a.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; reflection failures, cycle errors from
                    // nested calls and exceptions from the initializer all end up wrapped in
                    // StartupException by the catch below.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    d0.a_2<?> initializer = (d0.a_2<?>) instance;
                    List<Class<? extends d0.a_2<?>>> dependencies = initializer.a();

                    if (!dependencies.isEmpty()) {
                        for (Class<? extends d0.a_2<?>> clazz : dependencies) {
                            // Dependencies already cached are not instantiated again, so a class
                            // shared by several initializers runs once.
                            if (!a.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }

                    result = initializer.b(c);
                    // Removed only after success; on failure the class stays in the set, but the
                    // exception unwinds the whole pass that owns the set.
                    initializing.remove(component);
                    a.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = a.get(component);
            }
            @SuppressWarnings("unchecked")
            T typedResult = (T) result;
            return typedResult;
        } finally {
            b_2.b();
        }
    }

    <T> T c(Class<? extends d0.a_2<?>> component) {
        synchronized (e) {
            Object result = a.get(component);
            // A cached null result falls through to doInitialize, which finds the key in the map
            // and returns the same null without rerunning.
            if (result == null) {
                result = doInitialize(component, new HashSet<Class<?>>());
            }
            @SuppressWarnings("unchecked")
            T typedResult = (T) result;
            return typedResult;
        }
    }

    /**
     * Typed entry point; the generic bound ties the return type to the initializer's type
     * argument.
     */
    public <T> T initializeComponent(Class<? extends d0.a_2<T>> component) {
        return c(component);
    }

    /**
     * True only for manifest-listed classes, not for classes reached just as dependencies or
     * requested through c.
     */
    public boolean g(Class<? extends d0.a_2<?>> component) {
        return b.contains(component);
    }
}
