/*
 * Serves three roles around one Context. As a result callback it calls BitmapShareHelper.share
 * when a flag allows it, on success or on a zzaz failure. buildDependencies wires a provider graph
 * into a new AdDependencies, and get builds a new FlagsRegistry. Both buildDependencies and get
 * need context set, so the DEFAULT instance, created with no context, can't use them.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzaz;

import java.util.HashMap;

public final class ComponentFactory implements ResultCallback, Supplier {
    public static final ComponentFactory DEFAULT = new ComponentFactory();
    public Context context;

    @Override // unnamed.ResultCallback
    public void onSuccess(Object obj) {
        LoadResult loadResult = (LoadResult) obj;
        // Shares only while the ON_RESULT flag reads true; the result object itself is not
        // consulted.
        if (((Boolean) Flags.ON_RESULT.get()).booleanValue()) {
            BitmapShareHelper.share(this.context);
        }
    }

    @Override // unnamed.ResultCallback
    public void onFailure(Throwable th) {
        // Needs both the ON_ERROR flag and a zzaz failure; any other Throwable is ignored.
        if (((Boolean) Flags.ON_ERROR.get()).booleanValue() && (th instanceof zzaz)) {
            BitmapShareHelper.share(this.context);
        }
    }

    public ComponentFactory(Context context) {
        this.context = context;
    }

    /**
     * Each step reads fields set by earlier steps, for example observerCollection uses
     * eventHandlerFactory set just before, so reordering them would pass null providers into later
     * constructors. Throws IllegalStateException if context is null.
     */
    public AdDependencies buildDependencies() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        AdDependencies adDependencies = new AdDependencies();
        adDependencies.component = AutoMemoizeFix.discardVariance(ClockSource.clock);
        ContextHolder contextHolder = new ContextHolder(context);
        adDependencies.eventHandlerFactory = contextHolder;
        ContextProvider contextProvider = new ContextProvider(contextHolder, 2);
        adDependencies.executorTask = AutoMemoizeFix.discardVariance(new ProviderFactory(3, contextHolder, contextProvider, false));
        ContextHolder eventHandlerFactory = adDependencies.eventHandlerFactory;
        adDependencies.observerCollection = new ContextBoundProvider(eventHandlerFactory, 1);
        Provider discardVariance = AutoMemoizeFix.discardVariance(new MultiRoleHolder(eventHandlerFactory, 2));
        ContextBoundProvider observerCollection = adDependencies.observerCollection;
        // This one provider also fills the errorReporter, secondaryReporter and tertiaryReporter
        // slots below, so they all share one instance.
        Provider errorReporter2 = AutoMemoizeFix.discardVariance(new ProviderFactory(4, observerCollection, discardVariance, false));
        adDependencies.errorReporter2 = errorReporter2;
        ServiceModule serviceModule = new ServiceModule(1);
        ContextHolder contextHolder2 = adDependencies.eventHandlerFactory;
        Binding binding = new Binding(contextHolder2, errorReporter2, serviceModule, 5);
        Provider component = adDependencies.component;
        Provider executorTask = adDependencies.executorTask;
        ComponentModule componentModule = new ComponentModule(component, executorTask, binding, errorReporter2, errorReporter2);
        ModuleRegistry moduleRegistry = new ModuleRegistry(0);
        moduleRegistry.context = contextHolder2;
        moduleRegistry.executorTask = executorTask;
        moduleRegistry.errorReporter = errorReporter2;
        moduleRegistry.binding = binding;
        moduleRegistry.component = component;
        moduleRegistry.secondaryReporter = errorReporter2;
        moduleRegistry.tertiaryReporter = errorReporter2;
        Accumulator accumulator = new Accumulator(component, errorReporter2, binding, errorReporter2, 2);
        // The final reporter combines the component module, module registry and accumulator built
        // above.
        adDependencies.errorReporter = AutoMemoizeFix.discardVariance(new Binding(componentModule, moduleRegistry, accumulator, 6));
        return adDependencies;
    }

    @Override // unnamed.Supplier
    public Object get() {
        int flags = ConfigDefaults.flags;
        new GlobalsModule();
        Context context = this.context;
        new TaskScheduler(5);
        context.getApplicationContext();
        FlagsRegistry flagsRegistry = new FlagsRegistry();
        HashMap hashMap = new HashMap<>();
        HashMap hashMap2 = new HashMap<>();
        hashMap.clear();
        hashMap2.clear();
        return flagsRegistry;
    }

    public ComponentFactory() {
    }
}
