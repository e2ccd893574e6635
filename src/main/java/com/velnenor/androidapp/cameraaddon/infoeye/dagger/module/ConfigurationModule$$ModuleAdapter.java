/*
 * Registers the fifteen providers of ConfigurationModule with a Dagger 1 object graph under string
 * keys, one binding per provider method. getBindings creates one adapter per key, and all of them
 * share the module instance it is given. The linker calls attach on each adapter to resolve the
 * bindings it depends on, getDependencies reports those bindings for graph validation, and get
 * calls the matching module method with the resolved values. Most adapters depend on
 * InfoEyeApplication, or on the Configuration, ApplicationConfiguration or RroConfiguration
 * bindings that this same adapter set derives from it, so those chains resolve within this module.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.res.Resources;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.PublicKeyProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the bindings provided by {@link ConfigurationModule}.
 */
public final class ConfigurationModule$$ModuleAdapter extends ModuleAdapter<ConfigurationModule> {
    /**
     * The three empty arrays mean the module declares no injection entry points, requests no
     * static injections and includes no other modules.
     */
    private static final String[] INJECTS = new String[0];
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
    private static final Class<?>[] INCLUDES = new Class<?>[0];

    public ConfigurationModule$$ModuleAdapter() {
        // Arguments in order are the module class, injectable types, static injections, overrides
        // = false, includes, complete = false and library = true, matching the @Module attributes.
        // complete = false lets the graph accept this module even though the InfoEyeApplication
        // and Resources bindings it needs are not provided here.
        super(ConfigurationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public ConfigurationModule newModule() {
        // Only the one instance that is later passed to getBindings is used, so every adapter
        // calls provider methods on the same module object.
        return new ConfigurationModule();
    }

    @Override
    public void getBindings(BindingsGroup map, ConfigurationModule module) {
        // Each key must equal, character for character, the string Dagger builds for an injection
        // site: the fully qualified class name for unqualified types. If a key is misspelled, the
        // binding is registered but never found, and linking fails for whoever asks for that type.
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", new ApplicationConfigurationProvidesAdapter(module));
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration", new RroConfigurationProvidesAdapter(module));
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", new ConfigurationProvidesAdapter(module));
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil", new SignatureUtilProvidesAdapter(module));
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.PublicKeyProvider", new PublicKeyProviderProvidesAdapter(module));
        // Qualified keys take the form "@javax.inject.Named(value=Name)/type"; for example, a
        // field declared @Inject @Named("OcrAssetsUrl") String looks up
        // "@javax.inject.Named(value=OcrAssetsUrl)/java.lang.String" and resolves to this adapter.
        map.contributeProvidesBinding("@javax.inject.Named(value=OcrAssetsUrl)/java.lang.String", new OcrAssetsUrlProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=ConfigFileUrl)/java.lang.String", new ConfigFileUrlProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=CoverageUrl)/java.lang.String", new ProvideCoverageUrlProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=NpamCountriesUrl)/java.lang.String", new ProvideNpamCountriesUrlProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=UpdateFrequency)/java.lang.Integer", new ProvideUpdateFrequencyProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=ConfigVersion)/java.lang.Integer", new ProvideConfigVersionProvidesAdapter(module));
        // ActiveDetectionTypes has no qualifier, so it is keyed by its class name even though the
        // module method is called provideDetectionCategories.
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", new ProvideDetectionCategoriesProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=DataChargesDisclaimer)/java.lang.Boolean", new DataChargesDisclaimerProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=AppUpdateCountry)/java.lang.String", new ProvideAppUpdateCountryProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=TurnMapsOff)/java.lang.Boolean", new ProvideTurnMapsOffProvidesAdapter(module));
    }

    /**
     * Supplies ApplicationConfiguration by passing the resolved InfoEyeApplication to the module;
     * because the singleton flag is false, every get asks the module again instead of caching the
     * result.
     */
    public static final class ApplicationConfigurationProvidesAdapter extends ProvidesBinding<ApplicationConfiguration> implements Provider<ApplicationConfiguration> {
        private final ConfigurationModule module;
        /**
         * Stays null until attach runs, so get must not be called before linking or it throws
         * NullPointerException.
         */
        private Binding<InfoEyeApplication> application;

        public ApplicationConfigurationProvidesAdapter(ConfigurationModule module) {
            // Super arguments are the binding key, the singleton flag, and the module class and
            // method names that identify where the binding comes from.
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "applicationConfiguration");
            this.module = module;
            // Marks the binding as library so that the graph does not report it as unused when
            // nothing injects ApplicationConfiguration directly; this matches library = true on
            // the module.
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // ConfigurationModule.class is passed as the requester, so a missing
            // InfoEyeApplication binding is reported against this module; the adapter's own class
            // loader is used to load the key's class.
            application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declaring the dependency lets graph validation find a missing InfoEyeApplication
            // binding, or a cycle, before any get call.
            getBindings.add(application);
        }

        @Override
        public ApplicationConfiguration get() {
            return module.applicationConfiguration(application.get());
        }

    }

    /**
     * Same shape as the ApplicationConfiguration adapter but for RroConfiguration; the
     * DataChargesDisclaimer binding resolves through this one.
     */
    public static final class RroConfigurationProvidesAdapter extends ProvidesBinding<RroConfiguration> implements Provider<RroConfiguration> {
        private final ConfigurationModule module;
        private Binding<InfoEyeApplication> application;

        public RroConfigurationProvidesAdapter(ConfigurationModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "rroConfiguration");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public RroConfiguration get() {
            // Not cached, so each injection reads whatever RroConfiguration the application holds
            // at that moment.
            return module.rroConfiguration(application.get());
        }

    }

    /**
     * Supplies Configuration from InfoEyeApplication; the OcrAssetsUrl, ConfigFileUrl, CoverageUrl
     * and NpamCountriesUrl bindings all resolve through this adapter.
     */
    public static final class ConfigurationProvidesAdapter extends ProvidesBinding<Configuration> implements Provider<Configuration> {
        private final ConfigurationModule module;
        private Binding<InfoEyeApplication> application;

        public ConfigurationProvidesAdapter(ConfigurationModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "configuration");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public Configuration get() {
            return module.configuration(application.get());
        }

    }

    public static final class SignatureUtilProvidesAdapter extends ProvidesBinding<SignatureUtil> implements Provider<SignatureUtil> {
        private final ConfigurationModule module;

        public SignatureUtilProvidesAdapter(ConfigurationModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "signatureUtil");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public SignatureUtil get() {
            return module.signatureUtil();
        }

    }

    /**
     * Singleton binding for PublicKeyProvider with three dependencies; it is the only adapter here
     * whose provider method takes more than one argument.
     */
    public static final class PublicKeyProviderProvidesAdapter extends ProvidesBinding<PublicKeyProvider> implements Provider<PublicKeyProvider> {
        private final ConfigurationModule module;
        /**
         * All three binding fields stay null until attach; get relies on attach having filled each
         * of them.
         */
        private Binding<Resources> resources;
        private Binding<SignatureUtil> signatureUtil;
        private Binding<ApplicationConfiguration> applicationConfiguration;

        public PublicKeyProviderProvidesAdapter(ConfigurationModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.PublicKeyProvider", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "publicKeyProvider");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // No Resources binding is contributed by this module, so another module in the graph
            // must provide one or linking fails here.
            resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", ConfigurationModule.class, getClass().getClassLoader());
            // Resolves to SignatureUtilProvidesAdapter, so the key checker receives the same
            // singleton SignatureUtil as any other consumer.
            signatureUtil = (Binding<SignatureUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil", ConfigurationModule.class, getClass().getClassLoader());
            // Resolves to ApplicationConfigurationProvidesAdapter, which in turn needs
            // InfoEyeApplication, so this binding transitively depends on the application as well.
            applicationConfiguration = (Binding<ApplicationConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // All three must be reported, otherwise validation would miss an unresolved Resources
            // binding until the first get.
            getBindings.add(resources);
            getBindings.add(signatureUtil);
            getBindings.add(applicationConfiguration);
        }

        @Override
        public PublicKeyProvider get() {
            // Argument order must match the module method's parameters (resources, signatureUtil,
            // configuration). Since this binding is a singleton, the test-versus-release key
            // choice inside the module is made on the first request and reused afterwards.
            return module.publicKeyProvider(resources.get(), signatureUtil.get(), applicationConfiguration.get());
        }

    }

    /**
     * Supplies the OcrAssetsUrl string by reading it from the resolved Configuration.
     */
    public static final class OcrAssetsUrlProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final ConfigurationModule module;
        private Binding<Configuration> configuration;

        public OcrAssetsUrlProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=OcrAssetsUrl)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "ocrAssetsUrl");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            configuration = (Binding<Configuration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(configuration);
        }

        @Override
        public String get() {
            // Each get re-reads the URL, so a Configuration object that changes its value is
            // reflected in later injections but not in strings already injected.
            return module.ocrAssetsUrl(configuration.get());
        }

    }

    /**
     * Supplies the ConfigFileUrl string from Configuration; the module method reads
     * getConfigurationFileUrl.
     */
    public static final class ConfigFileUrlProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final ConfigurationModule module;
        private Binding<Configuration> configuration;

        public ConfigFileUrlProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=ConfigFileUrl)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "configFileUrl");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            configuration = (Binding<Configuration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectMembersBindings) {
            getBindings.add(configuration);
        }

        @Override
        public String get() {
            return module.configFileUrl(configuration.get());
        }
    }

    /**
     * Supplies the CoverageUrl string from Configuration on each request.
     */
    public static final class ProvideCoverageUrlProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final ConfigurationModule module;
        private Binding<Configuration> configuration;

        public ProvideCoverageUrlProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=CoverageUrl)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "provideCoverageUrl");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            configuration = (Binding<Configuration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(configuration);
        }

        @Override
        public String get() {
            return module.provideCoverageUrl(configuration.get());
        }

    }

    /**
     * Supplies the NpamCountriesUrl string from Configuration on each request.
     */
    public static final class ProvideNpamCountriesUrlProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final ConfigurationModule module;
        private Binding<Configuration> configuration;

        public ProvideNpamCountriesUrlProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=NpamCountriesUrl)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "provideNpamCountriesUrl");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            configuration = (Binding<Configuration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(configuration);
        }

        @Override
        public String get() {
            return module.provideNpamCountriesUrl(configuration.get());
        }
    }

    /**
     * Supplies the UpdateFrequency integer from ApplicationConfiguration; it is bound as
     * java.lang.Integer, so injection sites must use the boxed type with the same qualifier to
     * match the key.
     */
    public static final class ProvideUpdateFrequencyProvidesAdapter extends ProvidesBinding<Integer> implements Provider<Integer> {
        private final ConfigurationModule module;
        private Binding<ApplicationConfiguration> applicationConfiguration;

        public ProvideUpdateFrequencyProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=UpdateFrequency)/java.lang.Integer", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "provideUpdateFrequency");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            applicationConfiguration = (Binding<ApplicationConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(applicationConfiguration);
        }

        @Override
        public Integer get() {
            return module.provideUpdateFrequency(applicationConfiguration.get());
        }

    }

    /**
     * Supplies the ConfigVersion integer from ApplicationConfiguration, keyed as a boxed Integer
     * like UpdateFrequency.
     */
    public static final class ProvideConfigVersionProvidesAdapter extends ProvidesBinding<Integer> implements Provider<Integer> {
        private final ConfigurationModule module;
        private Binding<ApplicationConfiguration> applicationConfiguration;

        public ProvideConfigVersionProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=ConfigVersion)/java.lang.Integer", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "provideConfigVersion");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            applicationConfiguration = (Binding<ApplicationConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(applicationConfiguration);
        }

        @Override
        public Integer get() {
            return module.provideConfigVersion(applicationConfiguration.get());
        }

    }

    /**
     * Supplies ActiveDetectionTypes straight from InfoEyeApplication rather than through one of
     * the configuration bindings.
     */
    public static final class ProvideDetectionCategoriesProvidesAdapter extends ProvidesBinding<ActiveDetectionTypes> implements Provider<ActiveDetectionTypes> {
        private final ConfigurationModule module;
        private Binding<InfoEyeApplication> application;

        public ProvideDetectionCategoriesProvidesAdapter(ConfigurationModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "provideDetectionCategories");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public ActiveDetectionTypes get() {
            return module.provideDetectionCategories(application.get());
        }

    }

    /**
     * Supplies the DataChargesDisclaimer flag, resolved through the RroConfiguration binding and
     * therefore indirectly through InfoEyeApplication.
     */
    public static final class DataChargesDisclaimerProvidesAdapter extends ProvidesBinding<Boolean> implements Provider<Boolean> {
        private final ConfigurationModule module;
        private Binding<RroConfiguration> rroConfiguration;

        public DataChargesDisclaimerProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=DataChargesDisclaimer)/java.lang.Boolean", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "dataChargesDisclaimer");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            rroConfiguration = (Binding<RroConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(rroConfiguration);
        }

        @Override
        public Boolean get() {
            return module.dataChargesDisclaimer(rroConfiguration.get());
        }

    }

    /**
     * Supplies the AppUpdateCountry string from InfoEyeApplication; the module turns the
     * application's phone check into a country code.
     */
    public static final class ProvideAppUpdateCountryProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final ConfigurationModule module;
        private Binding<InfoEyeApplication> application;

        public ProvideAppUpdateCountryProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=AppUpdateCountry)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "provideAppUpdateCountry");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public String get() {
            return module.provideAppUpdateCountry(application.get());
        }
    }

    /**
     * Supplies the TurnMapsOff flag from InfoEyeApplication, re-evaluated on each request because
     * the binding is not a singleton.
     */
    public static final class ProvideTurnMapsOffProvidesAdapter extends ProvidesBinding<Boolean> implements Provider<Boolean> {
        private final ConfigurationModule module;
        private Binding<InfoEyeApplication> application;

        public ProvideTurnMapsOffProvidesAdapter(ConfigurationModule module) {
            super("@javax.inject.Named(value=TurnMapsOff)/java.lang.Boolean", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationModule", "provideTurnMapsOff");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", ConfigurationModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public Boolean get() {
            return module.provideTurnMapsOff(application.get());
        }
    }

}
