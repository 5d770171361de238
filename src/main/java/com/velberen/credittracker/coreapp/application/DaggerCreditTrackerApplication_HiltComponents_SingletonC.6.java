package com.velberen.credittracker.coreapp.application;
import android.app.Application;
import android.content.Context;

import com.velberen.credittracker.alert.config.DefaultITPConfiguration;
import com.velberen.credittracker.alert.config.DefaultITPConfiguration_Factory;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.di.ManagerModule_ProvideAccountFeatureRepositoryFactory;
import com.velberen.credittracker.di.ManagerModule_ProvideAuthenticationManagerFactory;
import com.velberen.credittracker.di.ManagerModule_ProvideFCRSingletonFactory;
import com.velberen.credittracker.di.ManagerModule_ProvideRestClientFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagCatalogFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagConfigFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagCoreParametersFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagMetricsFactory;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerImpl_Factory;
import com.velberen.credittracker.shared.data.manager.PagesManagerApi;
import com.velberen.credittracker.shared.data.manager.PagesManagerImpl_Factory;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepositoryImpl;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepositoryImpl;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepositoryImpl;
import com.velberen.credittracker.shared.data.repository.UtilsRepositoryImpl_Factory;
import com.velberen.credittracker.shared.util.FCMRegistrationProvider;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.shared.util.LoadingDelegateImpl_Factory;
import com.velberen.onetag.catalog.OneTagCatalog;
import com.velberen.onetag.config.OneTagBase;
import com.velberen.onetag.config.OneTagConfig;
import com.velberen.onetag.config.coreparameters.CoreParameters;
import com.velberen.onetag.metric.Metrics;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

// Generated Hilt singleton component. The singleton implementation's constructor builds and
// wires its providers.
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
  private static int stateSeed;
  private static int dispatchIndex = 1;

  static final class SingletonCImpl extends CreditTrackerApplication_HiltComponents.SingletonC {
    private static int guardA = 1;
    private static int guardB = 0;
    Provider<ComponentRepository> componentRepositoryProvider;
    Provider<AuthenticationRepository> authenticationRepositoryProvider;
    Provider<ExperienceManagerApi> experienceManagerProvider;
    Provider<BFFComponentStateRepository> bffComponentStateRepositoryProvider;
    Provider<LoadingDelegateApi> loadingDelegateProvider;
    Provider<PagesManagerApi> pagesManagerProvider;
    Provider<NewRelicRepository> newRelicRepositoryProvider;
    Provider<GoalRepository> goalRepositoryProvider;
    Provider<FeatureRepository> featureRepositoryProvider;
    Provider<DefaultITPConfiguration> defaultITPConfigurationProvider;
    Provider<AccountFeaturesRepository> accountFeaturesRepositoryProvider;
    Provider<RestClient> restClientProvider;
    private Provider<UtilsRepositoryImpl> utilsRepositoryImplProvider;
    private Provider<OneTagBase> oneTagBaseProvider;
    Provider<FCRSingleton> fcrSingletonProvider;
    Provider<OneTagCatalog> oneTagCatalogProvider;
    Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<FCMRegistrationProvider> fcmRegistrationProvider;
    private Provider<CoreParameters> coreParametersProvider;
    private Provider<OneTagConfig> oneTagConfigProvider;
    private Provider<Context> contextProvider;
    private Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider;
    private Provider<Metrics> metricsProvider;
    private Provider<SharedPreferencesRepositoryImpl> sharedPreferencesRepositoryImplProvider;
    Provider<UtilsRepository> utilsRepositoryProvider;
    Provider<AnalyticsRepository> analyticsRepositoryProvider;
    Provider<Application> applicationProvider;
    Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;
    private final SingletonCImpl singletonCImpl = this;

  // Computes a selector from the three ints and runs the matching step on args.
  public static Object dispatch(Object[] args, int n, int m, int c) {
    int nn = ~n;
    int mm = ~m;
    // The selector depends on n, m and c together, so the three values must be changed as a set.
    // Changing one of them alone can send the call to a different step.
    int selector = n * -661 + m * -661 + (~c | ~(nn | mm)) * 1324 + (~(c | m) | ~(n | c)) * -1324
        + (~(n | mm) | ~(m | nn)) * 662;
    // The selector chooses the step: 1 runs seedState, 2 runs lastState, 3 runs wireComponents, 4
    // runs midState, and any other value runs finishState. Each step receives the same args array
    // unchanged.
    return selector != 1
        ? selector != 2 ? selector != 3 ? selector != 4 ? finishState(args) : midState(args) : wireComponents(args)
        : lastState(args) : seedState(args);
  }
    /**
     * Builds the component from the application context module, using two dispatched steps that
     * run in a fixed order.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleArg) {

      // Each step gets its own two-slot array holding this component and the module. A step can
      // therefore write into its array without affecting the other step's arguments.
      Object[] secondStepArgs = new Object[2];
      Object[] firstStepArgs = new Object[2];
      firstStepArgs[0] = this;
      firstStepArgs[1] = applicationContextModuleArg;
      secondStepArgs[0] = this;
      secondStepArgs[1] = applicationContextModuleArg;
      // This first step must finish before the second step starts.
      dispatch(firstStepArgs, -1959243136, 1959243139, System.identityHashCode(this));
      // The identity hash is passed as c for each step, so c belongs to this instance.
      dispatch(secondStepArgs, -1416150260, 1416150261, System.identityHashCode(this));
    }

    // Creates the singleton providers; the guard counters steer which path is taken.
    private static Object wireComponents(Object[] args) {
    Object[] catalogArgs = new Object[1];
    Object[] oneTagArgs = new Object[1];
    Object[] configArgs = new Object[2];
    SingletonCImpl component = (SingletonCImpl) args[0];
    Object[] coreParametersArgs = new Object[1];
    ApplicationContextModule applicationContextModuleArg = (ApplicationContextModule) args[1];
    int zero = 2 % 2;
    int seed = guardB;
    int seedXor = seed ^ 0x7b;
    int seedShifted = (seed & 0x7b | seedXor) << 1;
    int seedNegated = -seedXor;
    // With guardB at 0, seedXor is 123, seedShifted is 246 and seedNegated is -123. The sum is
    // 123, so guardA becomes 123 % 128, which is 123.
    int seedNext = (seedShifted & seedNegated) + (seedShifted | seedNegated);
    guardA = seedNext % 128;
    int seedParity = seedNext % 2;
    // The context provider must be created first, because core parameters, utils and shared
    // preferences all read it.
    coreParametersArgs[0] = component.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleArg);
    // DoubleCheck caches the first value it produces, so every later get() on this field returns
    // that same core-parameters instance.
    component.coreParametersProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagCoreParametersFactory) OneTagModule_ProvideOneTagCoreParametersFactory.dispatch(coreParametersArgs, -264633380, 264633383, (int) System.currentTimeMillis()));
    Provider<Metrics> metrics = component.metricsProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagMetricsFactory) OneTagModule_ProvideOneTagMetricsFactory.dispatch(new Object[0], -1964154028, 1964154031, (int) System.currentTimeMillis()));
    int metricsState = guardB;
    // (s & 0x51) + (s | 0x51) always equals s + 0x51. For example, guardB = 0 gives 81, so guardA
    // becomes 81 and the parity is 1.
    int metricsNext = (metricsState & 0x51) + (metricsState | 0x51);
    guardA = metricsNext % 128;
    int metricsParity = metricsNext % 2;
    // The config factory reads the core-parameters and metrics providers from these two slots in
    // this order. Both providers must already be assigned at this point.
    configArgs[0] = component.coreParametersProvider;
    configArgs[1] = metrics;
    oneTagArgs[0] = component.oneTagConfigProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagConfigFactory) OneTagModule_ProvideOneTagConfigFactory.dispatch(configArgs, 1186042791, -1186042791, (int) System.currentTimeMillis()));
    // The OneTag base is built from the config provider. Its provider then becomes the single
    // input to the catalog factory.
    catalogArgs[0] = component.oneTagBaseProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagFactory) OneTagModule_ProvideOneTagFactory.dispatch(oneTagArgs, 123827024, -123827023, (int) System.currentTimeMillis()));
    OneTagModule_ProvideOneTagCatalogFactory catalogFactory = (OneTagModule_ProvideOneTagCatalogFactory) OneTagModule_ProvideOneTagCatalogFactory.dispatch(catalogArgs, -1854759604, 1854759606, (int) System.currentTimeMillis());
    int catalogState = guardA;
    int catalogShifted = (catalogState | 0x17) << 1;
    int catalogNegated = -(~catalogState & 0x17 | catalogState & ~0x17);
    // This computes 2·(s | 0x17) − (s ^ 0x17), which equals s + 0x17. For example, guardA = 0
    // gives 23, so guardB becomes 23.
    int catalogNext = (catalogShifted ^ catalogNegated) + ((catalogNegated & catalogShifted) << 1);
    guardB = catalogNext % 128;
    // Whether catalogNext is even decides which path wires the rest of the providers.
    if (catalogNext % 2 == 0) {
      // The catalog provider must be assigned before the analytics factory below reads it.
      component.oneTagCatalogProvider = DoubleCheck.provider(catalogFactory);
      component.loadingDelegateProvider = DoubleCheck.provider((Provider) (LoadingDelegateImpl_Factory) LoadingDelegateImpl_Factory.dispatch(new Object[0], -2104281382, 2104281383, (int) System.currentTimeMillis()));
      component.defaultITPConfigurationProvider = DoubleCheck.provider((DefaultITPConfiguration_Factory) DefaultITPConfiguration_Factory.dispatch(new Object[0], -14946419, 14946422, (int) System.currentTimeMillis()));
      // The unscoped factory is also kept in analyticsRepositoryImplProvider. The interface-typed
      // field wraps it in DoubleCheck, so only the interface field is cached.
      component.analyticsRepositoryProvider = DoubleCheck.provider((Provider) (component.analyticsRepositoryImplProvider = (AnalyticsRepositoryImpl_Factory) AnalyticsRepositoryImpl_Factory.dispatch(new Object[] { component.oneTagCatalogProvider }, -446504831, 446504831, (int) System.currentTimeMillis())));
      component.experienceManagerProvider = DoubleCheck.provider((Provider) (ExperienceManagerImpl_Factory) ExperienceManagerImpl_Factory.dispatch(new Object[0], 1580913024, -1580913023, (int) System.currentTimeMillis()));
      component.newRelicRepositoryProvider = DoubleCheck.provider((Provider) (NewRelicRepositoryImpl_Factory) NewRelicRepositoryImpl_Factory.dispatch(new Object[0], -1928101201, 1928101202, (int) System.currentTimeMillis()));
      // For example, guardA = 81 gives pagesState 124, so guardB becomes 124.
      int pagesState = guardA + 43;
      guardB = pagesState % 128;
      int pagesParity = pagesState % 2;
      component.pagesManagerProvider = DoubleCheck.provider((Provider) (PagesManagerImpl_Factory) PagesManagerImpl_Factory.dispatch(new Object[0], -903279352, 903279355, (int) System.currentTimeMillis()));
      component.authenticationManagerProvider = DoubleCheck.provider((ManagerModule_ProvideAuthenticationManagerFactory) ManagerModule_ProvideAuthenticationManagerFactory.dispatch(new Object[0], 1042061937, -1042061936, (int) System.currentTimeMillis()));
      component.componentRepositoryProvider = DoubleCheck.provider((Provider) (ComponentRepositoryImpl_Factory) ComponentRepositoryImpl_Factory.dispatch(new Object[0], -561790796, 561790797, (int) System.currentTimeMillis()));
      // The utils factory depends on the context provider. The factory is created before the guard
      // update, and the branch below decides where it is stored.
      UtilsRepositoryImpl_Factory utilsFactory = (UtilsRepositoryImpl_Factory) UtilsRepositoryImpl_Factory.dispatch(new Object[] { component.contextProvider }, -692102111, 692102111, (int) System.currentTimeMillis());
      int utilsState = guardB;
      int utilsAnd = utilsState & 0x2d;
      int utilsOr = utilsState ^ 0x2d | utilsAnd;
      // utilsOr reduces to s | 0x2d, so the sum is (s & 0x2d) + (s | 0x2d), which equals s + 45.
      // For example, guardB = 124 gives 169 and guardA = 41. Because 169 is odd, the inner path is
      // taken.
      int utilsNext = (utilsAnd & utilsOr) + (utilsOr | utilsAnd);
      guardA = utilsNext % 128;
      if (utilsNext % 2 != 0) {
        // The Impl field keeps the raw factory, while the interface field wraps that same factory
        // in DoubleCheck. The two fields therefore differ in caching.
        component.utilsRepositoryImplProvider = utilsFactory;
        component.utilsRepositoryProvider = DoubleCheck.provider((Provider) utilsFactory);
        component.accountFeaturesRepositoryProvider = DoubleCheck.provider((ManagerModule_ProvideAccountFeatureRepositoryFactory) ManagerModule_ProvideAccountFeatureRepositoryFactory.dispatch(new Object[0], -1367166575, 1367166575, (int) System.currentTimeMillis()));
        // Shared preferences takes the context provider, the same way the utils factory does.
        SharedPreferencesRepositoryImpl_Factory sharedPreferencesFactory = (SharedPreferencesRepositoryImpl_Factory) SharedPreferencesRepositoryImpl_Factory.dispatch(new Object[] { component.contextProvider }, 1328161627, -1328161627, (int) System.currentTimeMillis());
        int preferencesState = guardB + 24;
        // ~p + 2p equals p − 1, so preferencesNext is guardB + 23. For example, guardB = 124 gives
        // 147, so guardA becomes 19.
        int preferencesNext = ~preferencesState + (preferencesState << 1);
        guardA = preferencesNext % 128;
        int preferencesParity = preferencesNext % 2;
        // This follows the same split as utils: the Impl field holds the unscoped factory and the
        // interface field holds the cached wrapper.
        component.sharedPreferencesRepositoryImplProvider = sharedPreferencesFactory;
        component.sharedPreferencesRepositoryProvider = DoubleCheck.provider((Provider) sharedPreferencesFactory);
        component.featureRepositoryProvider = DoubleCheck.provider((Provider) (FeatureRepositoryImpl_Factory) FeatureRepositoryImpl_Factory.dispatch(new Object[0], 1258402842, -1258402840, (int) System.currentTimeMillis()));
        component.goalRepositoryProvider = DoubleCheck.provider((Provider) (GoalRepositoryImpl_Factory) GoalRepositoryImpl_Factory.dispatch(new Object[0], 1556295638, -1556295636, (int) System.currentTimeMillis()));
        ManagerModule_ProvideRestClientFactory restClientFactory = (ManagerModule_ProvideRestClientFactory) ManagerModule_ProvideRestClientFactory.dispatch(new Object[0], 1248282434, -1248282434, (int) System.currentTimeMillis());
        int restClientState = guardA;
        // (s & 0x62) + (s | 0x62) − 1 equals s + 97. For example, guardA = 19 gives 116, which is
        // even, and guardB becomes 116.
        int restClientNext = (restClientState & 0x62) + (restClientState | 0x62) - 1;
        guardB = restClientNext % 128;
        if (restClientNext % 2 == 0) {
          // The REST client, FCR singleton and BFF state providers are assigned last. None of them
          // reads another field of this component.
          component.restClientProvider = DoubleCheck.provider(restClientFactory);
          component.fcrSingletonProvider = DoubleCheck.provider((ManagerModule_ProvideFCRSingletonFactory) ManagerModule_ProvideFCRSingletonFactory.dispatch(new Object[0], 706070871, -706070870, (int) System.currentTimeMillis()));
          component.bffComponentStateRepositoryProvider = DoubleCheck.provider((Provider) (BFFComponentStateRepositoryImpl_Factory) BFFComponentStateRepositoryImpl_Factory.dispatch(new Object[0], -1819105639, 1819105640, (int) System.currentTimeMillis()));
          // This is the completing path: every provider field has been assigned by this point.
          return null;
        }
        component.restClientProvider = DoubleCheck.provider(restClientFactory);
        component.fcrSingletonProvider = DoubleCheck.provider((ManagerModule_ProvideFCRSingletonFactory) ManagerModule_ProvideFCRSingletonFactory.dispatch(new Object[0], 706070871, -706070870, (int) System.currentTimeMillis()));
        component.bffComponentStateRepositoryProvider = DoubleCheck.provider((Provider) (BFFComponentStateRepositoryImpl_Factory) BFFComponentStateRepositoryImpl_Factory.dispatch(new Object[0], -1819105639, 1819105640, (int) System.currentTimeMillis()));
        ((Object) null).hashCode();
        throw null;
      }
      component.utilsRepositoryImplProvider = utilsFactory;
      component.utilsRepositoryProvider = DoubleCheck.provider((Provider) utilsFactory);
      component.accountFeaturesRepositoryProvider = DoubleCheck.provider((ManagerModule_ProvideAccountFeatureRepositoryFactory) ManagerModule_ProvideAccountFeatureRepositoryFactory.dispatch(new Object[0], -1367166575, 1367166575, (int) System.currentTimeMillis()));
      SharedPreferencesRepositoryImpl_Factory sharedPreferencesFactory = (SharedPreferencesRepositoryImpl_Factory) SharedPreferencesRepositoryImpl_Factory.dispatch(new Object[] { component.contextProvider }, 1328161627, -1328161627, (int) System.currentTimeMillis());
      ((Object) null).hashCode();
      throw null;
    }
    component.oneTagCatalogProvider = DoubleCheck.provider(catalogFactory);
    component.loadingDelegateProvider = DoubleCheck.provider((Provider) (LoadingDelegateImpl_Factory) LoadingDelegateImpl_Factory.dispatch(new Object[0], -2104281382, 2104281383, (int) System.currentTimeMillis()));
    component.defaultITPConfigurationProvider = DoubleCheck.provider((DefaultITPConfiguration_Factory) DefaultITPConfiguration_Factory.dispatch(new Object[0], -14946419, 14946422, (int) System.currentTimeMillis()));
    AnalyticsRepositoryImpl_Factory analyticsFactory = (AnalyticsRepositoryImpl_Factory) AnalyticsRepositoryImpl_Factory.dispatch(new Object[] { component.oneTagCatalogProvider }, -446504831, 446504831, (int) System.currentTimeMillis());
    ((Object) null).hashCode();
    throw null;
  }

  }
}
