/*
 * One provider class standing in for many factories: the index chosen at construction selects
 * which branch of get() runs, and the three ValueProvider fields supply that branch's inputs. Each
 * branch casts the providers to the types it expects, so the wiring must match the index or get()
 * throws ClassCastException. Most branches build a new object on every call, while case 28 returns
 * whichever service a lazy provider yields. Many branches share the static ExecutorHolder.DEFAULT
 * executor, and cases 8, 12, 15, 24, 25 and 26 build through the create helpers, case 15 on the
 * ServiceFactory held as its third provider.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcar;
import com.google.android.gms.internal.ads.zzccy;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ServiceFactory implements ProviderFactory {
    /**
     * Selects the branch of get(); values 0 to 28 have their own case, and anything else, such as
     * the 29 set by the last constructor, falls to the default branch.
     */
    public final int index;
    /**
     * The role and required type of each provider depend on index; get() and the helpers cast them
     * per branch.
     */
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;

    /**
     * Arguments arrive as third, first, second, an order the other constructors do not follow, so
     * callers must match the roles the chosen index expects.
     */
    public ServiceFactory(ValueProvider third, ValueProvider first, ValueProvider second, int index) {
        this.index = index;
        this.thirdProvider = third;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public final Object get() {
        String str = null;
        Object result = null;
        switch (this.index) {
            case 0:
                {
                    Clock clock = (Clock) ((InstanceProvider) this.thirdProvider).instance;
                    zzg settings = (zzg) ((InstanceProvider) this.firstProvider).instance;
                    AdSettings adSettings = (AdSettings) ((InstanceProvider) this.secondProvider).instance;
                    // Builds a SettingsSignal from the zzg settings instance held directly by the
                    // first InstanceProvider.
                    return new SettingsSignal(settings);
                }
            case 1:
                {
                    VersionInfoParcel versionInfo = ((VersionModule) this.thirdProvider).getVersionInfo();
                    JSONObject json = (JSONObject) ((CachedProvider) this.firstProvider).get();
                    String format = (String) ((ProviderFactory) this.secondProvider).get();
                    // Compared from the literal side, so a null format gives false instead of
                    // throwing.
                    boolean equals = "native".equals(format);
                    zzt.zzc();
                    // Each call gets a fresh random UUID string as the descriptor's id.
                    return new RequestDescriptor(UUID.randomUUID().toString(), versionInfo, format, json, equals);
                }
            case 2:
                {
                    // The EventHub is read from the module's holder value, while the reporter
                    // comes through the first provider's get().
                    EventHub hub = (EventHub) ((EventHubModule) this.thirdProvider).holder.value;
                    EventReporter reporter = (EventReporter) this.firstProvider.get();
                    AdResponse response = ((ResponseModule) this.secondProvider).getResponse();
                    return new ResponseHandler(hub, reporter, response);
                }
            case 3:
                {
                    Context context = (Context) this.thirdProvider.get();
                    VersionInfoParcel versionInfo = ((VersionModule) this.firstProvider).getVersionInfo();
                    AdResponse response = ((ResponseModule) this.secondProvider).getResponse();
                    // Without extras the branch returns null; with extras it returns a
                    // ResponseSignal whose last argument is the source id, or null when the
                    // response has no source.
                    zzccy extras = response.extras;
                    if (extras != null) {
                        ResponseSource source = response.source;
                        if (source != null) {
                            str = source.id;
                            result = str;
                        }
                        result = new ResponseSignal(context, versionInfo, extras, str);
                    }
                    return result;
                }
            case 4:
                {
                    Set listeners = ((ListenerModule) this.thirdProvider).listenersProvider.get();
                    // Listeners from ListenerModule are wrapped in a ListenerSet, while those from
                    // the first provider are passed as a plain set next to it.
                    ListenerSet listenerSet = new ListenerSet(listeners);
                    Set extraListeners = ((SetProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    ScheduledExecutorService scheduler = (ScheduledExecutorService) this.secondProvider.get();
                    return new ListenerDispatcher(listenerSet, extraListeners, executor, scheduler);
                }
            case 5:
                {
                    Set listeners = ((SetProvider) this.thirdProvider).get();
                    AdResponse response = ((ResponseModule) this.firstProvider).getResponse();
                    ResponseInfo info = ((ResponseModule) this.secondProvider).getInfo();
                    // Response and info both come from ResponseModule providers, the first and
                    // second respectively.
                    return new ResponseListenerSet(listeners, response, info);
                }
            case 6:
                {
                    Context context = (Context) this.thirdProvider.get();
                    Set listeners = ((SetProvider) this.firstProvider).get();
                    AdResponse response = ((ResponseModule) this.secondProvider).getResponse();
                    return new ContextListenerSet(context, listeners, response);
                }
            case 7:
                {
                    ViewState viewState = ((ViewModule) this.thirdProvider).getViewState();
                    ViewTracker tracker = (ViewTracker) ((TrackerModule) this.firstProvider).trackerProvider.get();
                    Checks.checkNotNull(tracker);
                    // Two executors reach ViewMonitor: the one supplied by the second provider and
                    // the shared background executor.
                    Executor executor = (Executor) this.secondProvider.get();
                    BackgroundExecutor background = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(background);
                    return new ViewMonitor(viewState, tracker, executor, background);
                }
            case 8:
                return createSignalsProvider();
            case 9:
                {
                    int code = ((ServerInfoModule) this.secondProvider).getConfig().format.code;
                    if (code == 0) {
                        throw null;
                    }
                    // Picks one of two FormatModule factories by the configured format code: code
                    // 1 becomes 0 after the decrement and uses the third provider, while code 2
                    // becomes 1 and uses the first, as does every other nonzero code.
                    return --code != 0 ? ((FormatModule) this.firstProvider).create() : ((FormatModule) this.thirdProvider).create();
                }
            case 10:
                {
                    String identifier = ((zzcar) ((AdRequestModule) this.thirdProvider).state.requestParcel).t;
                    Checks.checkNotNull(identifier);
                    Context context = ((ContextModule) this.firstProvider).getContext();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    Map map = ((MapProvider) this.secondProvider).get();
                    FlagKey flag = Flags.CLEARCUT_LOGGING;
                    Set set;
                    // The flag is read and unboxed from zzba.zzc().a on every get() call, so the
                    // choice between a reporter and an empty set is made each time.
                    if ((Boolean) zzba.zzc().a(flag)) {
                        ContextBinding binding = new ContextBinding(context, 3);
                        ClearcutLogger logger = new ClearcutLogger(binding);
                        // The enabled check and the identifier edit run while holding the new
                        // logger's monitor; ensureMutable is called before the message is cast and
                        // modified.
                        synchronized (logger) {
                            if (logger.enabled) {
                                try {
                                    MessageBuilder builder = logger.builder;
                                    builder.ensureMutable();
                                    ((LogMessage) builder.message).setIdentifier(identifier);
                                } catch (NullPointerException e) {
                                    // A NullPointerException while setting the identifier is
                                    // reported through zzt.zzh().d and does not stop the reporter
                                    // from being built.
                                    zzt.zzh().d("AdMobClearcutLogger.modify", e);
                                }
                            }
                        }
                        ClearcutReporter reporter = new ClearcutReporter(logger, map);
                        // The result is an immutable singleton set holding one ReporterListener on
                        // the shared background executor; with the flag off an immutable empty set
                        // is returned.
                        set = Collections.singleton(new ReporterListener(reporter, executor));
                    } else {
                        set = Collections.EMPTY_SET;
                    }
                    Checks.checkNotNull(set);
                    return set;
                }
            case 11:
                {
                    Context context = ((ContextModule) this.thirdProvider).getContext();
                    WeakReference activityRef = ((ActivityModule) this.firstProvider).state.activityRef;
                    // Only a weak reference to the activity is passed on, so the signal does not
                    // by itself keep the activity reachable.
                    Checks.checkNotNull(activityRef);
                    StateSnapshot snapshot = (StateSnapshot) ((CachedProvider) this.secondProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    return new ActivitySignal(context, activityRef, snapshot, executor);
                }
            case 12:
                return createViewProvider();
            case 13:
                {
                    ContextSourceModule module = (ContextSourceModule) this.thirdProvider;
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    Context context = module.contextModule.getContext();
                    // Cases 13 to 23 share one shape: a signal or task is wrapped in a TimedSignal
                    // together with a clock, the background executor, an event reporter and a
                    // timeout.
                    ContextSignal signal = new ContextSignal(executor, context, 2);
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    // SignalTimeouts values are cast to Long and unboxed, so a null value throws
                    // NullPointerException here.
                    long timeout = (Long) SignalTimeouts.CONTEXT_SIGNAL.getValue();
                    return new TimedSignal(signal, timeout, clock, executor, reporter);
                }
            case 14:
                {
                    Context context = ((ContextSourceModule) this.thirdProvider).contextModule.getContext();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    // Uses the ContextSignal constructor that takes the context first, unlike case
                    // 13.
                    ContextSignal signal = new ContextSignal(context, executor, 6);
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    // Passes Integer.MAX_VALUE instead of a SignalTimeouts value, as cases 16, 18
                    // and 21 also do.
                    return new TimedSignal(signal, 2147483647L, clock, executor, reporter);
                }
            case 15:
                {
                    // The third provider must itself be a ServiceFactory; its createTokenService
                    // reads that instance's own providers, not this one's.
                    SignalTask task = ((ServiceFactory) this.thirdProvider).createTokenService();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    long timeout = (Long) SignalTimeouts.IDENTIFIER_SIGNAL.getValue();
                    return new TimedSignal(task, timeout, clock, executor, reporter);
                }
            case 16:
                {
                    Context context = ((ContextModule) ((ContextTaskModule) this.thirdProvider).contextModule).getContext();
                    // The ContextTask is built here from the context of the ContextModule nested
                    // in the third provider.
                    ContextTask task = new ContextTask(context, 0);
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    return new TimedSignal(task, 2147483647L, clock, executor, reporter);
                }
            case 17:
                {
                    GeneratedSignal signal = ((GeneratedSignalProvider) this.thirdProvider).get();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    long timeout = (Long) SignalTimeouts.GENERATED_SIGNAL.getValue();
                    return new TimedSignal(signal, timeout, clock, executor, reporter);
                }
            case 18:
                {
                    GeneratedSignal signal = ((UntimedSignalProvider) this.thirdProvider).get();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    return new TimedSignal(signal, 2147483647L, clock, executor, reporter);
                }
            case 19:
                {
                    ContextSignal signal = ((ContextSignalProvider) this.thirdProvider).get();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    long timeout = (Long) SignalTimeouts.PROVIDED_CONTEXT_SIGNAL.getValue();
                    return new TimedSignal(signal, timeout, clock, executor, reporter);
                }
            case 20:
                {
                    GeneratedSignal signal = ((ExtraSignalProvider) this.thirdProvider).get();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    long timeout = (Long) SignalTimeouts.EXTRA_GENERATED_SIGNAL.getValue();
                    return new TimedSignal(signal, timeout, clock, executor, reporter);
                }
            case 21:
                {
                    ScheduledSignalTask task = ((ScheduledSignalProvider) this.thirdProvider).get();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    return new TimedSignal(task, 2147483647L, clock, executor, reporter);
                }
            case 22:
                {
                    SignalTask task = ((TaskSignalProvider) this.thirdProvider).get();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    long timeout = (Long) SignalTimeouts.TASK_SIGNAL.getValue();
                    return new TimedSignal(task, timeout, clock, executor, reporter);
                }
            case 23:
                {
                    ContextSignal signal = ((ExtraContextSignalProvider) this.thirdProvider).get();
                    Clock clock = (Clock) ((CachedProvider) this.firstProvider).get();
                    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
                    Checks.checkNotNull(executor);
                    EventReporter reporter = (EventReporter) ((CachedProvider) this.secondProvider).get();
                    long timeout = (Long) SignalTimeouts.EXTRA_CONTEXT_SIGNAL.getValue();
                    return new TimedSignal(signal, timeout, clock, executor, reporter);
                }
            case 24:
                return createContainerView();
            case 25:
                return createTokenService();
            case 26:
                return createSchedulerService();
            case 27:
                {
                    // All three request parts come from CachedProvider instances and are combined
                    // into a new RequestPipeline per call.
                    RequestBuilder builder = (RequestBuilder) ((CachedProvider) this.thirdProvider).get();
                    RequestParams params = (RequestParams) ((CachedProvider) this.firstProvider).get();
                    RequestTarget target = (RequestTarget) ((CachedProvider) this.secondProvider).get();
                    return new RequestPipeline(builder, params, target);
                }
            case 28:
                {
                    // The third provider holds the RuntimeConfig; the first and second are the
                    // candidate services.
                    InstanceProvider configProvider = (InstanceProvider) this.thirdProvider;
                    CachedProvider fallbackProvider = (CachedProvider) this.secondProvider;
                    LazyProvider primary = CachedProvider.toLazy((CachedProvider) this.firstProvider);
                    LazyProvider fallback = CachedProvider.toLazy(fallbackProvider);
                    // The runtime config decides which of the two services is used.
                    SelectedService service;
                    if (((RuntimeConfig) configProvider.instance).isEnabled()) {
                        // Only the selected lazy provider has get() called, so the other candidate
                        // is not requested on this call.
                        service = (SelectedService) primary.get();
                    } else {
                        service = (SelectedService) fallback.get();
                    }
                    Checks.checkNotNull(service);
                    return service;
                }
            default:
                {
                    // Reached for index 29 and any other unmatched index; the context and executor
                    // come straight from InstanceProvider instances, and the connector always gets
                    // ServiceConnector.DEFAULT_OPTION.
                    Context context = (Context) ((InstanceProvider) this.thirdProvider).instance;
                    ServiceOptions options = (ServiceOptions) ((CachedProvider) this.secondProvider).get();
                    ExecutorService executorService = (ExecutorService) ((InstanceProvider) this.firstProvider).instance;
                    return new ServiceConnector(context, executorService, ServiceConnector.DEFAULT_OPTION);
                }
        }
    }

    /**
     * Fixes index 28: first and second are the candidate services, and third supplies the
     * RuntimeConfig that chooses between them.
     */
    public ServiceFactory(CachedProvider first, CachedProvider second, InstanceProvider third) {
        this.index = 28;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    /**
     * Fixes index 29, so get() takes the default branch; the third argument must hold the Context
     * and the first, here named views, the ExecutorService.
     */
    public ServiceFactory(InstanceProvider context, CachedProvider networkOperator, InstanceProvider views) {
        this.index = 29;
        this.thirdProvider = context;
        this.secondProvider = networkOperator;
        this.firstProvider = views;
    }

    /**
     * Builds a two-level signal: the third provider's collector used directly, plus a
     * WrappedCollector over the collector and config of the CollectorModule in the first provider,
     * both given the shared background executor.
     */
    public CompositeSignal createSignalsProvider() {
        BackgroundExecutor executor = ExecutorHolder.DEFAULT;
        Checks.checkNotNull(executor);
        SignalCollector collector = ((SignalCollectorProvider) this.thirdProvider).get();
        CollectorModule module = (CollectorModule) this.firstProvider;
        Checks.checkNotNull(executor);
        SignalCollector innerCollector = ((SignalCollectorProvider) module.collectorProvider).get();
        SignalConfig innerConfig = (SignalConfig) ((CachedProvider) module.configProvider).get();
        WrappedCollector wrapped = new WrappedCollector(executor, innerCollector, innerConfig, 16);
        SignalConfig config = (SignalConfig) ((CachedProvider) this.secondProvider).get();
        return new CompositeSignal(executor, collector, wrapped, config, 7);
    }

    public SignalTask createViewProvider() {
        BackgroundExecutor executor = ExecutorHolder.DEFAULT;
        Checks.checkNotNull(executor);
        Context context = ((ContextModule) this.thirdProvider).getContext();
        ServerConfig config = ((ServerInfoModule) this.firstProvider).getConfig();
        // The ViewGroup comes from the holder inside the second provider's ViewModule; the cast
        // fails if that holder's view is not a ViewGroup.
        ViewGroup view = (ViewGroup) ((ViewHolder) ((ViewModule) this.secondProvider).holder).view;
        return new SignalTask(executor, context, config, view, 0);
    }

    public ScheduledSignalTask createSchedulerService() {
        // The request parcel's p value is checked before the runner and scheduler are requested.
        Checks.checkNotNull(((zzcar) ((AdRequestModule) this.thirdProvider).state.requestParcel).p);
        TaskRunner runner = (TaskRunner) this.firstProvider.get();
        ScheduledExecutorService service = (ScheduledExecutorService) this.secondProvider.get();
        BackgroundExecutor executor = ExecutorHolder.DEFAULT;
        Checks.checkNotNull(executor);
        return new ScheduledSignalTask(runner, service, executor);
    }

    public SignalTask createContainerView() {
        BackgroundExecutor executor = ExecutorHolder.DEFAULT;
        Checks.checkNotNull(executor);
        // Same view lookup as createViewProvider, but here the ViewModule is the third provider.
        ViewGroup view = (ViewGroup) ((ViewHolder) ((ViewModule) this.thirdProvider).holder).view;
        Context context = (Context) ((CachedProvider) this.firstProvider).get();
        Set set = ((SetProvider) this.secondProvider).get();
        return new SignalTask(executor, view, context, set);
    }

    public SignalTask createTokenService() {
        BackgroundExecutor executor = ExecutorHolder.DEFAULT;
        Checks.checkNotNull(executor);
        Context context = ((ContextModule) this.thirdProvider).getContext();
        IdentifierSource source = (IdentifierSource) ((CachedProvider) this.firstProvider).get();
        String value = (String) ((CachedProvider) this.secondProvider).get();
        // Used by case 25 directly and by case 15 through another instance, which then wraps the
        // task in a TimedSignal.
        return new SignalTask(executor, context, source, value, 7);
    }
}
