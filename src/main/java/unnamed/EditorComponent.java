/*
 * Wires one editor screen's object graph from an AppComponent, ScreenModule, SessionModule and
 * HostModule. The constructor combines upstream providers through small factories into
 * intermediate providers, gathers them into SetProvider groups, and stores the finished sections
 * in final fields. createPresenter and getFrameState then read values from those fields and from
 * module, session and host members. Intermediates such as sessionFactory, aggregate, loader,
 * composite and font feed several sections, and some sections are inputs to sections built after
 * them, so the construction order matters.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Builds and caches the providers of one screen's dependency graph.
 */
public final class EditorComponent extends ComponentBase {
    /**
     * The four inputs are kept so that createPresenter can read members of the app, module,
     * session and host directly.
     */
    public final AppComponent app;
    public final ScreenModule module;
    public final SessionModule session;
    public final HostModule host;
    /**
     * Each section field holds the provider for one part of the screen. Several are also inputs to
     * sections built later in the constructor, so each must be assigned before the step that reads
     * it.
     */
    public final CachedProvider optionsSection;
    public final CachedProvider sharedSection;
    public final CachedProvider settingsSection;
    public final CachedProvider fontSection;
    public final CachedProvider frameSection;
    public final CachedProvider textSection;
    public final CachedProvider imageSection;
    public final CachedProvider colorSection;
    public final CachedProvider borderSection;
    public final CachedProvider shadowSection;
    public final CachedProvider outlineSection;
    public final CachedProvider layerSection;
    public final CachedProvider effectSection;
    public final CachedProvider backgroundSection;
    public final CachedProvider stickerSection;
    public final CachedProvider gallerySection;
    public final CachedProvider previewSection;
    public final CachedProvider toolsSection;
    public final CachedProvider cropSection;
    public final CachedProvider toolbarSection;
    /**
     * The last provider built: its StateFactory combines five section fields (border, color,
     * sticker, layer, settings) with many shared intermediates.
     */
    public final CachedProvider screenState;

    /**
     * Every step only creates and links providers; no get() is called here, so values are produced
     * later, when createPresenter or getFrameState reads them.
     */
    public EditorComponent(AppComponent app, ScreenModule module, SessionModule session, HostModule host) {
        super(19);
        this.app = app;
        this.module = module;
        this.session = session;
        this.host = host;
        // Built once and passed to most of the factories below, so they all draw on the same
        // session module. Separate SessionFactory instances with the numbers 1, 2 and 3 are
        // created later.
        SessionFactory sessionFactory = new SessionFactory(session, 0);
        CachedProvider contextProvider = module.contextProvider;
        FixedProvider emptyBinding = app.emptyBinding;
        // contextLink joins the module's context provider with sessionFactory. It is mapped with 7
        // for the options group here and mapped again with 8 for the effect group.
        CachedProvider contextLink = CachedProvider.of(new LinkedFactory(contextProvider, sessionFactory, 1));
        CachedProvider contextMapped = CachedProvider.of(new MappedFactory(contextLink, 7));
        CachedProvider linkSource = app.linkSource;
        // linkWrapped feeds both clientCombined and composite, so those two share one wrapped link
        // source.
        CachedProvider linkWrapped = CachedProvider.of(new WrappedFactory(linkSource, 12));
        CachedProvider sessionBound = CachedProvider.of(new SessionBoundFactory(sessionFactory, 0));
        ClientProvider clientProvider = app.clientProvider;
        FixedProvider defaultBinding = DefaultBindings.INSTANCE;
        // clientTriple combines the client provider, sessionBound and DefaultBindings. It is an
        // input to both applicationPair and clientCombined.
        CachedProvider clientTriple = CachedProvider.of(new TripleFactory(clientProvider, sessionBound, defaultBinding, 1));
        ApplicationProvider applicationProvider = app.applicationProvider;
        CachedProvider applicationPair = CachedProvider.of(new PairFactory(applicationProvider, clientTriple, 0));
        CachedProvider clientCombined = CachedProvider.of(new CombinedFactory(clientTriple, linkWrapped, 3));
        CachedProvider dataProvider = app.dataProvider;
        CachedProvider globalProvider = app.globalProvider;
        // composite merges five providers. It is combined with sessionBound under 5, 4, 7 and 6
        // for the options, frame, sticker and state groups, and it is also passed to StateFactory
        // on its own.
        CachedProvider composite = CachedProvider.of(new CompositeFactory(linkWrapped, applicationPair, dataProvider, clientCombined, globalProvider));
        CachedProvider compositeCombined = CachedProvider.of(new CombinedFactory(composite, sessionBound, 5));
        // The plain hostFactory goes to aggregate and to both font providers. Here it is also
        // wrapped twice in ChainedFactory, with 14 and then 15, for the options group.
        HostFactory hostFactory = new HostFactory(host, 2);
        ChainedFactory hostChained = new ChainedFactory(hostFactory, 14);
        ChainedFactory hostChainedTwice = new ChainedFactory(hostChained, 15);
        int capacity = SetProvider.defaultCapacity;
        // Each ArrayList capacity equals the number of entries the list receives, here 2 providers
        // and 3 sets. The same holds for every group built below.
        List optionsProviders = new ArrayList(2);
        List optionsSets = new ArrayList(3);
        optionsSets.add(module.firstOptionsBindingSet);
        optionsSets.add(module.secondOptionsBindingSet);
        optionsProviders.add(contextMapped);
        optionsSets.add(compositeCombined);
        optionsProviders.add(hostChainedTwice);
        // SetProvider takes the individual providers as its first argument and the binding sets as
        // its second. Each list keeps the insertion order shown above.
        SetProvider optionsSet = new SetProvider(optionsProviders, optionsSets);
        this.optionsSection = CachedProvider.of(new SetBackedFactory(optionsSet, 3));
        // Assigned early because sharedSection is paired with dataProvider seven times below, with
        // 4, 9, 6, 3, 10, 8 and 5, for the color, settings, frame, border, layer, sticker and crop
        // groups.
        this.sharedSection = CachedProvider.of(SharedBindings.INSTANCE);
        CachedProvider sharedColorPair = CachedProvider.of(new PairFactory(this.sharedSection, (ValueProvider) dataProvider, 4));
        SessionFactory settingsSessionFactory = new SessionFactory(session, 3);
        SessionFactory storageSessionFactory = new SessionFactory(session, 2);
        // A local alias of optionsSection, used later when building the toolbar group.
        CachedProvider options = this.optionsSection;
        CachedProvider applicationWrapped = CachedProvider.of(new WrappedFactory(applicationProvider, 23));
        CachedProvider common = CachedProvider.of(CommonBindings.INSTANCE);
        EnvironmentProvider environmentProvider = app.environmentProvider;
        CachedProvider assetsProvider = app.assetsProvider;
        CachedProvider backgroundProvider = app.backgroundProvider;
        // assembly combines the application, environment, assets and background providers with two
        // wrapped bindings. It feeds service and is also passed directly to StateFactory.
        CachedProvider assembly = CachedProvider.of(new AssemblyFactory(applicationProvider, environmentProvider, applicationWrapped, common, assetsProvider, backgroundProvider));
        CachedProvider storageProvider = app.storageProvider;
        CachedProvider cacheProvider = app.cacheProvider;
        CachedProvider inputProvider = module.inputProvider;
        // service joins storage, cache, both session factories, assembly and input. Its only use
        // in this constructor is as an input to aggregate.
        CachedProvider service = CachedProvider.of(new ServiceFactory(storageProvider, cacheProvider, sessionFactory, storageSessionFactory, assembly, inputProvider));
        HostFactory linkedHostFactory = new HostFactory(host, 1);
        CachedProvider settingsPair = CachedProvider.of(new PairFactory(this.sharedSection, (ValueProvider) dataProvider, 9));
        List settingsProviders = new ArrayList(1);
        List settingsSets = new ArrayList(1);
        settingsSets.add(module.settingsBindingSet);
        settingsProviders.add(settingsPair);
        SetProvider settingsSet = new SetProvider(settingsProviders, settingsSets);
        // settingsTriple combines the settings set with sessionFactory and settingsSessionFactory.
        // It feeds aggregate and, through ElementFactory with 12, the frame group.
        CachedProvider settingsTriple = CachedProvider.of(new TripleFactory(settingsSet, sessionFactory, settingsSessionFactory, 5));
        // Must be assigned before aggregate, which takes settingsSection as the fifteenth of its
        // sixteen inputs. createPresenter and StateFactory read it as well.
        this.settingsSection = CachedProvider.of(new ChainedFactory(settingsSessionFactory, 8));
        CachedProvider networkProvider = app.networkProvider;
        // aggregate is the widest intermediate. ElementFactory wraps it with a different number
        // for seven groups: color 24, frame 26, text 28, border 23, shadow 29, effect 27 and crop
        // 25.
        CachedProvider aggregate = CachedProvider.of(new AggregateFactory(applicationProvider, dataProvider, backgroundProvider, settingsSessionFactory, sessionFactory, module.layoutProvider, service, linkedHostFactory, hostFactory, networkProvider, module.metricsProvider, inputProvider, module.parameters, settingsTriple, this.settingsSection, module.handlerSet));
        ElementFactory colorAggregate = new ElementFactory(aggregate, 24);
        SettingsProvider settingsProvider = app.settingsProvider;
        // settingsLink joins sessionFactory with the app's settings provider. Its mapped form with
        // 11 joins the color group.
        CachedProvider settingsLink = CachedProvider.of(new LinkedFactory(sessionFactory, settingsProvider, 0));
        MappedFactory settingsMapped = new MappedFactory(settingsLink, 11);
        CachedProvider loaderProvider = app.loaderProvider;
        CachedProvider schedulerProvider = app.schedulerProvider;
        CachedProvider monitorProvider = app.monitorProvider;
        // loader is mapped with 6, 2, 5, 4 and 0 for the frame, text, border, preview and
        // crop-loader groups, so all five draw from the same loader provider.
        CachedProvider loader = CachedProvider.of(new LoaderFactory(applicationProvider, loaderProvider, schedulerProvider, settingsSessionFactory, sessionFactory, monitorProvider, defaultBinding));
        CachedProvider frameLoader = CachedProvider.of(new MappedFactory(loader, 6));
        CachedProvider frameShared = CachedProvider.of(new PairFactory(this.sharedSection, (ValueProvider) dataProvider, 6));
        ElementFactory frameSettings = new ElementFactory(settingsTriple, 12);
        ElementFactory frameAggregate = new ElementFactory(aggregate, 26);
        CachedProvider frameCombined = CachedProvider.of(new CombinedFactory(composite, sessionBound, 4));
        // fontSection must exist before font, which takes it as its fifth input. font is then
        // mapped with 19, 20 and 21 into the frame, effect and sticker groups.
        this.fontSection = CachedProvider.of(new MultiFactory(applicationProvider, clientProvider, sessionFactory, hostFactory, schedulerProvider));
        CachedProvider font = CachedProvider.of(new MultiFactory(applicationProvider, hostFactory, sessionFactory, clientProvider, this.fontSection, 4));
        MappedFactory frameFont = new MappedFactory(font, 19);
        List frameProviders = new ArrayList(7);
        List frameSets = new ArrayList(3);
        frameProviders.add(module.firstFrameBinding);
        frameProviders.add(module.secondFrameBinding);
        frameSets.add(module.firstFrameBindingSet);
        frameSets.add(module.secondFrameBindingSet);
        frameProviders.add(frameLoader);
        frameProviders.add(frameShared);
        frameProviders.add(frameSettings);
        frameProviders.add(frameAggregate);
        frameSets.add(frameCombined);
        frameProviders.add(frameFont);
        SetProvider frameSet = new SetProvider(frameProviders, frameSets);
        // frameSection has to be built before textSection, whose MultiFactory takes it as its
        // first input.
        this.frameSection = CachedProvider.of(new SetBackedFactory(frameSet, 2));
        SessionFactory textSessionFactory = new SessionFactory(session, 1);
        CachedProvider textLoader = CachedProvider.of(new MappedFactory(loader, 2));
        ElementFactory textAggregate = new ElementFactory(aggregate, 28);
        List textProviders = new ArrayList(2);
        List textSets = new ArrayList(1);
        textSets.add(module.textBindingSet);
        textProviders.add(textLoader);
        textProviders.add(textAggregate);
        SetProvider textSet = new SetProvider(textProviders, textSets);
        CachedProvider textCollection = CachedProvider.of(new SetBackedFactory(textSet, 10));
        // textSection also reaches the color group through textBridge and is mapped with 16, 13
        // and 23 into the preview, crop and state groups. createPresenter reads it to ask the host
        // for listeners.
        this.textSection = CachedProvider.of(new MultiFactory(this.frameSection, sessionFactory, backgroundProvider, textSessionFactory, textCollection));
        BridgeFactory textBridge = new BridgeFactory(host, this.textSection, 12);
        SourceProvider sourceProvider = module.sourceProvider;
        DependentFactory imageDependent = new DependentFactory(applicationProvider, sourceProvider, 2);
        HostFactory imageHostFactory = new HostFactory(host, 0);
        CachedProvider displayProvider = app.displayProvider;
        FixedProvider fallbackBinding = FallbackBindings.INSTANCE;
        // imageSection is mapped with 25 into the color group and is read directly by
        // createPresenter for the listener registry.
        this.imageSection = CachedProvider.of(new ServiceFactory(imageDependent, applicationProvider, displayProvider, imageHostFactory, fallbackBinding, sessionFactory));
        MappedFactory imageMapped = new MappedFactory(this.imageSection, 25);
        List colorProviders = new ArrayList(6);
        List colorSets = new ArrayList(3);
        colorProviders.add(module.firstColorBinding);
        colorSets.add(module.firstColorBindingSet);
        colorSets.add(module.secondColorBindingSet);
        colorProviders.add(module.secondColorBinding);
        colorProviders.add(sharedColorPair);
        colorProviders.add(colorAggregate);
        colorProviders.add(settingsMapped);
        // textBridge is added to colorSets, not colorProviders, so the text contribution reaches
        // SetProvider through its second argument.
        colorSets.add(textBridge);
        colorProviders.add(imageMapped);
        SetProvider colorSet = new SetProvider(colorProviders, colorSets);
        // colorSection must precede backgroundSection, which is built by an ElementFactory over
        // it.
        this.colorSection = CachedProvider.of(new SetBackedFactory(colorSet, 4));
        CachedProvider borderLoader = CachedProvider.of(new MappedFactory(loader, 5));
        CachedProvider borderShared = CachedProvider.of(new PairFactory(this.sharedSection, (ValueProvider) dataProvider, 3));
        CachedProvider archiveProvider = app.archiveProvider;
        CachedProvider archiveDependent = CachedProvider.of(new DependentFactory(archiveProvider, sourceProvider, 1));
        CachedProvider archiveMapped = CachedProvider.of(new MappedFactory(archiveDependent, 3));
        ElementFactory borderAggregate = new ElementFactory(aggregate, 23);
        CachedProvider workProvider = app.workProvider;
        // workBridge joins the app's work provider with storageSessionFactory. It is mapped with
        // 17 for the border group and with 18 for the sticker group.
        CachedProvider workBridge = CachedProvider.of(new BridgeFactory(workProvider, storageSessionFactory, 11));
        MappedFactory borderWork = new MappedFactory(workBridge, 17);
        List borderProviders = new ArrayList(6);
        List borderSets = new ArrayList(3);
        borderProviders.add(module.firstBorderBinding);
        borderProviders.add(module.secondBorderBinding);
        borderSets.add(module.firstBorderBindingSet);
        borderSets.add(module.secondBorderBindingSet);
        borderProviders.add(borderLoader);
        borderProviders.add(borderShared);
        borderSets.add(archiveMapped);
        borderProviders.add(borderAggregate);
        borderProviders.add(borderWork);
        SetProvider borderSet = new SetProvider(borderProviders, borderSets);
        this.borderSection = CachedProvider.of(new SetBackedFactory(borderSet, 0));
        ElementFactory shadowAggregate = new ElementFactory(aggregate, 29);
        List shadowProviders = new ArrayList(1);
        List shadowSets = new ArrayList(1);
        shadowSets.add(module.shadowBindingSet);
        shadowProviders.add(shadowAggregate);
        SetProvider shadowSet = new SetProvider(shadowProviders, shadowSets);
        this.shadowSection = CachedProvider.of(new SetBackedFactory(shadowSet, 19));
        CachedProvider storageLink = CachedProvider.of(new LinkedFactory(sessionFactory, storageProvider, 2));
        ElementFactory outlineStorage = new ElementFactory(storageLink, 22);
        List outlineProviders = new ArrayList(1);
        List outlineSets = new ArrayList(1);
        outlineSets.add(module.outlineBindingSet);
        outlineProviders.add(outlineStorage);
        SetProvider outlineSet = new SetProvider(outlineProviders, outlineSets);
        this.outlineSection = CachedProvider.of(new SetBackedFactory(outlineSet, 21));
        CachedProvider layerShared = CachedProvider.of(new PairFactory(this.sharedSection, (ValueProvider) dataProvider, 10));
        List layerProviders = new ArrayList(1);
        List layerSets = new ArrayList(1);
        layerSets.add(module.layerBindingSet);
        layerProviders.add(layerShared);
        SetProvider layerSet = new SetProvider(layerProviders, layerSets);
        this.layerSection = CachedProvider.of(new SetBackedFactory(layerSet, 20));
        CachedProvider effectContext = CachedProvider.of(new MappedFactory(contextLink, 8));
        ElementFactory effectAggregate = new ElementFactory(aggregate, 27);
        MappedFactory effectFont = new MappedFactory(font, 20);
        ContextFactory contextFactory = new ContextFactory(contextProvider, clientProvider, sessionFactory, sourceProvider);
        List effectProviders = new ArrayList(9);
        List effectSets = new ArrayList(4);
        effectProviders.add(module.firstEffectBinding);
        effectSets.add(module.firstEffectBindingSet);
        effectProviders.add(module.secondEffectBinding);
        effectProviders.add(module.thirdEffectBinding);
        effectSets.add(module.secondEffectBindingSet);
        effectSets.add(module.thirdEffectBindingSet);
        effectSets.add(module.fourthEffectBindingSet);
        effectProviders.add(module.fourthEffectBinding);
        effectProviders.add(module.fifthEffectBinding);
        effectProviders.add(effectContext);
        effectProviders.add(effectAggregate);
        effectProviders.add(effectFont);
        effectProviders.add(contextFactory);
        SetProvider effectSet = new SetProvider(effectProviders, effectSets);
        this.effectSection = CachedProvider.of(new SetBackedFactory(effectSet, 5));
        // backgroundSection is derived from colorSection with 11. It is mapped with 1 into the
        // sticker group and read by createPresenter.
        this.backgroundSection = CachedProvider.of(new ElementFactory(this.colorSection, 11));
        MappedFactory stickerBackground = new MappedFactory(this.backgroundSection, 1);
        CachedProvider stickerShared = CachedProvider.of(new PairFactory(this.sharedSection, (ValueProvider) dataProvider, 8));
        CachedProvider stickerCombined = CachedProvider.of(new CombinedFactory(composite, sessionBound, 7));
        MappedFactory stickerFont = new MappedFactory(font, 21);
        MappedFactory stickerWork = new MappedFactory(workBridge, 18);
        // sessionMulti combines both session factories with the global, scheduler and background
        // providers. It is mapped with 24 into the sticker group and also passed to StateFactory.
        CachedProvider sessionMulti = CachedProvider.of(new MultiFactory(settingsSessionFactory, sessionFactory, globalProvider, schedulerProvider, backgroundProvider));
        MappedFactory stickerSession = new MappedFactory(sessionMulti, 24);
        List stickerProviders = new ArrayList(5);
        List stickerSets = new ArrayList(2);
        stickerSets.add(module.stickerBindingSet);
        stickerProviders.add(stickerBackground);
        stickerProviders.add(stickerShared);
        stickerSets.add(stickerCombined);
        stickerProviders.add(stickerFont);
        stickerProviders.add(stickerWork);
        stickerProviders.add(stickerSession);
        SetProvider stickerSet = new SetProvider(stickerProviders, stickerSets);
        this.stickerSection = CachedProvider.of(new SetBackedFactory(stickerSet, 9));
        // The gallery group has no individual providers, so an empty list is passed and only the
        // module's gallery set contributes. Unlike the other groups, it is wrapped by
        // SetWrapperFactory rather than SetBackedFactory.
        List galleryProviders = Collections.EMPTY_LIST;
        List gallerySets = new ArrayList(1);
        gallerySets.add(module.galleryBindingSet);
        SetProvider gallerySet = new SetProvider(galleryProviders, gallerySets);
        this.gallerySection = CachedProvider.of(new SetWrapperFactory(gallerySet));
        CachedProvider previewLoader = CachedProvider.of(new MappedFactory(loader, 4));
        MappedFactory previewText = new MappedFactory(this.textSection, 16);
        List previewProviders = new ArrayList(1);
        List previewSets = new ArrayList(1);
        previewProviders.add(previewLoader);
        previewSets.add(previewText);
        SetProvider previewSet = new SetProvider(previewProviders, previewSets);
        this.previewSection = CachedProvider.of(new SetBackedFactory(previewSet, 13));
        CachedProvider cropShared = CachedProvider.of(new PairFactory(this.sharedSection, (ValueProvider) dataProvider, 5));
        ElementFactory cropAggregate = new ElementFactory(aggregate, 25);
        MappedFactory cropText = new MappedFactory(this.textSection, 13);
        // toolsSection must exist before cropTools and toolbarTools map it with 14 and 15.
        // createPresenter also reads it for the registry.
        this.toolsSection = CachedProvider.of(new DependentFactory(applicationProvider, inputProvider, 12));
        MappedFactory cropTools = new MappedFactory(this.toolsSection, 14);
        List cropProviders = new ArrayList(3);
        List cropSets = new ArrayList(2);
        cropSets.add(module.cropBindingSet);
        cropProviders.add(cropShared);
        cropProviders.add(cropAggregate);
        cropSets.add(cropText);
        cropProviders.add(cropTools);
        SetProvider cropSet = new SetProvider(cropProviders, cropSets);
        // cropSetFactory is not wrapped with CachedProvider.of itself. TripleFactory combines it
        // with cropLoaderSet, a SetProvider holding only cropLoader and no sets, and with
        // backgroundProvider.
        SetBackedFactory cropSetFactory = new SetBackedFactory(cropSet, 1);
        CachedProvider cropLoader = CachedProvider.of(new MappedFactory(loader, 0));
        List cropLoaderProviders = new ArrayList(1);
        List cropLoaderSets = Collections.EMPTY_LIST;
        cropLoaderProviders.add(cropLoader);
        SetProvider cropLoaderSet = new SetProvider(cropLoaderProviders, cropLoaderSets);
        this.cropSection = CachedProvider.of(new TripleFactory(cropSetFactory, cropLoaderSet, backgroundProvider, 4));
        // options is mapped twice, first with 28 and then with 26, and the result goes into the
        // toolbar's sets list.
        CachedProvider optionsMapped = CachedProvider.of(new MappedFactory(options, 28));
        MappedFactory toolbarOptions = new MappedFactory(optionsMapped, 26);
        MappedFactory toolbarTools = new MappedFactory(this.toolsSection, 15);
        List toolbarProviders = new ArrayList(1);
        List toolbarSets = new ArrayList(1);
        toolbarSets.add(toolbarOptions);
        toolbarProviders.add(toolbarTools);
        SetProvider toolbarSet = new SetProvider(toolbarProviders, toolbarSets);
        CachedProvider toolbarCollection = CachedProvider.of(new SetBackedFactory(toolbarSet, 18));
        // toolbarSection combines stickerSection with toolbarCollection, so stickerSection has to
        // be assigned first.
        this.toolbarSection = CachedProvider.of(new CombinedFactory(this.stickerSection, toolbarCollection, 8));
        CachedProvider stateCombined = CachedProvider.of(new CombinedFactory(composite, sessionBound, 6));
        MappedFactory stateText = new MappedFactory(this.textSection, 23);
        // The state group has only sets: the module's state set, composite combined with 6, and
        // textSection mapped with 23.
        List stateProviders = Collections.EMPTY_LIST;
        List stateSets = new ArrayList(3);
        stateSets.add(module.stateBindingSet);
        stateSets.add(stateCombined);
        stateSets.add(stateText);
        SetProvider stateSet = new SetProvider(stateProviders, stateSets);
        // stateTriple and contextTriple both start from the module's context provider and
        // sessionFactory. contextPair then joins the context provider with contextTriple.
        CachedProvider stateTriple = CachedProvider.of(new TripleFactory(contextProvider, stateSet, sessionFactory, 6));
        CachedProvider contextTriple = CachedProvider.of(new TripleFactory(contextProvider, clientProvider, sessionFactory, 3));
        CachedProvider contextPair = CachedProvider.of(new PairFactory((ValueProvider) contextProvider, contextTriple, 2));
        // dataBridge connects the host with dataProvider and forms the only individual provider of
        // the host group.
        BridgeFactory dataBridge = new BridgeFactory(host, dataProvider, 13);
        List hostProviders = new ArrayList(1);
        List hostSets = new ArrayList(1);
        hostSets.add(module.hostBindingSet);
        hostProviders.add(dataBridge);
        SetProvider hostSet = new SetProvider(hostProviders, hostSets);
        CachedProvider hostCollection = CachedProvider.of(new SetBackedFactory(hostSet, 12));
        CachedProvider primaryStateProvider = module.primaryStateProvider;
        CachedProvider secondaryStateProvider = module.secondaryStateProvider;
        CachedProvider trackerProvider = app.trackerProvider;
        // Built last because StateFactory takes 21 inputs, including borderSection, colorSection,
        // stickerSection, layerSection and settingsSection, which must all be assigned before this
        // line.
        this.screenState = CachedProvider.of(new StateFactory(this.borderSection, this.colorSection, primaryStateProvider, this.stickerSection, secondaryStateProvider, dataProvider, stateTriple, composite, contextPair, contextTriple, networkProvider, hostCollection, monitorProvider, storageProvider, schedulerProvider, this.layerSection, assembly, common, trackerProvider, sessionMulti, this.settingsSection));
    }

    /**
     * Builds a Presenter around a PresenterCore, a listener registry and further states. Each
     * section value here comes from get() on a provider wired in the constructor, while handle,
     * info, name, view and navigator are read straight from the session and host modules.
     */
    public final Presenter createPresenter() {
        SessionModule session = this.session;
        // handle and info are cast from session members and passed through Checks.notNull before
        // use. Both go to PresenterCore, and info also goes into RequestInfo.
        SessionHandle handle = (SessionHandle) session.handle;
        Checks.notNull(handle);
        SessionInfo info = (SessionInfo) session.info;
        Checks.notNull(info);
        OptionsState optionsState = (OptionsState) this.optionsSection.get();
        EffectState effectState = (EffectState) this.effectSection.get();
        ScreenModule module = this.module;
        ScreenSettings settings = module.config.settings;
        String name = (String) session.name;
        LinkState linkState = (LinkState) module.linkStateProvider.get();
        SessionDetails details = session.details();
        String label = (String) module.labelProvider.get();
        // RequestInfo bundles the session info, the session name, the current link state, the
        // session details and the module's label.
        RequestInfo requestInfo = new RequestInfo(info, name, linkState, details, label);
        SharedState sharedState = (SharedState) this.sharedSection.get();
        ModuleConfig config = module.config;
        // The group holds every listener in config.listeners plus one entry that pairs the screen
        // event listener with Dispatchers.PRIMARY, which is checked with Checks.notNull first.
        FrozenSetBuilder groupBuilder = FrozenSet.builderWithCapacity(2);
        groupBuilder.addAll(config.listeners);
        ScreenEventListener eventListener = (ScreenEventListener) module.eventListenerProvider.get();
        Dispatcher primaryDispatcher = Dispatchers.PRIMARY;
        Checks.notNull(primaryDispatcher);
        groupBuilder.add(new ListenerEntry(eventListener, primaryDispatcher));
        FrozenSet groupListeners = groupBuilder.build();
        ListenerGroup group = new ListenerGroup(groupListeners);
        ShadowState shadowState = (ShadowState) this.shadowSection.get();
        SettingsState settingsState = (SettingsState) this.settingsSection.get();
        AppComponent app = this.app;
        Tracker tracker = (Tracker) app.trackerProvider.get();
        // PresenterCore gathers eleven values read above and becomes the first argument of the
        // Presenter.
        PresenterCore core = new PresenterCore(handle, info, optionsState, effectState, settings, requestInfo, sharedState, group, shadowState, settingsState, tracker);
        Context context = (Context) module.contextProvider.get();
        HostModule host = this.host;
        HostView view = (HostView) host.view;
        // The registry holds the listeners the host returns for the current text state, plus one
        // entry each for the image state and the tools state, both paired with
        // Dispatchers.SECONDARY.
        FrozenSetBuilder registryBuilder = FrozenSet.builderWithCapacity(3);
        Set textListeners = host.listenersFor((TextState) this.textSection.get());
        Checks.notNull(textListeners);
        registryBuilder.addAll(textListeners);
        ImageState imageState = (ImageState) this.imageSection.get();
        Dispatcher secondaryDispatcher = Dispatchers.SECONDARY;
        registryBuilder.add(new ListenerEntry(imageState, secondaryDispatcher));
        ToolsState toolsState = (ToolsState) this.toolsSection.get();
        registryBuilder.add(new ListenerEntry(toolsState, secondaryDispatcher));
        FrozenSet registryListeners = registryBuilder.build();
        ListenerRegistry registry = new ListenerRegistry(registryListeners);
        Navigator navigator = (Navigator) host.navigator;
        BackgroundState backgroundState = (BackgroundState) this.backgroundSection.get();
        Reporter reporter = (Reporter) app.reporterProvider.get();
        CropState cropState = (CropState) this.cropSection.get();
        // The Presenter receives the preferences field of the holder, not the holder itself.
        Preferences preferences = ((PreferencesHolder) app.preferencesHolderProvider.get()).preferences;
        Scheduler scheduler = (Scheduler) app.schedulerProvider.get();
        return new Presenter(core, context, view, registry, navigator, backgroundState, reporter, cropState, preferences, scheduler);
    }

    /**
     * Returns frameSection's value. createPresenter does not read it directly; inside the graph
     * frameSection is only the first input of textSection.
     */
    public final FrameState getFrameState() {
        return (FrameState) this.frameSection.get();
    }
}
